/*
 * Exposes one JavaScript-callable method that returns the status bar height divided by four, as
 * text.
 */
package com.garbezo.xiaoba.life.browser.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.BarUtils;

public class CustomAndroidInterface {

    private Context mContext;
    public CustomAndroidInterface(Context context) {
        mContext = context ;
    }

    @JavascriptInterface
    public String getHeight() {
        // Integer division, so a 98 px bar yields "24".
        return (BarUtils.getStatusBarHeight()/4) + "";
    }

}
