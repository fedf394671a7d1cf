/*
 * Holds one category of the hot-search rankings read from the server: the category name and its
 * ordered entries. Each entry carries display texts, a picture and, by its type, either a url to
 * open or key words to search, all read back through getters only.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * One hot-search ranking: its category name and its entries.
 */
public class HotSearchListsBean {
    private String classify_name;
    /**
     * Inside this file HotSearchBean means the nested class below, which shadows the top-level
     * HotSearchBean of the same package.
     */
    private List<HotSearchBean> hot_search;

    public String getClassify_name() {
        return classify_name;
    }

    public List<HotSearchBean> getHot_search() {
        return hot_search;
    }

    /**
     * One ranking entry: title, label, picture and where it leads (type and url, or key words
     * searched).
     */
    public static class HotSearchBean {
        private int type;
        private String title;
        private String label;
        private String small_label;
        private String image;
        private String url;
        private String is_random;
        private List<String> key_words;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public String getSmall_label() {
            return small_label;
        }

        public String getImage() {
            return image;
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
