package com.garbezo.xiaoba.life.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the payment order check: what the chosen channel needs to start the payment.
 */
public class PaymentPayBean {

    @SerializedName("payment_data")
    private PaymentDataBean paymentData;

    public PaymentDataBean getPaymentData() {
        return paymentData;
    }

    /**
     * Launch data of the channel. Which fields are set depends on the channel: a URL (Alipay,
     * UniPay, FuBei, Gnete), a pay page URL or a UnionPay transaction number (UniTmPay), or the
     * WeChat pay request fields.
     */
    public static class PaymentDataBean {

        private String url;
        private String payurl;
        /** UnionPay transaction number. */
        private String tn;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timeStamp;
        @SerializedName("package")
        private String packageX;
        private String sign;
        @SerializedName("pay_data")
        private PayDataBean payData;

        public String getUrl() {
            return url;
        }

        public String getPayurl() {
            return payurl;
        }

        public String getTn() {
            return tn;
        }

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

        public PayDataBean getPayData() {
            return payData;
        }
    }

    /**
     * The scene the payment runs in, and a simulated pay page where the server offers one.
     */
    public static class PayDataBean {

        private String scene;
        @SerializedName("simulation_url")
        private String simulationUrl;

        public String getScene() {
            return scene;
        }

        public String getSimulationUrl() {
            return simulationUrl;
        }
    }
}
