/*
 * Holds the order counts for the mine page in a nested DataBean; the outer class has no fields.
 * The first five counts are ints, the remaining counts are Integers, and now_coin is a string.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * Order counts by state for the mine page (mall, group buying and collage orders).
 */
public class OrderStatisticsBean {

    public static class DataBean {

        /**
         * These five int counts read as 0 when unset.
         */
        private int pending_payment;
        private int paid;
        private int shipped;
        private int confirmed_receipts;
        private int refund_apply_count;
        /**
         * Kept as a string, unlike the numeric counts around it.
         */
        private String now_coin;
        /**
         * From here the counts are Integer, so an absent value stays null. Auto-unboxing such a
         * value into an int, for example when it is passed where an int is expected, throws
         * NullPointerException.
         */
        private Integer paying;
        private Integer pending;
        private Integer success;
        private Integer failed;
        /**
         * The collage_ counts are kept separately from paying, pending, success and failed above,
         * even where the suffixes match.
         */
        private Integer collage_paying;
        private Integer collage_pending;
        private Integer collage_yes;
        private Integer collage_no;
        private Integer collage_failed;

        public int getPending_payment() {
            return pending_payment;
        }

        public int getPaid() {
            return paid;
        }

        public int getShipped() {
            return shipped;
        }

        public int getConfirmed_receipts() {
            return confirmed_receipts;
        }

        public int getRefund_apply_count() {
            return refund_apply_count;
        }

        public String getNow_coin() {
            return now_coin;
        }

        public Integer getPaying() {
            return paying;
        }

        public Integer getPending() {
            return pending;
        }

        public Integer getSuccess() {
            return success;
        }

        public Integer getFailed() {
            return failed;
        }

        public Integer getCollage_paying() {
            return collage_paying;
        }

        public Integer getCollage_pending() {
            return collage_pending;
        }

        public Integer getCollage_yes() {
            return collage_yes;
        }

        public Integer getCollage_no() {
            return collage_no;
        }

        public Integer getCollage_failed() {
            return collage_failed;
        }
    }
}
