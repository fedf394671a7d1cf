package com.garbezo.xiaoba.life.threeyear.bean;

/**
 * Refund bills of one year, one entry per month.
 */
public class RefundOfBillsListBean1 {

    /**
     * year and mouth (month, two digits) are text, so year + mouth gives e.g. "202103".
     * remarks: 已全部退还, 退还中 or 待退还; amounts are decimal strings.
     */
    public static class DataBean {
        private String year;
        private String mouth;
        private String remarks;
        private String wait_amount;
        private String already_amount;

        public String getYear() {
            return year;
        }

        public String getMouth() {
            return mouth;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getWait_amount() {
            return wait_amount;
        }

        public String getAlready_amount() {
            return already_amount;
        }
    }
}
