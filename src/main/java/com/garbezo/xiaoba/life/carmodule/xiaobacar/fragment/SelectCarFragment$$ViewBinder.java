/*
 * Looks up each view that SelectCarFragment needs in the given source through ButterKnife's
 * Finder, casts it to its field's type and stores it, then sends taps on the close icon to the
 * fragment's onClick; unbind nulls the same seven fields.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class SelectCarFragment$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.fragment.SelectCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.iv_close_drawlayout, "field 'ivCloseDrawlayout' and method 'onClick'");
    target.ivCloseDrawlayout = finder.castView(view, R.id.iv_close_drawlayout, "field 'ivCloseDrawlayout'");
    // The debouncing listener collapses rapid repeated taps, so the close broadcast in onClick is
    // not sent twice for one quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.view_02, "field 'view02'");
    // view02 is declared as a plain View, so no cast is needed.
    target.view02 = view;
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the fragment holds no view references
   * once its view is gone.
   */
  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.ivCloseDrawlayout = null;
    target.llNoData = null;
    target.tvBrand = null;
    target.view02 = null;
    target.mProgressBar = null;
  }
}
