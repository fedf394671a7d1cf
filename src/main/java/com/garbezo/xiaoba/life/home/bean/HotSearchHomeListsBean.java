/*
 * Holds one hot-search ranking: a classify name and its entries. Each entry carries a title, a
 * label, an image, a small badge label, an int type, a url, a random flag and a keyword list.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 首页热搜榜单
 */
public class HotSearchHomeListsBean {
    private String classify_name;
    private List<HotSearchBean> hot_search;

    public String getClassify_name() {
        return classify_name;
    }

    public List<HotSearchBean> getHot_search() {
        return hot_search;
    }

    public static class HotSearchBean {
        private String title;
        private String label;
        private String image;
        /**
         * The badge is a free string; the listed values are only documented, so other strings can
         * still arrive.
         */
        private String small_label;//new / promotion / hot / burst
        private int type;
        private String url;
        /**
         * Kept as text, not a boolean, so it must be checked by comparing its content.
         */
        private String is_random;
        /**
         * Holds several keywords for each entry; it is null if not filled.
         */
        private List<String> key_words;

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public String getImage() {
            return image;
        }

        public String getSmall_label() {
            return small_label;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getIs_random() {
            return is_random;
        }

        public List<String> getKey_words() {
            return key_words;
        }
    }
}
