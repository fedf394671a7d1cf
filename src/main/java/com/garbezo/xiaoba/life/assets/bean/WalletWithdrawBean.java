package com.garbezo.xiaoba.life.assets.bean;

/**
 * The wallet withdrawal just made.
 */
public class WalletWithdrawBean {
    private int id;

    public int getId() {
        return id;
    }
}
