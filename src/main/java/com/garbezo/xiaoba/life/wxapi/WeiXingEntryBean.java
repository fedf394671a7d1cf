package com.garbezo.xiaoba.life.wxapi;

/**
 * The extension data of a message opened from WeChat: which page of the app to open, and the
 * goods or record it is about.
 */
public class WeiXingEntryBean {

    private String type;
    private String id;
    private String goods_id;
    private String goods_type;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }
}
