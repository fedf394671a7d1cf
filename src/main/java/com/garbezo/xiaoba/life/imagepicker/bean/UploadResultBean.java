package com.garbezo.xiaoba.life.imagepicker.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * What the storage answers for one upload: the space's base address and the file's key.
 */
public class UploadResultBean extends JavaBean {

    private String url;
    private String key;

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}
