/*
 * Holds the bank and alipay withdrawal bounds. The fields are named exactly like the JSON keys in
 * the sample.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 * Description：     余额提现规则返回
 */
public class BalanceWithdrawConfigBean {

    /**
     * bank_max : 100
     * alipay_max : 400
     * bank_min : 20
     * alipay_min : 0.01
     */

    private int bank_max;
    private int alipay_max;
    private int bank_min;
    /**
     * Only alipay_min is a double, so a fractional bound such as 0.01 fits here. The three int
     * fields would reject a value like 20.5 during parsing.
     */
    private double alipay_min;
    public int getBank_max() {
        return bank_max;
    }
    public void setBank_max(int bank_max) {
        this.bank_max = bank_max;
    }
    public double getAlipay_min() {
        return alipay_min;
    }
    public void setAlipay_min(double alipay_min) {
        this.alipay_min = alipay_min;
    }
    public int getBank_min() {
        return bank_min;
    }
    public void setBank_min(int bank_min) {
        this.bank_min = bank_min;
    }
    public int getAlipay_max() {
        return alipay_max;
    }
    public void setAlipay_max(int alipay_max) {
        this.alipay_max = alipay_max;
    }
}
