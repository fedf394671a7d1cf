/*
 * Wraps the points-mall header background setting in a single String field, result, inside
 * DataBean.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 积分商城顶部背景图配置
 */
public class BackgroundImageBean {

    public static class DataBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
