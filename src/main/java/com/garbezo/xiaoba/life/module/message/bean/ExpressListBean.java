/*
 * Holds one logistics message: type, store id, self-support flag, body text, thumbnail, courier
 * fields and creation time, all as text. Every field has a getter; setters exist only for type,
 * store id, self-support flag and thumbnail.
 */
package com.garbezo.xiaoba.life.module.message.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 物流消息
 */
public class ExpressListBean extends JavaBean {
    /**
     * Compare as strings: "2" and "3" are the two distinct states and any other value counts as in
     * progress.
     */
    private String type; // 2已发货，3已完成，其他进行中
    private String storeid;
    private String is_self_support;
    private String body;
    private String thumb;
    private String express;
    private String expresscom;
    private String expresssn;
    private String createtime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(String is_self_support) {
        this.is_self_support = is_self_support;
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

    public String getExpress() {
        return express;
    }

    public String getExpresscom() {
        return expresscom;
    }

    public String getExpresssn() {
        return expresssn;
    }

    public String getCreatetime() {
        return createtime;
    }
}
