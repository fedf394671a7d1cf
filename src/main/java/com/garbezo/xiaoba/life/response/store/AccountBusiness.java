/*
 * Holds the business-scope part of a shop application and saves it through the SerializeBean
 * preference store, so a partly filled form can be restored later.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.SerializeBean;

/**
 * @description 申请店铺信息账户信息
 */
public class AccountBusiness  extends SerializeBean{
    private static final String BUSINESS = "apply_shop_account_business";
    private String rangeName;//经营范围
    private String ccate;    //行业经营类别
    private String pacte;    //平台协议
    /**
     * Stays 0 when never set or when restored JSON lacks it.
     */
    private int rate;  //扣点

    /**
     * Literal key instead of the inherited class-name hash; it must differ from the other account
     * parts' keys because they share one preference file.
     */
    @Override
    protected String getSerializeKey() {
        return BUSINESS;
    }

    public String getPacte() {
        return pacte;
    }

    public void setPacte(String pacte) {
        this.pacte = pacte;
    }

    public String getCcate() {
        return ccate;
    }

    public void setCcate(String ccate) {
        this.ccate = ccate;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
