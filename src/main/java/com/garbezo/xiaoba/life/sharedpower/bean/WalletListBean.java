package com.garbezo.xiaoba.life.sharedpower.bean;

import java.util.List;

/**
 * Page of wallet records.
 */
public class WalletListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * source: 1 Alipay, 2 WeChat, 3 the app. type 3: order-timeout deduction, 4: purchase deduction.
     * status 30 credit, 50/60/80 debit; amount is a decimal string.
     */
    public static class ListBean {
        private String ordersn;
        private String amount;
        private int source;
        private int status;
        private String statusDes;
        private int type;
        private String updated_at;

        public String getOrdersn() {
            return ordersn;
        }

        public String getAmount() {
            return amount;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
