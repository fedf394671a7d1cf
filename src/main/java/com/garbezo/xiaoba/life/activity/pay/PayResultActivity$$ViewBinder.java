/*
 * Wires a PayResultActivity's layout views into its five bound fields and routes taps on the
 * go-home and go-order buttons to its single onClick. bind looks up each view by id through the
 * Finder, which fails with the quoted field or method name if the layout lacks that id, then casts
 * it to the field's declared type. unbind clears the same five fields so the activity stops
 * holding those views.
 */
package com.garbezo.xiaoba.life.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class PayResultActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.pay.PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pay_result_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.pay_result_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.pay_result_message, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.pay_result_message, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.pay_result_message_extra, "field 'tvMsgExtra'");
    target.tvMsgExtra = finder.castView(view, R.id.pay_result_message_extra, "field 'tvMsgExtra'");
    view = finder.findRequiredView(source, R.id.pay_result_go_container, "field 'vGoContainer'");
    // vGoContainer is declared as a plain View, so no cast step is needed.
    target.vGoContainer = view;
    view = finder.findRequiredView(source, R.id.pay_result_go_home, "method 'onClick'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_result_go_order, "method 'onClick'");
    // Both buttons share the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvMsg = null;
    target.tvMsgExtra = null;
    target.vGoContainer = null;
  }
}
