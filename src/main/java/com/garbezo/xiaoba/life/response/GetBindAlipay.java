/*
 * Describes the payment account the user has bound: a record id, and a nested card_info holding
 * the account and the holder's name. The outer class adds no fields of its own.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 已绑定的支付宝账户
 */
public class GetBindAlipay extends JavaBean {

    public static class DataBean extends JavaBean {
        private String id;
        /**
         * Has no setter; only parsing fills it, and it stays null when the data lacks it.
         */
        private CardInfoBean card_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CardInfoBean getCard_info() {
            return card_info;
        }

        public static class CardInfoBean extends JavaBean {
            private String alipay; // 支付宝账号
            private String username; // 真实姓名

            public String getAlipay() {
                return alipay;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Only the username can be changed after parsing; the account field has no setter.
             */
            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
