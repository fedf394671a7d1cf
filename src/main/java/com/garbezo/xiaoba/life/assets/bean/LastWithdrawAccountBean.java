package com.garbezo.xiaoba.life.assets.bean;

/**
 * The account last used for a withdrawal.
 */
public class LastWithdrawAccountBean {
    private String channel;
    /** For yzt_customer: whether the wallet is open. */
    private boolean status;
    private RecordDetailBean.WithdrawAccount withdrawAccount;

    public String getChannel() {
        return channel;
    }

    public boolean getStatus() {
        return status;
    }

    public RecordDetailBean.WithdrawAccount getWithdrawAccount() {
        return withdrawAccount;
    }
}
