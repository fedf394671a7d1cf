/*
 * Holds a balance snapshot in the nested DataBean. The outer class has no members of its own, so a
 * DataBean is created and read without any outer instance; nowBalance is a double, while income
 * and expend are strings.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * The balance account: balance, income and expense.
 */
public class BalanceInfoBean {

    public static class DataBean {

        private double nowBalance;
        private String income;
        private String expend;
        private String is_simple;

        public double getNowBalance() {
            return nowBalance;
        }

        public String getIncome() {
            return income;
        }

        public String getExpend() {
            return expend;
        }

        public String getIs_simple() {
            return is_simple;
        }
    }
}
