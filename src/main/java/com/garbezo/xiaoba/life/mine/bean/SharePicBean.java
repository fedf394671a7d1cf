/*
 * Wraps a single URL string as a banner item. getXBannerUrl returns that URL, and getXBannerTitle
 * always returns null, so no title is ever supplied.
 */
package com.garbezo.xiaoba.life.mine.bean;

import com.garbezo.xiaoba.life.mine.widget.xbanner.entity.entity.SimpleBannerInfo;

public class SharePicBean extends SimpleBannerInfo {

    private String url;

    public SharePicBean(String url) {
        this.url = url;
    }

    @Override
    public String getXBannerUrl() {
        return url;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
