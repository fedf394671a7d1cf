/*
 * Holds one shop notice as a content string.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 店铺公告
 */
public class ShopNoticeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
