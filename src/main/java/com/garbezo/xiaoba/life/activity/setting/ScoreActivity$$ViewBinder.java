/*
 * Connects ScoreActivity's title, web view and progress bar fields to views by id when bound, and
 * sets them to null when unbound. findRequiredView throws if an id is missing from the source, and
 * its message names the field.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  /**
   * Releases the three view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.topBarTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
