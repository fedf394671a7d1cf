/*
 * Holds a list of third-party goods in data, each with title, image, price, volume, a nested
 * coupon text and shop name. Compared with ThreeMallGoodsDetailBean, goods_id and return_credits
 * are ints here, and has_buy is a boxed Integer.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * Goods details of the third-party mall.
 */
public class ThreeMallGoodsDetailNewBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goods_title;
        private String goods_img;
        private String short_name;
        private int return_credits;
        private String goods_money;
        private String volume;
        private CouponBean coupon;
        /**
         * has_buy can be null, and unboxing it into an int throws NullPointerException, so check
         * it before comparing.
         */
        private Integer has_buy;
        private String shop_name;
        /**
         * goods_id is an int while search_id is a string. Passing goods_id where
         * ThreeMallGoodsDetailBean's string goods_id is expected needs String.valueOf.
         */
        private int goods_id;
        private String search_id;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getShort_name() {
            return short_name;
        }

        public int getReturn_credits() {
            return return_credits;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getVolume() {
            return volume;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public Integer getHas_buy() {
            return has_buy;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getSearch_id() {
            return search_id;
        }

        public static class CouponBean {

            private String coupon_info;

            public String getCoupon_info() {
                return coupon_info;
            }
        }
    }
}
