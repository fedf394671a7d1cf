/*
 * Holds the points records read from the server, each naming the goods, its goods type, the
 * credits returned and the creation time; values are only read through getters.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * The member's points records from mall orders.
 */
public class ThreeMallIntegralListBean {
    private List<ThreeMallIntegralListInfo> list;

    public List<ThreeMallIntegralListInfo> getList() {
        return list;
    }

    /**
     * Points of one order goods item.
     */
    public static class ThreeMallIntegralListInfo {
        private String goods_title;
        private int goods_type;
        /**
         * Credits are kept as text, so callers must parse them before any arithmetic.
         */
        private String return_credits;
        private String created_at;

        public String getGoods_title() {
            return goods_title;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
