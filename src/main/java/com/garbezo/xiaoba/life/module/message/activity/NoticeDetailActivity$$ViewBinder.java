/*
 * Finds the notice detail screen's back container, title, web view and progress bar in the source
 * and stores them in the activity's fields. Clicks on the back container go to target.onClick
 * through a debouncing listener; unbind clears the same four fields.
 */
package com.garbezo.xiaoba.life.module.message.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field and method in the error ButterKnife raises when this id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.top_bar_back_container, "field 'topBarBackContainer' and method 'onClick'");
    target.topBarBackContainer = finder.castView(view, R.id.top_bar_back_container, "field 'topBarBackContainer'");
    // Debouncing keeps a quick second tap from calling onClick, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null until bind runs again.
    target.topBarBackContainer = null;
    target.topBarTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
