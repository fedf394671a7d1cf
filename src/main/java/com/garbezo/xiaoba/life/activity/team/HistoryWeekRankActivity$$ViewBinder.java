/*
 * Connects HistoryWeekRankActivity's web view and progress bar fields to their views in the
 * inflated layout, and clears them again on unbind.
 */
package com.garbezo.xiaoba.life.activity.team;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

public class HistoryWeekRankActivity$$ViewBinder<T extends HistoryWeekRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks this id, so the layout
    // and these ids must stay in step.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_browser, "field 'progressBrowser'");
    target.progressBrowser = finder.castView(view, R.id.progress_browser, "field 'progressBrowser'");
  }

  /**
   * Nulls both fields so the activity no longer holds view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.progressBrowser = null;
  }
}
