/*
 * Attaches a CarStoreFragment to its layout. bind finds four required views by id, casts them into
 * the fragment's fields, and gives errorButton a click listener that calls the fragment's onClick.
 * unbind clears all four fields again.
 */
package com.garbezo.xiaoba.life.carmodule.garage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class CarStoreFragment$$ViewBinder<T extends CarStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the field name in its message if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    // The debouncing listener filters rapid repeat clicks, so one tap on the retry button starts
    // one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
  }

  /**
   * Clearing mRecyclerView here is what the fragment's reply handler checks to skip work after the
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.llNoData = null;
    target.errorButton = null;
    target.rlNoNet = null;
  }
}
