/*
 * Holds an investment refund summary as text: title, quantity, unit price and total money. All
 * four have getters and only the title has a setter.
 */
package com.garbezo.xiaoba.life.module.invest.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 投资退款信息
 */
public class RefundInfoBean extends JavaBean {
    private String title;
    private String num;
    private String unit_price;
    private String total_money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getTotal_money() {
        return total_money;
    }
}
