package com.garbezo.xiaoba.life.module.chongzhi.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 油卡充值面额
 */
public class OilCardAmountBean extends JavaBean {
    private String id;
    private String amount; // 面额（元）
    private String type; // "0": 只支持即时充值
    /**
     * Set on the client from the chosen promotion; not sent by the server.
     */
    private boolean disable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
