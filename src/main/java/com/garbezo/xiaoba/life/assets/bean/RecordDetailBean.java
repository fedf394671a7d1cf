/*
 * Gson fills this read-only record from the reply, including the nested WithdrawAccount.
 * ChildEntity and LastWithdrawAccountBean also reuse WithdrawAccount to describe an account.
 * Amounts and times stay Strings as sent, and no field has a setter.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 * One wallet record: a transfer to a bank card (type 0) or money coming in (types 1 and 2).
 */
public class RecordDetailBean {
    /**
     * An absent type reads 0, the same value as a transfer to a bank card.
     */
    private int type;
    private String status;
    private String money;
    /**
     * commission and bankCommission are two separate fields kept as text, each null when absent.
     */
    private String commission;
    private String bankCommission;
    private String ordersn;
    private String paymentSn;
    private String remark;
    private String createdAt;
    private String updatedAt;
    /**
     * Null when the reply has no withdrawAccount object.
     */
    private WithdrawAccount withdrawAccount;

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getCommission() {
        return commission;
    }

    public String getBankCommission() {
        return bankCommission;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getPaymentSn() {
        return paymentSn;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public WithdrawAccount getWithdrawAccount() {
        return withdrawAccount;
    }

    /**
     * The account money was withdrawn to.
     */
    public static class WithdrawAccount {
        /**
         * Every field is text and may be null if the reply omits it.
         */
        private String channelName;
        private String accountNo;
        private String accountName;
        private String logo;

        public String getChannelName() {
            return channelName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getLogo() {
            return logo;
        }
    }
}
