/*
 * Gson parses one page of point records into DataBean, which holds the list of rows and the
 * last_page value as the reply gives it. Each ListBean mixes server fields with three display
 * fields that the app sets after parsing. orderNo has no setter, so it changes only through
 * parsing, while the other server fields can also be overwritten by their setters.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Holds no fields; it only groups DataBean and ListBean.
 */
public class AssetsIntegralListBean {

    /**
     * One page of point records.
     */
    public static class DataBean {
        private List<ListBean> list;
        /**
         * The field name matches the JSON key, so no annotation is needed; it reads 0 when absent.
         */
        private int last_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * One point record; date, time and showDate are filled in on the device for the list headers.
         */
        public static class ListBean {
            private String typeName;
            private String content;
            /**
             * credits and nowCredits are doubles: a missing value reads 0.0, and String.valueOf
             * shows 5 as "5.0".
             */
            private double credits;
            private double nowCredits;
            private String createTime;
            private String orderNo;
            /**
             * Stays false after parsing until setShowDate runs.
             */
            private boolean showDate;
            private String date;
            private String time;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public double getCredits() {
                return credits;
            }

            public void setCredits(double credits) {
                this.credits = credits;
            }

            public double getNowCredits() {
                return nowCredits;
            }

            public void setNowCredits(double nowCredits) {
                this.nowCredits = nowCredits;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public boolean getShowDate() {
                return showDate;
            }

            public void setShowDate(boolean showDate) {
                this.showDate = showDate;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
