/*
 * Holds one third-party goods detail as flat getter-only fields, plus a coupon object, a list of
 * gallery image strings and a list of detail pictures with their sizes. Money, scores and volume
 * are strings, while has_buy, is_collection, free_shipment, goods_type and freight are ints; none
 * of the fields has a setter.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * A goods detail of the third-party mall.
 */
public class ThreeMallGoodsDetailBean {

    private String goods_id;
    private String short_name;
    private String search_id;
    private String goods_img;
    private String goods_title;
    /**
     * coupon_amount sits beside the nested coupon's coupon_price; they are separate fields, and
     * nothing here keeps them equal.
     */
    private String coupon_amount;
    private int has_buy;
    private String return_credits;
    /**
     * goods_money and goods_original_money are strings. A saving from "79.00" down to "59.00" is
     * 79.00 − 59.00 = 20.00 only after parsing both.
     */
    private String goods_money;
    private String volume;
    private int goods_type;
    private String goods_original_money;
    private List<String> goods_imgs;
    private Coupon coupon;
    /**
     * freight is an int, so it cannot hold a fractional fee and reads 0 when unset.
     */
    private int freight;
    private int free_shipment;
    private String shop_logo;
    private String shop_name;
    /**
     * dsr_score, service_score and ship_score are strings; comparing them numerically needs
     * parsing.
     */
    private String dsr_score;
    private String service_score;
    private String ship_score;
    private List<DetailPics> detail_pics;
    private int is_collection;
    private String cat_leaf_name;
    private String collection_id;
    private String item_url;
    private String coupon_url;
    private String video;
    private String platform_id;

    public String getGoods_id() {
        return goods_id;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSearch_id() {
        return search_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public int getHas_buy() {
        return has_buy;
    }

    public String getReturn_credits() {
        return return_credits;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getVolume() {
        return volume;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getGoods_original_money() {
        return goods_original_money;
    }

    public List<String> getGoods_imgs() {
        return goods_imgs;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public int getFreight() {
        return freight;
    }

    public int getFree_shipment() {
        return free_shipment;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getDsr_score() {
        return dsr_score;
    }

    public String getService_score() {
        return service_score;
    }

    public String getShip_score() {
        return ship_score;
    }

    public List<DetailPics> getDetail_pics() {
        return detail_pics;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public String getCat_leaf_name() {
        return cat_leaf_name;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public String getVideo() {
        return video;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    /**
     * height and width are ints that read 0 when unset. Scaling by their ratio needs a float cast,
     * because int division makes 750/1500 equal 0, and it needs a zero check.
     */
    public static class DetailPics {

        private int height;
        private int width;
        private String img;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * Coupon keeps its price and validity times as strings, so checking whether a coupon is
     * current needs the times parsed.
     */
    public static class Coupon {

        private String coupon_price;
        private String coupon_start_time;
        private String coupon_end_time;

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }
    }
}
