/*
 * Holds one page of goods search results: the paging counters last_page, per_page, current_page
 * and total, plus the list of GoodsSearchInfo items. GoodsSearchInfo describes one item with its
 * shop, shipping origin, postage settings, an activity price range kept as strings, sales volume,
 * discount and a TYP flag. Both classes are plain holders with no checks: int fields read 0 when
 * never set, and list stays null until setList is called.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

public class GoodsSearchBean {
    /**
     * The four counters are stored independently; none is derived from another, so total and
     * per_page need not agree with the size of list.
     */
    private int last_page;
    private int per_page;
    private int current_page;
    private int total;
    /**
     * list stays null until setList runs; no empty list is substituted.
     */
    private List<GoodsSearchInfo> list;

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsSearchInfo> getList() {
        return list;
    }

    public void setList(List<GoodsSearchInfo> list) {
        this.list = list;
    }

    public static class GoodsSearchInfo {
        private int id;
        private String name;//名字
        private String thumb;//缩略图
        /**
         * Prices are strings, so they must be parsed before arithmetic or numeric comparison;
         * compared as strings, "9.00" sorts after "10.00" because '9' is greater than '1'.
         */
        private String activity_min_price;//活动最小价格
        private String activity_max_price;//活动最大价格
        private String shop_name;//店铺名字

        public int getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        /**
         * sales_volume is an int and reads 0 when unset, so zero sales and a missing value look
         * the same.
         */
        private int sales_volume;
        private int shop_id;//店铺id
        private String ship_city;//市
        private String ship_province;//省
        /**
         * postage, postage_mode and postage_free are stored separately and nothing here reconciles
         * them, so code reading postage also has to consult the other two.
         */
        private String postage;//邮费
        private int postage_mode;//邮费模式: 0-固定邮费, 1-运费模版
        private int postage_free;//包邮: 0-不包邮 1-包邮


        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        /**
         * discount and is_typ_goods are ints that likewise read 0 when unset, which cannot be told
         * apart from an explicit 0.
         */
        private int discount;


        public int getIs_typ_goods() {
            return is_typ_goods;
        }

        public void setIs_typ_goods(int is_typ_goods) {
            this.is_typ_goods = is_typ_goods;
        }

        //TYP商品标识：1-是 ， 0-否
        private int is_typ_goods;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShip_city() {
            return ship_city;
        }

        public void setShip_city(String ship_city) {
            this.ship_city = ship_city;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getActivity_max_price() {
            return activity_max_price;
        }

        public void setActivity_max_price(String activity_max_price) {
            this.activity_max_price = activity_max_price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivity_min_price() {
            return activity_min_price;
        }

        public void setActivity_min_price(String activity_min_price) {
            this.activity_min_price = activity_min_price;
        }

        public String getShip_province() {
            return ship_province;
        }

        public void setShip_province(String ship_province) {
            this.ship_province = ship_province;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public int getPostage_mode() {
            return postage_mode;
        }

        public void setPostage_mode(int postage_mode) {
            this.postage_mode = postage_mode;
        }

        public int getPostage_free() {
            return postage_free;
        }

        public void setPostage_free(int postage_free) {
            this.postage_free = postage_free;
        }


    }
}
