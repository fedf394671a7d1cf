package com.garbezo.xiaoba.life.mine.widget.xbanner.entity.entity;

/**
 * A page of an {@link com.garbezo.xiaoba.life.mine.widget.xbanner.entity.XBanner}: the url of its
 * image and an optional title.
 */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
