/*
 * Models one withdrawal record. The outer class wraps a single DataBean holding the account,
 * amount, timestamps, order number, status, rejection reason and list of invoice images.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * One withdrawal record with its invoice images.
 */
public class WithdrawalDetailsBean {
    /**
     * null until filled, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status: 1 in progress, 2 succeeded, 3 rejected (reason says why).
     */
    public static class DataBean {
        private String account;
        /**
         * balance is text here, while the list rows of WithdrawalListBean use a Double for the
         * amount.
         */
        private String balance;
        private String created_at;
        private String updated_at;
        private String ordersn;
        private int status;
        /**
         * Read it only when status is 3; the other states give no reason.
         */
        private String reason;
        /**
         * One entry per invoice image; null rather than empty when never filled.
         */
        private List<String> invoice;

        public String getAccount() {
            return account;
        }

        public String getBalance() {
            return balance;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public List<String> getInvoice() {
            return invoice;
        }
    }
}
