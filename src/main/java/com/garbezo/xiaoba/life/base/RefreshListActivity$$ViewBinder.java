/*
 * Binds the list screen's views into a RefreshListActivity after its layout is inflated, and
 * clears them again on teardown. bind looks up each view id in the source and stores it, cast
 * where needed, in the matching field of the target. unbind nulls those same fields. bind must run
 * before any code reads the fields.
 */
package com.garbezo.xiaoba.life.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

public class RefreshListActivity$$ViewBinder<T extends RefreshListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // titleRootView is declared as a plain View, so unlike the others it is stored without
    // castView.
    view = finder.findRequiredView(source, R.id.title_root, "field 'titleRootView'");
    target.titleRootView = view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.top_bar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.refresh_top_bar, "field 'topBar'");
    target.topBar = (FrameLayout) finder.castView(view, R.id.refresh_top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.refresh_content, "field 'refreshContentView'");
    target.refreshContentView = (LinearLayout) finder.castView(view, R.id.refresh_content, "field 'refreshContentView'");
    view = finder.findRequiredView(source, R.id.refresh_bottom_bar, "field 'bottomBar'");
    target.bottomBar = (FrameLayout) finder.castView(view, R.id.refresh_bottom_bar, "field 'bottomBar'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleRootView = null;
    target.titleView = null;
    target.topBar = null;
    target.refreshContentView = null;
    target.bottomBar = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
