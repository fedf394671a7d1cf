/*
 * Holds the group panic-buy block: a show status, a title image, a subtitle and goods with price
 * and image strings. The outer class wraps one DataBean, so callers first unwrap it with
 * getData().
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 团抢购商品
 */
public class PanicGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int defaults to 0, so a status that is not filled is never 1.
         */
        private int status;//1: 展示
        private String title;//标题图片
        private String subtitle;
        private List<GoodsBean> goods;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String price;
            private String image;

            public String getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
