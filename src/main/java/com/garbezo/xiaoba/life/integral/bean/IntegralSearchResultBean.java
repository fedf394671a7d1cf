/*
 * Holds one page of points-mall goods found by a search, as a list of entries whose values are all
 * read-only here.
 */
package com.garbezo.xiaoba.life.integral.bean;

import java.util.List;

/**
 * One page of points-mall goods found by a search.
 */
public class IntegralSearchResultBean {

    /**
     * Has no initializer or setter in this class, so it stays null unless filled from outside;
     * check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Sales, city and price are kept as strings, and only postage_free is numeric.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String thumb;
        private String sales_volume;
        private String ship_city;
        private String self_id; // "0" or empty: not sold by the platform itself
        private int postage_free; // 1: 包邮
        /**
         * Lowest activity price as text; parse it before doing any arithmetic.
         */
        private String activity_min_price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public String getShip_city() {
            return ship_city;
        }

        public String getSelf_id() {
            return self_id;
        }

        public int getPostage_free() {
            return postage_free;
        }

        public String getActivity_min_price() {
            return activity_min_price;
        }
    }
}
