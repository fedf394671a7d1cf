package com.garbezo.xiaoba.life.threemall.beans;

/**
 * One navigation icon of the mall home; status 1 is enabled, 0 disabled.
 */
public class ThreeMallNavBean {
    private String title;
    private String image;
    private String url;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
