/*
 * Models a page of withdrawals. DataBean wraps ListBean rows of id, creation time, amount and
 * status.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * Page of an agent's withdrawals.
 */
public class WithdrawalListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status: 1 in progress, 2 succeeded, 3 rejected.
         */
        public static class ListBean {
            private int id;
            private String created_at;
            /**
             * A boxed Double, so it can be null; unboxing it without a check throws
             * NullPointerException.
             */
            private Double balance;
            /**
             * A primitive int, so an absent value reads as 0, which is none of the three listed
             * states.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public Double getBalance() {
                return balance;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
