/*
 * Pairs an InfoBean of display values with a SubmitOrderBean.Order. getInfo never returns null: it
 * creates and stores an empty InfoBean on first read, and InfoBean's getters swap null or empty
 * text for fixed fallbacks, so a screen can read any info field directly. getOrder has no such
 * default and may return null.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;

public class OrderConfirmBean {

    private InfoBean info;
    private SubmitOrderBean.Order order;

    public InfoBean getInfo() {
        // The lazy fill changes the bean on read and keeps the created instance; after
        // setInfo(null), the next getInfo call stores and returns a fresh empty InfoBean.
        if (info == null)
            info = new InfoBean();
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public SubmitOrderBean.Order getOrder() {
        return order;
    }

    public void setOrder(SubmitOrderBean.Order order) {
        this.order = order;
    }

    /**
     * Fallbacks differ per field: using_time gives "0", order_amount "0.0", standard "未知", and
     * credits and coin give ""; for example an unset order_amount reads as "0.0", while "12.5" is
     * returned unchanged.
     */
    public static class InfoBean {

        private String credits;
        private String using_time;
        private String order_amount;
        private String standard;
        private String coin;

        public String getCredits() {
            if (TextUtils.isEmpty(credits))
                return "";
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getUsing_time() {
            if (TextUtils.isEmpty(using_time))
                return "0";
            return using_time;
        }

        public void setUsing_time(String using_time) {
            this.using_time = using_time;
        }

        public String getOrder_amount() {
            if (TextUtils.isEmpty(order_amount))
                return "0.0";
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getStandard() {
            if (TextUtils.isEmpty(standard))
                return "未知";
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getCoin() {
            if (TextUtils.isEmpty(coin))
                return "";
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
