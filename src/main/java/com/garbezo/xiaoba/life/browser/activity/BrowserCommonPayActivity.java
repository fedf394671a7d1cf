/*
 * Adds to the base browser page an optional block on links whose scheme is neither http nor https;
 * isShieldUri switches the block on.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 第三方H5（外卖、团购、电影、授权等）的通用浏览页。页面里的支付会跳到微信、支付宝等应用的链接，
 * 由网页组件交给对应应用打开；is_shield_uri 为 true 时屏蔽这类非网页链接，停留在当前页。
 */
public class BrowserCommonPayActivity extends BrowserActivity {

    boolean isShieldUri = false;

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (super.shouldOverrideUrlLoading(url)) {
            return true;
        }
        if (isShieldUri && !TextUtils.isEmpty(url)) {
            String scheme = Uri.parse(url).getScheme();
            return scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
        }
        return false;
    }
}
