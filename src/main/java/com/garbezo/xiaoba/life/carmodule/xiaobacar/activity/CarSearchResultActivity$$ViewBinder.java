/*
 * Binds the views of the car search result screen into the fields of CarSearchResultActivity and
 * routes taps on the clickable ones to its single onClick method. bind looks up each view by id in
 * the source with findRequiredView, casts it to the field's type and stores it on the target, and
 * unbind sets those same fields back to null. The activity calls ButterKnife.bind after
 * setContentView, so every id must already exist in the inflated layout, and it calls
 * ButterKnife.unbind from onDestroy.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * ButterKnife looks up this class by the activity's name with the $$ViewBinder suffix, and the
 * generic bound lets it write the activity's package-private fields directly.
 */
public class CarSearchResultActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarSearchResultActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs each lookup in the same order as the fields are declared. A missing id makes
   * findRequiredView fail, and the description string names the field, and the method when there
   * is one, in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is stored
    // and, where needed, given a listener.
    View view;
    // The description mentions both the field and 'onClick' because this view is bound to a field
    // and also takes a click handler.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores a second tap that comes in before the first one has been
    // handled, so a quick double tap does not send the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends its tap to the same target.onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    // tvTitle has no handler, so only the field is set; the activity later writes the brand name
    // into it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onClick'");
    target.tvZonghe = finder.castView(view, R.id.tv_zonghe, "field 'tvZonghe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onClick'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sale_volume, "field 'rlSaleVolume' and method 'onClick'");
    target.rlSaleVolume = finder.castView(view, R.id.rl_sale_volume, "field 'rlSaleVolume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_price_up, "field 'ivPriceUp'");
    target.ivPriceUp = finder.castView(view, R.id.iv_price_up, "field 'ivPriceUp'");
    view = finder.findRequiredView(source, R.id.iv_price_down, "field 'ivPriceDown'");
    target.ivPriceDown = finder.castView(view, R.id.iv_price_down, "field 'ivPriceDown'");
    view = finder.findRequiredView(source, R.id.tv_sale_volume, "field 'tvSaleVolume'");
    target.tvSaleVolume = finder.castView(view, R.id.tv_sale_volume, "field 'tvSaleVolume'");
    view = finder.findRequiredView(source, R.id.iv_sale_up, "field 'ivSaleUp'");
    target.ivSaleUp = finder.castView(view, R.id.iv_sale_up, "field 'ivSaleUp'");
    view = finder.findRequiredView(source, R.id.iv_sale_down, "field 'ivSaleDown'");
    target.ivSaleDown = finder.castView(view, R.id.iv_sale_down, "field 'ivSaleDown'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.mHorizontalListview, "field 'mHorizontalListview'");
    target.mHorizontalListview = finder.castView(view, R.id.mHorizontalListview, "field 'mHorizontalListview'");
    view = finder.findRequiredView(source, R.id.ll_paixu, "field 'llPaixu'");
    target.llPaixu = finder.castView(view, R.id.ll_paixu, "field 'llPaixu'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // The back-to-top image is both a field, whose visibility the scroll listener changes, and a
    // click target that scrolls the list back to the top.
    view = finder.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = finder.castView(view, R.id.iv_to_top, "field 'ivToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    // errorButton is bound to the same onClick, which repeats the first-page request with the
    // current sort.
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlNoNet and llCarSeries are declared last in the activity but are bound here like every
    // other field; checkNet switches between them.
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.ll_car_series, "field 'llCarSeries'");
    target.llCarSeries = finder.castView(view, R.id.ll_car_series, "field 'llCarSeries'");
  }

  /**
   * Nulls exactly the 22 fields set in bind. The click listeners stay attached to the views; only
   * the activity's references to the views are cleared.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.tvZonghe = null;
    target.rlPrice = null;
    target.rlSaleVolume = null;
    target.tvPrice = null;
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.tvSaleVolume = null;
    target.ivSaleUp = null;
    target.ivSaleDown = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mHorizontalListview = null;
    target.llPaixu = null;
    target.llNoData = null;
    target.ivToTop = null;
    target.mProgressBar = null;
    target.errorButton = null;
    target.rlNoNet = null;
    target.llCarSeries = null;
  }
}
