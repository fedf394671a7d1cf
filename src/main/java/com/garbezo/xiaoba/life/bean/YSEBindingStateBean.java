package com.garbezo.xiaoba.life.bean;

/**
 * Binding state of the deposit account (bank, Alipay, WeChat).
 */
public class YSEBindingStateBean {

    /**
     * A bound deposit account card: id, state, whether it is the usual card, agreement (card)
     * number and mobile.
     */
    public static class DataBean {

        private String id;
        private int status;
        private int is_usual;
        private String external_agreement_no;
        private String mobile;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_usual() {
            return is_usual;
        }

        public String getExternal_agreement_no() {
            return external_agreement_no;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
