/*
 * Binds DoubleElevenActivity's four annotated views from the given source and wires the back and
 * share views to the target's single onClick. unbind clears the same four fields, so the activity
 * stops holding the views.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class DoubleElevenActivity$$ViewBinder<T extends DoubleElevenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound
    // layout, so each of these ids must exist there rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onClick'");
    target.headBack = finder.castView(view, R.id.head_back, "field 'headBack'");
    // The debouncing listener drops rapid repeated clicks, so a fast double tap reaches onClick
    // once; both clickable views share that onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view and progress bar get no listener; they are only stored so the activity can hand
    // them to its base class.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.headBack = null;
    target.tvShare = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
