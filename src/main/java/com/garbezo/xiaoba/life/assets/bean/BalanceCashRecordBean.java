/*
 * Gson parses one page of balance withdrawals into DataBean.list. Each row gives the channel,
 * time, amount and status as sent, and nothing here is settable after parsing.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Holds no fields; it only groups the nested beans.
 */
public class BalanceCashRecordBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One balance withdrawal.
         */
        public static class ListBean {
            /** alipay, wx, upacp, yzt_customer or yzt_business. */
            private String channelReal;
            private String createTime;
            /**
             * A double, so a missing amount reads 0.0.
             */
            private double money;
            /** paid, refused, or any other value while in progress. */
            private String status;

            public String getChannelReal() {
                return channelReal;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
