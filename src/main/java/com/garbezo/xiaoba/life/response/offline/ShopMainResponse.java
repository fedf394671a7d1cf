/*
 * Holds a shop's home-page header: ShopMainData pairs a ShopDetailSet, with name, logo, background
 * image, favourite count and state, and rating, with a GoodsTotal of three goods counts. The outer
 * class declares no fields and only groups these types.
 */
package com.garbezo.xiaoba.life.response.offline;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 线上店铺主页
 */
public class ShopMainResponse extends JavaBean {

    public static class ShopMainData extends JavaBean {
        private ShopDetailSet set;
        /**
         * goods_total has only a getter and stays null if nothing filled it.
         */
        private GoodsTotal goods_total;

        public ShopDetailSet getSet() {
            return set;
        }

        public GoodsTotal getGoods_total() {
            return goods_total;
        }
    }

    public static class ShopDetailSet extends JavaBean {
        private String storename;
        private String logo;
        private String img; // 背景图
        private String collection; // 收藏数
        /**
         * favorite is a string here, not an int as in ShopDetailResponse.SetBean, so compare it
         * with "1".equals(favorite); a null value then reads as not favourited.
         */
        private String favorite; // 是否收藏 0,否 1,是
        private String star;

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getImg() {
            return img;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }

    public static class GoodsTotal extends JavaBean {
        /**
         * The three totals are strings; parse each, after a null check, before using it as a
         * number.
         */
        private String all_total;
        private String isrecom_total;
        private String isnew_total;

        public String getAll_total() {
            return all_total;
        }

        public String getIsrecom_total() {
            return isrecom_total;
        }

        public String getIsnew_total() {
            return isnew_total;
        }
    }
}
