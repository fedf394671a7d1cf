/*
 * Describes one channel entry for home navigation, with an int id, a title and a subtitle, all
 * read through getters.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 首页运营频道导航
 */
public class HomeChannelNavListBean {

    public static class ChannelNavListInfo {
        private int id;
        private String title;
        private String sub_title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }
    }
}
