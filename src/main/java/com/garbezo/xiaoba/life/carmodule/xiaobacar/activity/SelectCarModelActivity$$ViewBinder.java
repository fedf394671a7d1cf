/*
 * Wires the views of a SelectCarModelActivity to its fields and its click handler. bind looks up
 * 17 views by id in the source, casts each to its field's type and stores it on the target. 14 of
 * them also get a DebouncingOnClickListener that forwards every click to the one target.onClick,
 * which tells the views apart by id. unbind nulls the same 17 fields. The activity reaches both
 * through ButterKnife.bind in onCreate and ButterKnife.unbind in onDestroy, so bind must come
 * after setContentView or no lookup can find its view.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class SelectCarModelActivity$$ViewBinder<T extends SelectCarModelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted description when the id is
   * absent, so renaming an id in the layout without changing this class breaks binding when the
   * screen opens. The single local view is reused for each lookup, and each listener attaches to
   * whichever view it holds at that moment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debounced listener drops a click that arrives while another ButterKnife click is still
    // pending. Otherwise it passes the clicked view to onClick, whose switch on the view id picks
    // the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle, seekbar1 and gvCarType get no listener here; the activity drives the slider and the
    // grid through its own listeners in registerListener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seekbar1 is cast to the custom RangeSeekBar type, so castView fails if the layout puts a
    // different view class under this id.
    view = finder.findRequiredView(source, R.id.seekbar1, "field 'seekbar1'");
    target.seekbar1 = finder.castView(view, R.id.seekbar1, "field 'seekbar1'");
    view = finder.findRequiredView(source, R.id.gv_car_type, "field 'gvCarType'");
    target.gvCarType = finder.castView(view, R.id.gv_car_type, "field 'gvCarType'");
    view = finder.findRequiredView(source, R.id.tv_more_type, "field 'tvMoreType' and method 'onClick'");
    target.tvMoreType = finder.castView(view, R.id.tv_more_type, "field 'tvMoreType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hand_operation, "field 'btnHandOperation' and method 'onClick'");
    target.btnHandOperation = finder.castView(view, R.id.btn_hand_operation, "field 'btnHandOperation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auto, "field 'btnAuto' and method 'onClick'");
    target.btnAuto = finder.castView(view, R.id.btn_auto, "field 'btnAuto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auto_handle, "field 'btnAutoHandle' and method 'onClick'");
    target.btnAutoHandle = finder.castView(view, R.id.btn_auto_handle, "field 'btnAutoHandle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_capacity_no_limit, "field 'btnCapacityNoLimit' and method 'onClick'");
    target.btnCapacityNoLimit = finder.castView(view, R.id.btn_capacity_no_limit, "field 'btnCapacityNoLimit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_under_one, "field 'btnUnderOne' and method 'onClick'");
    target.btnUnderOne = finder.castView(view, R.id.btn_under_one, "field 'btnUnderOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_between_one_half, "field 'btnBetweenOneHalf' and method 'onClick'");
    target.btnBetweenOneHalf = finder.castView(view, R.id.btn_between_one_half, "field 'btnBetweenOneHalf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_between_half_point_eight, "field 'btnBetweenHalfPointEight' and method 'onClick'");
    target.btnBetweenHalfPointEight = finder.castView(view, R.id.btn_between_half_point_eight, "field 'btnBetweenHalfPointEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_above_one_point_eight, "field 'btnAboveOnePointEight' and method 'onClick'");
    target.btnAboveOnePointEight = finder.castView(view, R.id.btn_above_one_point_eight, "field 'btnAboveOnePointEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The watch button goes to the same onClick, which starts the next screen and finishes this
    // one. A second tap that arrives before the debounce is re-enabled is dropped rather than
    // handled again.
    view = finder.findRequiredView(source, R.id.btn_watch, "field 'btnWatch' and method 'onClick'");
    target.btnWatch = finder.castView(view, R.id.btn_watch, "field 'btnWatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gearbox unlimited option also gets clicked from code through callOnClick when a filter
    // is replayed, and that call goes through this same listener.
    view = finder.findRequiredView(source, R.id.btn_unlimited, "field 'btnUnlimited' and method 'onClick'");
    target.btnUnlimited = finder.castView(view, R.id.btn_unlimited, "field 'btnUnlimited'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind set, so the activity must not touch these views after
   * onDestroy. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.seekbar1 = null;
    target.gvCarType = null;
    target.tvMoreType = null;
    target.ivRight = null;
    target.btnHandOperation = null;
    target.btnAuto = null;
    target.btnAutoHandle = null;
    target.btnCapacityNoLimit = null;
    target.btnUnderOne = null;
    target.btnBetweenOneHalf = null;
    target.btnBetweenHalfPointEight = null;
    target.btnAboveOnePointEight = null;
    target.btnWatch = null;
    target.btnUnlimited = null;
  }
}
