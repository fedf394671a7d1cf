/*
 * Wraps the WeChat pay request fields of a payment-code payment, read through getters only and
 * filled by Gson from the reply's pay_data object.
 */
package com.garbezo.xiaoba.life.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a payment-code payment made through WeChat: the WeChat pay request fields.
 */
public class ScanPayBean {

    /**
     * Null when the reply has no pay_data object, so check it before reading the request fields.
     */
    @SerializedName("pay_data")
    private PayDataBean payData;

    public PayDataBean getPayData() {
        return payData;
    }

    public static class PayDataBean {

        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timeStamp;
        /**
         * The JSON key is package, a Java keyword, so the field is named packageX and the
         * annotation maps it back.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
