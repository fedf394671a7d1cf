/*
 * Wraps one result string that holds rich-text rule content.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 规则说明（富文本）
 */
public class InvestmentGuideBean {

    public static class DataBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
