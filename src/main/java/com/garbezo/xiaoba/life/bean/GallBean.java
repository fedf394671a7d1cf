/*
 * Mutable holder of one picture's path, thumbnail path and pixel size. Each field has a plain
 * getter and a setter with no checks.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * A picture of an image gallery or upload list: its path or url, thumbnail and size.
 */
public class GallBean {

    private String imgPath;
    /**
     * Width and height are ints, so they read as 0 until set; a caller that divides by them to get
     * an aspect ratio must guard against 0.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private String thumbImgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public void setBitmapHeight(int bitmapHeight) {
        this.bitmapHeight = bitmapHeight;
    }

    public String getThumbImgPath() {
        return thumbImgPath;
    }

    public void setThumbImgPath(String thumbImgPath) {
        this.thumbImgPath = thumbImgPath;
    }
}
