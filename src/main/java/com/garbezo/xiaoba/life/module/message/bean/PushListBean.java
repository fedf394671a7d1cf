/*
 * Holds one pass-through push message: receiving client id, message type, title, text, push time
 * and a scan-pay flag, all as text. Title, text and type have setters; the rest are read-only
 * here.
 */
package com.garbezo.xiaoba.life.module.message.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 个推透传消息
 */
public class PushListBean extends JavaBean {
    private String clientid; // 接收者的个推clientid
    private String type; // system、store、logistics、credit(s)、dynamic
    private String title;
    private String text;
    /**
     * Kept as the text received; this bean does no parsing of it.
     */
    private String pushtime;
    private String scancode; // "1": 商家扫码支付

    public String getClientid() {
        return clientid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPushtime() {
        return pushtime;
    }

    public String getScancode() {
        return scancode;
    }
}
