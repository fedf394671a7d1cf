/*
 * Holds a page of balance records as read-only rows, plus three writable display fields per row
 * that the list screen sets after loading. None of the getters check for null, so the list and
 * each object field are null until populated.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * One page of balance records.
 */
public class RecordListBean {
    /**
     * Null when no page was set; getList returns it as is, without a copy.
     */
    private List<RecordList> list;

    public List<RecordList> getList() {
        return list;
    }

    /**
     * One balance record; date, time and showDate are filled in on the device for the list headers.
     */
    public static class RecordList {
        private int id;
        private int transactionType;
        private String balance;
        private String content;
        private String remark;
        private String relationOrder;
        private String createTime;
        /**
         * Defaults to false and changes only through setShowDate, so a header shows only for rows
         * the caller marks.
         */
        private boolean showDate;
        /**
         * Both date and time stay null until set, since no getter derives them from createTime.
         */
        private String date;
        private String time;

        public int getId() {
            return id;
        }

        public int getTransactionType() {
            return transactionType;
        }

        public String getBalance() {
            return balance;
        }

        public String getContent() {
            return content;
        }

        public String getRemark() {
            return remark;
        }

        public String getRelationOrder() {
            return relationOrder;
        }

        public String getCreateTime() {
            return createTime;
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
