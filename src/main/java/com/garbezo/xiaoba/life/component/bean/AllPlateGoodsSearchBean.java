/*
 * Holds one page of goods search results. data wraps the list of goods together with request_id
 * and ops_request_misc, which this class only stores. Each ListBean holds one item's display text,
 * prices, flags and ids. Some fields have setters, so a caller can change an item after reading
 * it; the others can only be read.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * A page of goods found across all platforms.
 */
public class AllPlateGoodsSearchBean {

    /**
     * Null when nothing filled it; getData's callers check before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Kept as given; nothing here reads it.
         */
        private String request_id;
        private String ops_request_misc;

        public List<ListBean> getList() {
            return list;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getOps_request_misc() {
            return ops_request_misc;
        }

        /**
         * One item found; nothing here checks how its fields relate.
         */
        public static class ListBean {

            private String thumb;
            private String short_name;
            /**
             * Credits, prices and sales are kept as text, so any arithmetic needs parsing by the
             * caller first.
             */
            private String return_credits;
            private String activity_min_price;
            private String sales_volume;
            private int is_typ_goods;
            private int activity_main_id;
            private String name;
            /**
             * Primitive ints read 0 when absent, which looks the same as a real 0.
             */
            private int discount;
            private String requirements;
            private int postage_free;
            /**
             * is_new and has_buy are Integer, so an absent value is null; unboxing either into an
             * int throws a NullPointerException.
             */
            private Integer is_new;
            private Integer has_buy;
            private String shop_name;
            /**
             * shop_id, self_id and id are separate ids with no relation checked here.
             */
            private int shop_id;
            private int self_id;
            private int id;
            /**
             * A String kept per item, separate from the page's request_id.
             */
            private String search_id;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getReturn_credits() {
                return return_credits;
            }

            public void setReturn_credits(String return_credits) {
                this.return_credits = return_credits;
            }

            public String getActivity_min_price() {
                return activity_min_price;
            }

            public void setActivity_min_price(String activity_min_price) {
                this.activity_min_price = activity_min_price;
            }

            public String getSales_volume() {
                return sales_volume;
            }

            public void setSales_volume(String sales_volume) {
                this.sales_volume = sales_volume;
            }

            public int getIs_typ_goods() {
                return is_typ_goods;
            }

            public int getActivity_main_id() {
                return activity_main_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getDiscount() {
                return discount;
            }

            public String getRequirements() {
                return requirements;
            }

            public void setRequirements(String requirements) {
                this.requirements = requirements;
            }

            public int getPostage_free() {
                return postage_free;
            }

            public Integer getIs_new() {
                return is_new;
            }

            public Integer getHas_buy() {
                return has_buy;
            }

            /**
             * Only has_buy, of the two Integer flags, can be changed after reading.
             */
            public void setHas_buy(Integer has_buy) {
                this.has_buy = has_buy;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public int getShop_id() {
                return shop_id;
            }

            public int getSelf_id() {
                return self_id;
            }

            public int getId() {
                return id;
            }

            /**
             * The id can be replaced, while shop_id and self_id have no setter.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getSearch_id() {
                return search_id;
            }

            public void setSearch_id(String search_id) {
                this.search_id = search_id;
            }
        }
    }
}
