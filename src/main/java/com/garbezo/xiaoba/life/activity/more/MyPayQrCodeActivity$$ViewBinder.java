/*
 * Binds the pay-code screen's views into the activity's fields and sends clicks from three views
 * to one handler. bind finds each required view by id, casts it into its field, and gives
 * clickable views a debouncing listener that calls onViewClicked. unbind clears the four stored
 * fields. bind has to run before the activity reads any of these fields.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class MyPayQrCodeActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.more.MyPayQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view is both stored in isVipText and used as a click source, so the same lookup
    // serves both needs.
    view = finder.findRequiredView(source, R.id.is_vip_text, "field 'isVipText' and method 'onViewClicked'");
    target.isVipText = finder.castView(view, R.id.is_vip_text, "field 'isVipText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_pay_qr_code, "field 'myPayQrCode'");
    target.myPayQrCode = finder.castView(view, R.id.my_pay_qr_code, "field 'myPayQrCode'");
    view = finder.findRequiredView(source, R.id.out_time, "field 'outTime'");
    target.outTime = finder.castView(view, R.id.out_time, "field 'outTime'");
    view = finder.findRequiredView(source, R.id.is_vip_img, "field 'isVipImg'");
    target.isVipImg = finder.castView(view, R.id.is_vip_img, "field 'isVipImg'");
    // The back and refresh views are only click sources and are never stored. That is why unbind
    // has no fields to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the stored references are nulled. The click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.isVipText = null;
    target.myPayQrCode = null;
    target.outTime = null;
    target.isVipImg = null;
  }
}
