/*
 * Gson parses one page of power value records into DataBean.list. The ListBean fields keep the
 * reply's snake_case keys as their names, so no annotations are needed, and all four server values
 * stay Strings exactly as sent. showDate, date and time are the only settable fields.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Holds no fields; it only groups the nested beans.
 */
public class AssetsPowerListBean {

    /**
     * One page of power value records.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One power value record; date, time and showDate are filled in on the device for the list headers.
         */
        public static class ListBean {
            private String power_value_type;
            /**
             * A String, so any arithmetic needs parsing first; a missing key leaves it null.
             */
            private String power_value;
            private String order_no;
            private String created_at;
            private boolean showDate;
            private String date;
            private String time;

            public String getPower_value_type() {
                return power_value_type;
            }

            public String getPower_value() {
                return power_value;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getCreated_at() {
                return created_at;
            }

            /**
             * False after parsing until setShowDate is called.
             */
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
