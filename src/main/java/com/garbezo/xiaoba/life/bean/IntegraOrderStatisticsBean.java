/*
 * Nests the four order counts of the credits mall in a DataBean with getters only; the outer class
 * has no fields.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * Order counts of the credits mall by state.
 */
public class IntegraOrderStatisticsBean {

    public static class DataBean {

        /**
         * The counts are plain ints, so a count that was never set reads as 0 rather than null.
         */
        private int wait_pay_order_num;
        private int wait_send_order_num;
        private int wait_receive_order_num;
        private int wait_evaluate_order_num;

        public int getWait_pay_order_num() {
            return wait_pay_order_num;
        }

        public int getWait_send_order_num() {
            return wait_send_order_num;
        }

        public int getWait_receive_order_num() {
            return wait_receive_order_num;
        }

        public int getWait_evaluate_order_num() {
            return wait_evaluate_order_num;
        }
    }
}
