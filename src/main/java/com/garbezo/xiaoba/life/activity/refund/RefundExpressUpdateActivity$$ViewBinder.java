/*
 * Wires the refund logistics screen's layout views to the activity's fields once the layout is
 * inflated. bind looks up each required view by id and casts it into the matching field. For five
 * clickable ids it attaches a debouncing listener that forwards the tap to the activity's single
 * onClick, which tells the ids apart. unbind clears only the four view fields, so it must run
 * after bind; the activity triggers both through ButterKnife in onCreate and onDestroy.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.CleanEditText;

public class RefundExpressUpdateActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.refund.RefundExpressUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given description when the id is
    // missing from the inflated layout, so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_express_add_name, "field 'tvExpressName' and method 'onClick'");
    target.tvExpressName = finder.castView(view, R.id.refund_express_add_name, "field 'tvExpressName'");
    // The courier name label is both a field and a click target, so the same view also gets a
    // listener; DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_express_add_sn, "field 'tvExpressSn'");
    target.tvExpressSn = finder.castView(view, R.id.refund_express_add_sn, "field 'tvExpressSn'");
    view = finder.findRequiredView(source, R.id.refund_express_add_preview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.refund_express_add_preview, "field 'recyclerView'");
    // From here on the views are only click targets and get no field; each one forwards the tapped
    // view to the same onClick.
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refund_express_add_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_express_add_upload, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_express_add_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared; the click listeners stay attached to their views.
    target.tvTitle = null;
    target.tvExpressName = null;
    target.tvExpressSn = null;
    target.recyclerView = null;
  }
}
