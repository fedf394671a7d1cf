/*
 * Wires the activity's layout to its fields and its single click handler. bind looks up each of
 * the 25 view ids in the inflated source, casts the view to the declared field type and stores it
 * on the target activity. For the ten ids that the activity lists for clicks, it also attaches a
 * listener that forwards to target.onClick, so every button and tab shares one switch on the view
 * id. unbind clears the same fields again. The activity must call bind after setContentView, and
 * unbind on destroy.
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
import com.garbezo.xiaoba.life.carmodule.carhome.view.MyGridView;

public class SeeCarTypeActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.SeeCarTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in layout order, reusing one local view variable. Each lookup is required, so a layout
   * that lacks any of these ids fails here at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if the id is missing. It names both the
    // field and the method because this view also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView returns the found view as the field's own type, here a RelativeLayout, so a layout
    // view of another type fails at this point.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on a button that
    // starts a request does not start it twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          // The raw view is passed through unchanged, and target.onClick tells the views apart by
          // calling getId on it.
          target.onClick(p0);
        }
      });
    // The title is only bound, with no listener, because its text is set in code as the activity
    // switches between filtered and all-model modes.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The default-sort tab. The activity triggers this listener itself at startup to load the
    // first page, so it must be attached before the activity's setup runs.
    view = finder.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onClick'");
    target.tvZonghe = finder.castView(view, R.id.tv_zonghe, "field 'tvZonghe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onClick'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sale_volume, "field 'tvSaleVolume'");
    target.tvSaleVolume = finder.castView(view, R.id.tv_sale_volume, "field 'tvSaleVolume'");
    view = finder.findRequiredView(source, R.id.rl_sale_volume, "field 'rlSaleVolume' and method 'onClick'");
    target.rlSaleVolume = finder.castView(view, R.id.rl_sale_volume, "field 'rlSaleVolume'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_selected_condition, "field 'llSelectedCondition'");
    target.llSelectedCondition = finder.castView(view, R.id.ll_selected_condition, "field 'llSelectedCondition'");
    view = finder.findRequiredView(source, R.id.ll_edit_condition, "field 'llEditCondition' and method 'onClick'");
    target.llEditCondition = finder.castView(view, R.id.ll_edit_condition, "field 'llEditCondition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The four arrow icons are bound without listeners; clicks land on the surrounding price and
    // sale-volume containers, which are bound above.
    view = finder.findRequiredView(source, R.id.iv_price_up, "field 'ivPriceUp'");
    target.ivPriceUp = finder.castView(view, R.id.iv_price_up, "field 'ivPriceUp'");
    view = finder.findRequiredView(source, R.id.iv_price_down, "field 'ivPriceDown'");
    target.ivPriceDown = finder.castView(view, R.id.iv_price_down, "field 'ivPriceDown'");
    view = finder.findRequiredView(source, R.id.iv_sale_up, "field 'ivSaleUp'");
    target.ivSaleUp = finder.castView(view, R.id.iv_sale_up, "field 'ivSaleUp'");
    view = finder.findRequiredView(source, R.id.iv_sale_down, "field 'ivSaleDown'");
    target.ivSaleDown = finder.castView(view, R.id.iv_sale_down, "field 'ivSaleDown'");
    view = finder.findRequiredView(source, R.id.et_home_search, "field 'etHomeSearch' and method 'onClick'");
    target.etHomeSearch = finder.castView(view, R.id.et_home_search, "field 'etHomeSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_home_search, "field 'rlHomeSearch' and method 'onClick'");
    target.rlHomeSearch = finder.castView(view, R.id.rl_home_search, "field 'rlHomeSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The grid that shows the selected filter labels is bound as the app's own MyGridView type, so
    // the layout must use that class.
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    // The swipe_target id is the content view that SwipeToLoadLayout looks for by that name. The
    // activity uses it as its RecyclerView.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // The back-to-top button has a click listener, but its visibility is controlled separately by
    // the activity's scroll listener.
    view = finder.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = finder.castView(view, R.id.iv_to_top, "field 'ivToTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    // The retry button lives inside the no-network container bound just below. It forwards to the
    // same onClick as every other button here.
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
  }

  /**
   * Nulls every field set in bind so the destroyed activity no longer holds its views. The
   * listeners stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvZonghe = null;
    target.tvPrice = null;
    target.rlPrice = null;
    target.tvSaleVolume = null;
    target.rlSaleVolume = null;
    target.rlRightMenuIcon = null;
    target.llSelectedCondition = null;
    target.llEditCondition = null;
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.ivSaleUp = null;
    target.ivSaleDown = null;
    target.etHomeSearch = null;
    target.rlHomeSearch = null;
    target.llSearch = null;
    target.mGridView = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.llNoData = null;
    target.ivToTop = null;
    target.mProgressBar = null;
    target.errorButton = null;
    target.rlNoNet = null;
  }
}
