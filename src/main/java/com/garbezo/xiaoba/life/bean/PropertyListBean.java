/*
 * Holds one page of property notices together with the number of the last page; each notice has a
 * type code, a creation time and content, all read through getters only.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

/**
 * A page of property notices.
 */
public class PropertyListBean {

    /**
     * An int, so it reads as 0 when not given.
     */
    private int last_page;
    private List<PropertyBean> list;

    public int getLast_page() {
        return last_page;
    }

    public List<PropertyBean> getList() {
        return list;
    }

    public static class PropertyBean {

        /**
         * An int code whose values are not interpreted here; it reads as 0 when unset.
         */
        private int type;
        /**
         * Kept as a string, with no date parsing.
         */
        private String created_at;
        private String content;

        public int getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }
    }
}
