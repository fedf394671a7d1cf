/*
 * Describes which account-security items are bound. DataBean carries an Alipay entry, a list of
 * bank entries and an identity-certification entry. Each member is a plain reference that stays
 * null unless filled, so callers must check it before reading nested values.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 账户安全：支付宝、银行卡、实名认证的绑定状态
 */
public class BindStatusBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private AlipayBean alipay;
        /**
         * Entries of BankBean declare no fields, so this list tells only whether it is null and
         * how many entries it has.
         */
        private List<BankBean> bank;
        private Id_certBean id_cert;

        public AlipayBean getAlipay() {
            return alipay;
        }

        public List<BankBean> getBank() {
            return bank;
        }

        public Id_certBean getId_cert() {
            return id_cert;
        }

        /**
         * Passed on as JSON to the Alipay info screen, which reads it as GetBindAlipay.DataBean,
         * so it keeps the same fields: id and card_info (alipay, username).
         */
        public static class AlipayBean extends JavaBean {
            /**
             * id has no getter or setter but still belongs to the object's fields, which matters
             * when the object is written out as JSON.
             */
            private String id;
            private CardInfoBean card_info;

            public CardInfoBean getCard_info() {
                return card_info;
            }

            public static class CardInfoBean extends JavaBean {
                private String alipay; // 支付宝账号
                private String username;

                public String getAlipay() {
                    return alipay;
                }
            }
        }

        public static class BankBean extends JavaBean {
        }

        public static class Id_certBean extends JavaBean {
            /**
             * Holds the real name and identity number as given; no masking or format check happens
             * here.
             */
            private String realname;
            private String id_number;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getId_number() {
                return id_number;
            }

            public void setId_number(String id_number) {
                this.id_number = id_number;
            }
        }
    }
}
