/*
 * Pairs a shop's free-shipping activity with its goods: DataBean carries an ActivityBean holding
 * the spend threshold and end time, and a list of GoodsBean rows with id, name, thumbnail and
 * activity price.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺包邮活动及其商品
 */
public class FreePosterGoodsBean {

    public static class DataBean {
        private ActivityBean activity;
        private List<GoodsBean> goods;

        public ActivityBean getActivity() {
            return activity;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class ActivityBean {
            /**
             * The threshold is a String amount, so parse it before comparing it with a cart total,
             * and expect null when it is not set.
             */
            private String amount_requirements;
            private String end_time;

            public String getAmount_requirements() {
                return amount_requirements;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        public static class GoodsBean {
            private String id;
            private String name;
            private String thumb;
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

            public String getActivity_min_price() {
                return activity_min_price;
            }
        }
    }
}
