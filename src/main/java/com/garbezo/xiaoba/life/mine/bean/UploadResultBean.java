package com.garbezo.xiaoba.life.mine.bean;

/**
 * Answer of the Qiniu upload: the bucket's base url and the stored file's key.
 */
public class UploadResultBean {
    private String url;
    private String key;

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}
