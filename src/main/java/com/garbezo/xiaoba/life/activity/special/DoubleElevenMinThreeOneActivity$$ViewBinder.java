/*
 * Binds DoubleElevenMinThreeOneActivity's back view, web view and progress bar from the source and
 * sends back clicks to the target's onClick; unbind sets the three fields to null again.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class DoubleElevenMinThreeOneActivity$$ViewBinder<T extends DoubleElevenMinThreeOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView fails with the quoted description instead of leaving
    // headBack null.
    view = finder.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onClick'");
    target.headBack = finder.castView(view, R.id.head_back, "field 'headBack'");
    // The debouncing listener ignores rapid repeated clicks, so a fast double tap on back reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only stored; the activity returns them from getWebView and getProgressView for its base
    // class to drive.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.headBack = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
