/*
 * Holds one row of the oil card order list: id, status, plan type, card and card type, prices,
 * credit and shipping data. It uses the same field names as a subset of OilCardOrderDetailBean. A
 * list row therefore carries no timestamps, refund data, address or instalments, and every field
 * is a string.
 */
package com.garbezo.xiaoba.life.module.chongzhi.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 油卡订单列表项
 */
public class OilCardOrderItemBean extends JavaBean {
    private String id;
    private String status;
    private String type;
    private String card;
    private String card_type;
    private String price;
    private String period_price;
    private String give_credit1;
    /**
     * The shipping fields have getters only, so code outside this class cannot change them.
     */
    private String express;
    private String expresscom;
    private String expresssn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPeriod_price() {
        return period_price;
    }

    public String getGive_credit1() {
        return give_credit1;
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
}
