package com.garbezo.xiaoba.life.mine.bean;

/**
 * Balance of the member's card bag, as shown on the mine page.
 */
public class CardBagBalanceBean {

    public static class DataBean {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
