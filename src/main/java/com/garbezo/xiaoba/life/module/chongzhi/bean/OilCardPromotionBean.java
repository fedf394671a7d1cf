/*
 * Describes one recharge plan choice: its id, description, credit return ratio and number of
 * recharge periods. credit_percent and sale_quantity are strings with getters only, so callers
 * must parse them before any arithmetic.
 */
package com.garbezo.xiaoba.life.module.chongzhi.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 油卡充值类型（即时充、半年充、一年充等）
 */
public class OilCardPromotionBean extends JavaBean {
    private String id;
    private String description;
    private String credit_percent; // 返积分比例
    private String sale_quantity; // 充值期数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCredit_percent() {
        return credit_percent;
    }

    public String getSale_quantity() {
        return sale_quantity;
    }
}
