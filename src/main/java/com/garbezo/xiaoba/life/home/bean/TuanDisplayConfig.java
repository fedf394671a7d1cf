/*
 * Holds the display config for the home group-buy block, wrapped in one DataBean: a display flag,
 * a subtitle and an advert string.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 首页拼团模块的展示配置
 */
public class TuanDisplayConfig {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int defaults to 0, so a flag that is not filled is never 1.
         */
        private int display;//1: 展示
        private String subtitle;
        private String advertis;

        public int getDisplay() {
            return display;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getAdvertis() {
            return advertis;
        }
    }
}
