/*
 * Carries one day of a member's browsing history: a date plus the items seen that day. Both
 * classes expose only getters, so other code cannot change the values once the object is filled.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * The goods a member looked at on one day.
 */
public class FootprintBean {
    /**
     * The date is kept as text, as received; no format is enforced here.
     */
    private String date;
    private List<FootprintInfo> list;

    public String getDate() {
        return date;
    }

    public List<FootprintInfo> getList() {
        return list;
    }

    /**
     * One viewed goods item.
     */
    public static class FootprintInfo {
        private String goods_id;
        private String goods_img;
        private String goods_title;
        /**
         * Money and credits are strings, so callers must parse them before any arithmetic.
         */
        private String goods_money;
        private String return_credits;
        private int goods_type;
        private String short_name;
        private String search_id;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getSearch_id() {
            return search_id;
        }
    }
}
