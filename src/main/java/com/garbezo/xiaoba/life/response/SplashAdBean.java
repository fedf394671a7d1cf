/*
 * Holds the splash ad switch and image, read through getters only. The switch is text and is
 * compared as a string.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 闪屏广告
 */
public class SplashAdBean extends JavaBean {
    private String is_enabled; // "1": 启用
    private String photo; // 广告图片

    public String getIs_enabled() {
        return is_enabled;
    }

    public String getPhoto() {
        return photo;
    }
}
