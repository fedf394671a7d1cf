/*
 * Holds a shop's sales count as one int.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 店铺的销售统计
 */
public class ShopperStatusBean {

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
