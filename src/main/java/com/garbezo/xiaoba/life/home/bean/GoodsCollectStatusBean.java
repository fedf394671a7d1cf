/*
 * Holds a product's favorite status as a String result inside DataBean.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 商品收藏状态
 */
public class GoodsCollectStatusBean {

    public static class DataBean {
        private String result;//1: 已收藏

        public String getResult() {
            return result;
        }
    }
}
