/*
 * Gson fills one page of records into list. Each AssetsNumberInfo row carries both coin fields
 * (coin, nowCoin) and balance fields (balance, afterBalance), so one class serves both record
 * kinds. Any field a reply leaves out keeps its default: 0 for numbers and null for strings. Only
 * showDate, date and time have setters; every other field changes only through parsing.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * One page of balance or coin records.
 */
public class AssetsNumberBean {
    /**
     * Null, not empty, when the reply has no list key.
     */
    private List<AssetsNumberInfo> list;

    public List<AssetsNumberInfo> getList() {
        return list;
    }

    /**
     * One balance or coin record; date, time and showDate are filled in on the device for the list headers.
     */
    public static class AssetsNumberInfo {
        private int id;
        private double coin;
        private double nowCoin;
        private double balance;
        private double afterBalance;
        /**
         * An int code kept beside transactionTypeName; a reply without it reads 0.
         */
        private int transactionType;
        private String transactionTypeName;
        private String typeName;
        /**
         * A plain String here, while PTAssetsNumberBean parses its child_type as an object.
         */
        private String childType;
        private String content;
        private String createTime;
        private String orderNo;
        private String relationOrder;
        private String remark;
        /**
         * headUrl through name are optional details; absent keys leave them null, so anything
         * reading them must handle null.
         */
        private String headUrl;
        private String username;
        private String nickname;
        private String mobile;
        private String name;
        private boolean showDate;
        private String date;
        private String time;

        public int getId() {
            return id;
        }

        public double getCoin() {
            return coin;
        }

        public double getNowCoin() {
            return nowCoin;
        }

        public double getBalance() {
            return balance;
        }

        public double getAfterBalance() {
            return afterBalance;
        }

        public int getTransactionType() {
            return transactionType;
        }

        public String getTransactionTypeName() {
            return transactionTypeName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getChildType() {
            return childType;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRelationOrder() {
            return relationOrder;
        }

        public String getRemark() {
            return remark;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        /**
         * Boolean getter named with get rather than is; it reads false until setShowDate runs.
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
