/*
 * Lists recommended goods in DataBean, each with id, minimum price, thumbnail, name and a nested
 * stats object. Sales volume sits one level deeper than in GoodsListBean, so reading it goes
 * through getStats(), which may be null.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * Recommended goods.
 */
public class RecommendGoodsListBean {

    public static class DataBean {

        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String goods_id;
            /**
             * min_price is a string and needs parsing before any numeric comparison.
             */
            private String min_price;
            private StatsBean stats;
            private String thumb;
            private String name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getMin_price() {
                return min_price;
            }

            public StatsBean getStats() {
                return stats;
            }

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public static class StatsBean {

                private int sales_volume;

                public int getSales_volume() {
                    return sales_volume;
                }
            }
        }
    }
}
