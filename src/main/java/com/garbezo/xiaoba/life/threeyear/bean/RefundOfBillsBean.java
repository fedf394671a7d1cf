package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * Refund totals and the years that have refund bills.
 */
public class RefundOfBillsBean {

    /**
     * complete and wait are decimal strings.
     */
    public static class DataBean {
        private String complete;
        private String wait;
        private List<String> years;

        public String getComplete() {
            return complete;
        }

        public String getWait() {
            return wait;
        }

        public List<String> getYears() {
            return years;
        }
    }
}
