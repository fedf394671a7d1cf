package com.garbezo.xiaoba.life.assets.bean;

/**
 * Whether the member has opened a wallet.
 */
public class MemberWalletBean {
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
