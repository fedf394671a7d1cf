/*
 * Looks up each required view of the report-goods layout in source, casts it and stores it in the
 * matching field of target. It also routes clicks from the submit button, the goods container and
 * the type container to target.onClick through debouncing listeners. unbind nulls the seven stored
 * view fields and leaves the click listeners on the views.
 */
package com.garbezo.xiaoba.life.activity.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.CleanEditText;

public class ReportGoodsActivity$$ViewBinder<T extends ReportGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'");
    view = finder.findRequiredView(source, R.id.report_goods_thumb, "field 'reportGoodsThumb'");
    target.reportGoodsThumb = finder.castView(view, R.id.report_goods_thumb, "field 'reportGoodsThumb'");
    view = finder.findRequiredView(source, R.id.report_goods_title, "field 'reportGoodsTitle'");
    target.reportGoodsTitle = finder.castView(view, R.id.report_goods_title, "field 'reportGoodsTitle'");
    view = finder.findRequiredView(source, R.id.report_goods_type, "field 'reportGoodsType'");
    target.reportGoodsType = finder.castView(view, R.id.report_goods_type, "field 'reportGoodsType'");
    view = finder.findRequiredView(source, R.id.report_goods_content, "field 'reportGoodsContent'");
    target.reportGoodsContent = finder.castView(view, R.id.report_goods_content, "field 'reportGoodsContent'");
    view = finder.findRequiredView(source, R.id.report_goods_preview, "field 'reportGoodsPreview'");
    target.reportGoodsPreview = finder.castView(view, R.id.report_goods_preview, "field 'reportGoodsPreview'");
    // The submit view is both stored in a field and given a listener, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.report_goods_submit, "field 'reportGoodsSubmit' and method 'onClick'");
    target.reportGoodsSubmit = finder.castView(view, R.id.report_goods_submit, "field 'reportGoodsSubmit'");
    // DebouncingOnClickListener drops a click that arrives within the debounce window of an
    // earlier one, which limits double taps. All three listeners call the same target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two containers are not stored in fields; they only get a click listener.
    view = finder.findRequiredView(source, R.id.report_goods_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.report_goods_type_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these assignments target holds no view references, so it must not touch these fields
    // until bind runs again.
    target.topBarTitle = null;
    target.reportGoodsThumb = null;
    target.reportGoodsTitle = null;
    target.reportGoodsType = null;
    target.reportGoodsContent = null;
    target.reportGoodsPreview = null;
    target.reportGoodsSubmit = null;
  }
}
