/*
 * Carries the points-mall share settings, a title, subtitle and share image reference, each a
 * String read through its getter; the class has no setters.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 积分商城分享配置
 */
public class CreditsShopShareConfigBean {

    public static class DataBean {
        private String title;
        private String subtitle;
        private String share_image;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getShare_image() {
            return share_image;
        }
    }
}
