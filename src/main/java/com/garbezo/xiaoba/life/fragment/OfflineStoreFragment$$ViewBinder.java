/*
 * Connects the store fragment's inflated layout to its fields and click handler. bind looks up
 * each required view by id in the source, casts it to its field's type, and stores it in the
 * fragment. Four views (city button, search input, message entry and "more categories" button) get
 * debouncing click listeners that forward to the fragment's onClick. unbind nulls the eight stored
 * fields.
 */
package com.garbezo.xiaoba.life.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class OfflineStoreFragment$$ViewBinder<T extends OfflineStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this id, and appears in the error
    // ButterKnife raises when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.btn_city, "field 'mBtnCity' and method 'onClick'");
    target.mBtnCity = finder.castView(view, R.id.btn_city, "field 'mBtnCity'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click on any
    // bound view is still being dispatched, so a double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'mSearchEtInput' and method 'onClick'");
    target.mSearchEtInput = finder.castView(view, R.id.search_et_input, "field 'mSearchEtInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.offline_category_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.offline_category_tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.offline_category_choose, "field 'mChooseView'");
    // The field is a plain View, so no cast is needed here.
    target.mChooseView = view;
    view = finder.findRequiredView(source, R.id.offline_category_more_indicator, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.offline_category_more_indicator, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
    target.mSwipe_refresh_widget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipe_refresh_widget'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.v_message_badge, "field 'badgeView'");
    target.badgeView = finder.castView(view, R.id.v_message_badge, "field 'badgeView'");
    // This view and the next are click targets only and have no field on the fragment.
    view = finder.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.offline_category_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mBtnCity = null;
    target.mSearchEtInput = null;
    target.mTabLayout = null;
    target.mChooseView = null;
    target.mIndicatorView = null;
    target.mSwipe_refresh_widget = null;
    target.mRecyclerView = null;
    target.badgeView = null;
  }
}
