/*
 * Connects the goods list screen's layout to its activity. Each required view is looked up by id,
 * cast to its field's type and stored on the target, and four views get a debounced click listener
 * that forwards to the target's single onClick. bind needs the content view to be set already, and
 * unbind clears the fields but leaves the listeners on the views.
 */
package com.garbezo.xiaoba.life.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

/**
 * Fields are assigned directly on the target, so they must not be private in the activity; typing
 * on T lets the binder serve any subclass as well.
 */
public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the quoted field and method when the id is not
    // in the layout, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.goods_list_back_hint, "field 'tvBackHint' and method 'onClick'");
    target.tvBackHint = finder.castView(view, R.id.goods_list_back_hint, "field 'tvBackHint'");
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_list_search_input, "field 'mSearchEtInput'");
    target.mSearchEtInput = finder.castView(view, R.id.goods_list_search_input, "field 'mSearchEtInput'");
    view = finder.findRequiredView(source, R.id.goods_list_sort_default, "field 'tvSortDefault'");
    target.tvSortDefault = finder.castView(view, R.id.goods_list_sort_default, "field 'tvSortDefault'");
    view = finder.findRequiredView(source, R.id.goods_list_sort_price, "field 'tvSortPrice'");
    target.tvSortPrice = finder.castView(view, R.id.goods_list_sort_price, "field 'tvSortPrice'");
    view = finder.findRequiredView(source, R.id.goods_list_sort_sales, "field 'tvSortSales'");
    target.tvSortSales = finder.castView(view, R.id.goods_list_sort_sales, "field 'tvSortSales'");
    view = finder.findRequiredView(source, R.id.goods_list_switch_indicator, "field 'vCategorySwitch' and method 'onClick'");
    target.vCategorySwitch = finder.castView(view, R.id.goods_list_switch_indicator, "field 'vCategorySwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
    target.mSwipe_refresh_widget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.goods_list_back_top, "field 'back_top' and method 'onClick'");
    // back_top is declared as a plain View, so it is stored without a cast.
    target.back_top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container has only a click binding and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.goods_list_back_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind still reference the
    // target until the views are released.
    target.tvBackHint = null;
    target.mSearchEtInput = null;
    target.tvSortDefault = null;
    target.tvSortPrice = null;
    target.tvSortSales = null;
    target.vCategorySwitch = null;
    target.mSwipe_refresh_widget = null;
    target.recyclerView = null;
    target.back_top = null;
  }
}
