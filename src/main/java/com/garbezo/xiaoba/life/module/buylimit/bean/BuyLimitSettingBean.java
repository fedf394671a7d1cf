/*
 * Holds the image address for the limited-time sale page banner in a single string field with a
 * getter and setter.
 */
package com.garbezo.xiaoba.life.module.buylimit.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 限时购页面设置（顶部横幅）
 */
public class BuyLimitSettingBean extends JavaBean {
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
