/*
 * Gson parses a page of balance changes into DataBean, with list holding the rows and last_page as
 * the reply gives it. Every field is read-only after parsing.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

public class BalanceListBean {

    /**
     * One page of balance changes.
     */
    public static class DataBean {
        private List<ListBean> list;
        private int last_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class ListBean {
            private String content;
            private String createTime;
            /**
             * afterBalance stays text as sent and reads null when absent, while balance is a
             * double that reads 0.0.
             */
            private String afterBalance;
            private double balance;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getAfterBalance() {
                return afterBalance;
            }

            public double getBalance() {
                return balance;
            }
        }
    }
}
