package com.garbezo.xiaoba.life.browser.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The browser page's WebView: tells a listener each time its content scrolls.
 */
public class CustomWebView extends WebView {

    private OnScrollChangeListener onScrollChangeListener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Gets the new left and top scroll positions followed by the previous ones.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
