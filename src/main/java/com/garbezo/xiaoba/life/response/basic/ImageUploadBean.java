package com.garbezo.xiaoba.life.response.basic;

import android.support.annotation.DrawableRes;

import com.garbezo.xiaoba.life.utils.NetImageUtils;

/**
 * One cell of an image-upload list: a network or file image, or a drawable such as the "add"
 * button, all held as an image URL. Two beans are equal when their URLs are, so a bean made from
 * the same URL or drawable finds the cell to remove.
 */
public class ImageUploadBean extends JavaBean {
    private String url;

    public ImageUploadBean(String url) {
        this.url = url;
    }

    public ImageUploadBean(@DrawableRes int drawableRes) {
        this(NetImageUtils.obtainResUrl(drawableRes));
    }

    public String getUrl() {
        return url;
    }

    /**
     * Whether this cell shows the given drawable.
     */
    public boolean urlEquals(@DrawableRes int drawableRes) {
        return NetImageUtils.obtainResUrl(drawableRes).equals(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageUploadBean)) {
            return false;
        }
        String other = ((ImageUploadBean) o).url;
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
