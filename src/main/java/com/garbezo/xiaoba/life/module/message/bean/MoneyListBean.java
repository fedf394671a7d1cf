/*
 * Holds one credits or income message as type, body and creation time text; only the type has a
 * setter.
 */
package com.garbezo.xiaoba.life.module.message.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 积分、收益消息
 */
public class MoneyListBean extends JavaBean {
    private String type;
    private String body;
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

    public String getCreatetime() {
        return createtime;
    }
}
