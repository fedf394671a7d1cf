package com.garbezo.xiaoba.life.bean;

/**
 * A picture to preview: its url, or the path of a local file (which takes precedence).
 */
public class PreviewBean {

    private String url;
    private String imagePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
