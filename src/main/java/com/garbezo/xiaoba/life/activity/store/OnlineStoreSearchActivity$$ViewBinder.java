/*
 * Connects an OnlineStoreSearchActivity to its inflated layout. bind looks up each view by id,
 * casts it into the matching target field, and attaches debounced click listeners that forward to
 * target.onClick. unbind clears the seven fields that bind filled. Every lookup is required, so
 * the layout must contain each id used here; otherwise binding fails and reports the quoted
 * description.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

public class OnlineStoreSearchActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.store.OnlineStoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back hint is used both as a field and as a click source, so one lookup serves both, and
    // the description string names both uses.
    view = finder.findRequiredView(source, R.id.online_store_list_back_hint, "field 'tvBackHint' and method 'onClick'");
    target.tvBackHint = finder.castView(view, R.id.online_store_list_back_hint, "field 'tvBackHint'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the back
    // views does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.online_store_list_search_input, "field 'mSearchEtInput'");
    target.mSearchEtInput = finder.castView(view, R.id.online_store_list_search_input, "field 'mSearchEtInput'");
    view = finder.findRequiredView(source, R.id.online_store_list_sort_default, "field 'tvSortDefault'");
    target.tvSortDefault = finder.castView(view, R.id.online_store_list_sort_default, "field 'tvSortDefault'");
    view = finder.findRequiredView(source, R.id.online_store_list_sort_star, "field 'tvSortStar'");
    target.tvSortStar = finder.castView(view, R.id.online_store_list_sort_star, "field 'tvSortStar'");
    view = finder.findRequiredView(source, R.id.online_store_list_sort_sales, "field 'tvSortSales'");
    target.tvSortSales = finder.castView(view, R.id.online_store_list_sort_sales, "field 'tvSortSales'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
    target.mSwipe_refresh_widget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    // The back container is looked up only to attach a listener, and no field holds it, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.online_store_list_back_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Releases the activity's references to its views; the click listeners set in bind stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBackHint = null;
    target.mSearchEtInput = null;
    target.tvSortDefault = null;
    target.tvSortStar = null;
    target.tvSortSales = null;
    target.mSwipe_refresh_widget = null;
    target.recyclerView = null;
  }
}
