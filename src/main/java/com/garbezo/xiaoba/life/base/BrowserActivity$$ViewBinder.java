/*
 * Looks up each view of the browser screen by resource id through the finder and stores it in the
 * matching BrowserActivity field, casting it to the field's type where that field is not a plain
 * View. The back and more icons, their two hint labels and their two containers each get a
 * DebouncingOnClickListener that forwards to the activity's single onClick, which tells them apart
 * by id. unbind clears the same twelve fields so the activity stops holding the views.
 */
package com.garbezo.xiaoba.life.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class BrowserActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.base.BrowserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any of these ids fails here instead of leaving a
   * field null. The quoted text names the field or method in that failure message. The local view
   * is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopBar and mErrorView are declared as plain View, so they take the found view without a
    // cast.
    view = finder.findRequiredView(source, R.id.browser_top_bar, "field 'mTopBar'");
    target.mTopBar = view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.top_bar_title, "field 'mTitle'");
    // One lookup serves both the field and the onClick binding, so the found view is stored and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.top_bar_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.top_bar_back, "field 'mBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a fast double tap on back or close reaches onClick once.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_bar_back_hint, "field 'mBackHint' and method 'onClick'");
    target.mBackHint = finder.castView(view, R.id.top_bar_back_hint, "field 'mBackHint'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_bar_more, "field 'mMore' and method 'onClick'");
    target.mMore = finder.castView(view, R.id.top_bar_more, "field 'mMore'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'mMoreHint' and method 'onClick'");
    target.mMoreHint = finder.castView(view, R.id.top_bar_more_hint, "field 'mMoreHint'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.swipe_target, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.browser_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.browser_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.browser_error, "field 'mErrorView'");
    target.mErrorView = view;
    view = finder.findRequiredView(source, R.id.browser_bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.browser_bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.browser_center_extra, "field 'mCenterExtra'");
    target.mCenterExtra = finder.castView(view, R.id.browser_center_extra, "field 'mCenterExtra'");
    // The two containers are bound for clicks only and fill no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.top_bar_back_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_bar_more_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mTitle = null;
    target.mBack = null;
    target.mBackHint = null;
    target.mMore = null;
    target.mMoreHint = null;
    target.swipeToLoadLayout = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.mBottomBar = null;
    target.mCenterExtra = null;
  }
}
