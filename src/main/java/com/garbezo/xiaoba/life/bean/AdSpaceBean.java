/*
 * Holds an ad space as read-only nested data. The space holds a list of AdSpaceInfo entries, and
 * each entry holds key/value Param pairs. Every field has only a getter, so nothing in these
 * classes changes a value after creation.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

/**
 * An ad space: whether third-party ads are on, its type and the ads placed in it with their
 * parameters.
 */
public class AdSpaceBean {

    private boolean third_ad_status;
    private boolean is_tripartite_ad;
    private String type;
    /**
     * Null until assigned, because nothing here defaults it to an empty list, so check before
     * iterating.
     */
    private List<AdSpaceInfo> ad_list;

    public boolean isThird_ad_status() {
        return third_ad_status;
    }

    public boolean isIs_tripartite_ad() {
        return is_tripartite_ad;
    }

    public String getType() {
        return type;
    }

    public List<AdSpaceInfo> getAd_list() {
        return ad_list;
    }

    public static class AdSpaceInfo {

        private String images_type;
        private String img_url;
        private String href;
        /**
         * Like ad_list, this is null until assigned.
         */
        private List<Param> ad_parameter;

        public String getImages_type() {
            return images_type;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getHref() {
            return href;
        }

        public List<Param> getAd_parameter() {
            return ad_parameter;
        }

        /**
         * One key/value pair of an ad. Both parts are strings, so numeric values arrive as text
         * and need parsing.
         */
        public static class Param {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
