package com.garbezo.xiaoba.life.threeyear.bean;

/**
 * A withdrawal just applied for.
 */
public class WithdrawalBean {

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
