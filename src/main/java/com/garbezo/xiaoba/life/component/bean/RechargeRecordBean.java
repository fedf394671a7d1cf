/*
 * Holds a member's recharge records as a list, each with level, status, order number, creation and
 * expiry dates and an amount.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * The member's recharge (VIP) records.
 */
public class RechargeRecordBean {

    private List<RechargeRecordInfo> list;

    public List<RechargeRecordInfo> getList() {
        return list;
    }

    public static class RechargeRecordInfo {

        private int level;
        private int status;
        private String expire_date;
        private String ordersn;
        private String created_at;
        /**
         * order_amount is a double, so sums carry binary rounding: adding 0.1 and 0.2 gives
         * 0.30000000000000004, which needs rounding before display.
         */
        private double order_amount;

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public double getOrder_amount() {
            return order_amount;
        }
    }
}
