package com.garbezo.xiaoba.life.module.chongzhi.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 已绑定的油卡，作为Intent extra传递（Serializable）
 */
public class OilCardItemBean extends JavaBean {
    private String id;
    private String card; // 卡号
    private String card_type; // 1中石油，2中石化
    private String is_default; // 1默认卡
    /**
     * Whether the card fits the provider being recharged; set on the client by the card list.
     */
    private boolean support;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIs_default() {
        return is_default;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }
}
