/*
 * Wraps a single flag telling whether an earlier bank withdrawal exists; it stays false until set
 * or parsed.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 * Description：获取是否提现过
 */
public class BalanceWithdrawHistoryBean {

    private boolean isHavePerBankWithdraw;

    public boolean isHavePerBankWithdraw() {
        return isHavePerBankWithdraw;
    }

    public void setHavePerBankWithdraw(boolean havePerBankWithdraw) {
        isHavePerBankWithdraw = havePerBankWithdraw;
    }
}
