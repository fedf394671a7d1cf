/*
 * Holds one page of points-mall goods plus the last page number. Each entry has a points cost, the
 * points still missing and a stock count, and together these decide whether an item can be
 * exchanged or shows as sold out. Ids, shop ids and most counts are strings.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 积分商城商品列表
 */
public class IntegralGoodsBean {

    public static class DataBean {
        private int last_page;
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String thumb;
            /**
             * Boxed Double rather than a string price, so it can be null, and unboxing a null
             * throws NullPointerException.
             */
            private Double activity_min_price;//所需积分
            /**
             * This is text, not a number, so a check for zero needs either parsing or a text
             * compare. A text compare with "0" fails on "0.00", while parsing both gives 0.0.
             */
            private String diff_credits;//还差的积分，0 表示可兑换
            private String exchange_num;
            /**
             * Also text; a text compare with "0" misses forms such as "00", which parsing treats
             * as 0.
             */
            private String inventory;//0 表示已售完
            private String postage_free;
            private String ship_province;
            /**
             * A string here, though SpikeActivityGoodsBean declares self_id as an int.
             */
            private String self_id;
            private String shop_id;
            private String shop_name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public Double getActivity_min_price() {
                return activity_min_price;
            }

            public String getDiff_credits() {
                return diff_credits;
            }

            public String getExchange_num() {
                return exchange_num;
            }

            public String getInventory() {
                return inventory;
            }

            public String getPostage_free() {
                return postage_free;
            }

            public String getShip_province() {
                return ship_province;
            }

            public String getSelf_id() {
                return self_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }
        }
    }
}
