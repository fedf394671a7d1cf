package com.garbezo.xiaoba.life.mine.bean;

/**
 * How many goods and shops the member has in favourites.
 */
public class CollectStatisticsBean {

    public static class DataBean {
        private int goods_count;
        private int shop_count;

        public int getGoods_count() {
            return goods_count;
        }

        public int getShop_count() {
            return shop_count;
        }
    }
}
