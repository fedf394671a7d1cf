/*
 * Describes a page of balance transfers in which each record carries its own amount, the received
 * and sent totals of its month, and the other member's nickname and picture through Relation.
 * Every field is read-only and null or zero until populated; the list is handed out without a
 * copy.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * One page of balance transfers.
 */
public class TransferRecordBean {
    private List<RecordList> list;

    public List<RecordList> getList() {
        return list;
    }

    public static class RecordList {
        private int id;
        /** 3 received, otherwise sent. */
        private int transactionType;
        /**
         * Held as text like income and expend, so sums need parsing.
         */
        private String balance;
        private String content;
        private String remark;
        private String relationOrder;
        private String createTime;
        /** Total received in the month of this record. */
        private String income;
        /** Total sent in the month of this record. */
        private String expend;
        /**
         * name and mobile sit on the record itself, apart from the nickname and picture held in
         * relation.
         */
        private String name;
        private String mobile;
        /**
         * May be null like every other object field here; getRelation returns it unchecked.
         */
        private Relation relation;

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

        public String getIncome() {
            return income;
        }

        public String getExpend() {
            return expend;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public Relation getRelation() {
            return relation;
        }
    }

    /**
     * The other member of the transfer.
     */
    public static class Relation {
        private String nickname;
        private String headPic;

        public String getNickname() {
            return nickname;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
