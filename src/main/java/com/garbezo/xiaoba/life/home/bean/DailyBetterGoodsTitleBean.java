/*
 * Holds one navigation tab for the daily good-goods page as a label to show and a value string,
 * both read through getters.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 每日好货的导航标题
 */
public class DailyBetterGoodsTitleBean {

    public static class DataBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
