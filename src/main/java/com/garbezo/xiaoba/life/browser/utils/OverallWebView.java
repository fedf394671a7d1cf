/*
 * Holds one CustomWebView in a public static field, null until assigned.
 */
package com.garbezo.xiaoba.life.browser.utils;

import com.garbezo.xiaoba.life.browser.web.CustomWebView;

/**
 * Description: 全局WebView
 */
public class OverallWebView {

    public static CustomWebView customWebView = null;

}
