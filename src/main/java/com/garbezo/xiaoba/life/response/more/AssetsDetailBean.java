/*
 * Holds one entry of an asset history: an order serial, a remark, the signed change amount, the
 * balance after it and a creation time, all kept as strings.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 资产（积分、微币）明细
 */
public class AssetsDetailBean extends JavaBean {
    private String ordersn;
    /**
     * remark and createtime have getters but no setters, so only reflection or code inside this
     * class can fill them.
     */
    private String remark;
    private String credits; // 变动数额，扣减时以"-"开头
    private String now_credits; // 变动后余额
    private String createtime;

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getRemark() {
        return remark;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getNow_credits() {
        return now_credits;
    }

    public String getCreatetime() {
        return createtime;
    }
}
