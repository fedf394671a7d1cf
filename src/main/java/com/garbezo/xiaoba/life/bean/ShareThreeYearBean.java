/*
 * Nests the share title, subtitle and image in a DataBean with getters only; the outer class has
 * no fields.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * Share content of the three-year plan page.
 */
public class ShareThreeYearBean {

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
