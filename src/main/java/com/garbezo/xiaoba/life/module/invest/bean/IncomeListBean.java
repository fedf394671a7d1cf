/*
 * Holds one row of the investment income list: item id, title, image, share count and today's
 * income, all kept as text. Every field has a getter, and all but today's income have a setter.
 */
package com.garbezo.xiaoba.life.module.invest.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 投资收益列表项
 */
public class IncomeListBean extends JavaBean {
    private String id;
    private String title;
    private String images;
    private String total; // 股数
    private String daycredit2; // 今日收益

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDaycredit2() {
        return daycredit2;
    }
}
