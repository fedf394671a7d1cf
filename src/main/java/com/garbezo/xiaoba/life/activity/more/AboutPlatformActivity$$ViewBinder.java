/*
 * Connects the three view fields of AboutPlatformActivity to the inflated layout and clears them
 * again. bind looks up each id in the source and casts it to the field's type; the quoted field
 * description names the field in the error ButterKnife raises when a required view is absent.
 * unbind nulls the same three fields.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

public class AboutPlatformActivity$$ViewBinder<T extends AboutPlatformActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle'");
        target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.mProgressBar = null;
        target.topBarTitle = null;
    }
}
