/*
 * Holds one merchant message as type, body, thumbnail and creation time text; type and thumbnail
 * are the only fields with setters, and type uses the codes noted beside it.
 */
package com.garbezo.xiaoba.life.module.message.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 商家消息
 */
public class StoreListBean extends JavaBean {
    private String type; // 1订单，2收益，3收款，4提现
    private String body;
    private String thumb;
    private String createtime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCreatetime() {
        return createtime;
    }
}
