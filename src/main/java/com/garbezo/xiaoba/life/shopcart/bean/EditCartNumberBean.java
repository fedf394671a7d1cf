package com.garbezo.xiaoba.life.shopcart.bean;

/**
 * Reply to a cart quantity or selection change.
 */
public class EditCartNumberBean {

    public static class DataBean {

        /** New total price of the selected goods. */
        private String cart_total;
        /** Stock left, sent when the requested quantity was refused. */
        private int inventory;

        public String getCart_total() {
            return cart_total;
        }

        public int getInventory() {
            return inventory;
        }
    }
}
