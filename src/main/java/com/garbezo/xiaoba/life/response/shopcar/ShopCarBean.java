/*
 * Models the cart list from the server. Each DataBean is one store group that pairs a StoreBean
 * with its list of GoodsBean lines. GoodsBean keeps total as an int and marketprice and credit as
 * doubles, which are the types the top-level GoodsInfo uses for count, price and credit. The
 * remaining fields are strings or raw codes.
 */
package com.garbezo.xiaoba.life.response.shopcar;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 购物车列表（data为按店铺分组的数组）
 */
public class ShopCarBean extends JavaBean {

    /**
     * One store group; store and goods are null until filled.
     */
    public static class DataBean extends JavaBean {
        private StoreBean store;
        /**
         * getGoods returns this list itself, so removing or adding an entry through it changes the
         * group.
         */
        private List<GoodsBean> goods;

        public StoreBean getStore() {
            return store;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class StoreBean extends JavaBean {
            private String id;
            private String storename;
            /**
             * Test with instanceof List or instanceof String before use; the declared type gives
             * no guarantee of either.
             */
            private Object active_content; // 活动内容，列表或单个字符串

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public Object getActive_content() {
                return active_content;
            }

            public void setActive_content(Object active_content) {
                this.active_content = active_content;
            }
        }

        /**
         * One cart line as received. Codes and stock values stay strings, while quantity and
         * amounts are numeric.
         */
        public static class GoodsBean extends JavaBean {
            private String goodsid;
            private String storeid;
            private String title;
            private String thumb;
            /**
             * Quantity as an int; stock is a String, so checking against it needs parsing. For
             * example, Integer.parseInt("5") gives 5, and a total of 6 exceeds it.
             */
            private int total; // 数量
            /**
             * Primitive double, so an absent value reads 0.0 rather than null, as does credit
             * below.
             */
            private double marketprice;
            private double credit;
            private String stock;
            private String optionid;
            private String optiontitle;
            private String specs;
            /**
             * Option-level stock, kept separately from stock; it has only a getter.
             */
            private String optionstock;
            /**
             * type and status are raw codes with no meaning attached in this class; compare them
             * with equals on a literal to stay safe against null.
             */
            private String type;
            private String status;
            private String is_self_support;

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public double getCredit() {
                return credit;
            }

            public void setCredit(double credit) {
                this.credit = credit;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getOptionid() {
                return optionid;
            }

            public String getOptiontitle() {
                return optiontitle;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public String getOptionstock() {
                return optionstock;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_self_support() {
                return is_self_support;
            }

            public void setIs_self_support(String is_self_support) {
                this.is_self_support = is_self_support;
            }
        }
    }
}
