/*
 * Connects the views of MoreHotCarActivity's inflated layout to the activity's fields and its
 * single click handler. bind looks up each of the 22 views by id in source, casts it to the
 * field's type and stores it on target. Nine of them also get a click listener that forwards to
 * target.onClick, where the view id picks the action. unbind later sets all 22 fields back to
 * null. bind must run after the layout has been set on the activity, because every lookup is
 * required and fails if the id is absent.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

/**
 * Typed on T so the same binder also serves subclasses of MoreHotCarActivity; it reads and writes
 * the target's fields directly, so those fields must stay visible from this package rather than
 * private.
 */
public class MoreHotCarActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.MoreHotCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description in its message when the id is not in the
    // layout, and castView reports a view of the wrong type under the field name, so a layout
    // change that drops or retypes any of these views stops the screen as soon as it binds.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's frame has
    // passed, and that guard is shared by all such listeners. Two quick taps, even on different
    // bound views, therefore run only the first. Each handler passes the clicked view on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.rl_home_search, "field 'rlHomeSearch' and method 'onClick'");
    target.rlHomeSearch = finder.castView(view, R.id.rl_home_search, "field 'rlHomeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_home_search, "field 'etHomeSearch' and method 'onClick'");
    target.etHomeSearch = finder.castView(view, R.id.et_home_search, "field 'etHomeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The swipe layout and its RecyclerView are bound without listeners; the activity wires
    // refresh, load-more and scrolling itself after bind returns.
    view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.ll_paixu, "field 'llPaixu'");
    target.llPaixu = finder.castView(view, R.id.ll_paixu, "field 'llPaixu'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // ivToTop is both stored and clickable, and the activity also changes its visibility from its
    // scroll listener.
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
    // The field is declared as TextView, so the view behind this id only has to be a TextView or a
    // subclass of it for the cast to succeed.
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
  }

  /**
   * Sets every bound field to null so the activity stops holding its views once unbound. The click
   * listeners attached in bind stay on the views, and any use of these fields after this call
   * throws NullPointerException.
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
    target.rlHomeSearch = null;
    target.etHomeSearch = null;
    target.mSwipeToLoadLayout = null;
    target.swipeTarget = null;
    target.llPaixu = null;
    target.llNoData = null;
    target.ivToTop = null;
    target.mProgressBar = null;
    target.errorButton = null;
    target.rlNoNet = null;
  }
}
