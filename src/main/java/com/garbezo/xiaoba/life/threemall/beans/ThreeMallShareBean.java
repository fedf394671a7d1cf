package com.garbezo.xiaoba.life.threemall.beans;

import android.graphics.Bitmap;

/**
 * One picture offered for sharing: its url, the bitmap once loaded, the file it was saved to and
 * the text shared with it.
 */
public class ThreeMallShareBean {
    private String url;
    private Bitmap bitmap;
    private String imagePath;
    private String shareText;

    public ThreeMallShareBean() {
    }

    public ThreeMallShareBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
