/*
 * Holds the points-goods detail reply. It carries a button status code, a points-difference string
 * and a list of recommended goods, each with an id, a thumbnail and a minimum activity price. The
 * outer class only groups the nested types, and every value is read through getters.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 积分商品详情的兑换按钮状态与推荐商品
 */
public class GoodsDetailRecommendedBean {

    public static class DataBean {
        private int buttonStatusCode;
        /**
         * Stored as text, so comparing it against zero needs parsing first.
         */
        private String differencePoint;
        private List<RecommendedBean> recommended;

        public int getButtonStatusCode() {
            return buttonStatusCode;
        }

        public String getDifferencePoint() {
            return differencePoint;
        }

        public List<RecommendedBean> getRecommended() {
            return recommended;
        }

        public static class RecommendedBean {
            private int id;
            private String thumb;
            private String activity_min_price;

            public int getId() {
                return id;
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
