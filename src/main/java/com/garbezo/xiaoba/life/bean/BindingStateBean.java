package com.garbezo.xiaoba.life.bean;

import java.util.List;

/**
 * Which payout accounts the member has bound: Alipay, the deposit bank account, WeChat and
 * personal bank cards.
 */
public class BindingStateBean {

    public static class DataBean {

        private AlipayBean alipay;
        private YztCustomerBean yzt_customer;
        private WxBean wx;
        private List<YztCustomerBean> per_bank;

        public AlipayBean getAlipay() {
            return alipay;
        }

        public YztCustomerBean getYzt_customer() {
            return yzt_customer;
        }

        public WxBean getWx() {
            return wx;
        }

        public List<YztCustomerBean> getPer_bank() {
            return per_bank;
        }

        public static class AlipayBean {

            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * The bound deposit bank account. It is handed on as JSON (bankStatusJson) and read back
         * as a bank card item, so it carries that item's fields.
         */
        public static class YztCustomerBean {

            private String id;
            private String channelName;
            private String accountNo;
            private String accountName;
            private String mobile;
            private int cardType;
            private String logo;

            public String getId() {
                return id;
            }
        }

        public static class WxBean {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
