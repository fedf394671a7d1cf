/*
 * Plain data holder with no logic. The outer list and each entry's children are only read back
 * through getters, while ListBean alone offers setters, and only for its id, name and icon.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline store categories, each with its sub-categories.
 */
public class OfflineCategoryBean {

    /**
     * No setter is declared and nothing initialises it here, so it may be null; check it before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A top-level category. */
    public static class ListBean {

        private int id;
        private String name;
        private String icon;
        /**
         * Declared as ArrayList rather than List and returned as is by getChildren. Unlike id,
         * name and icon, it has no setter.
         */
        private ArrayList<CategoryChildren> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public ArrayList<CategoryChildren> getChildren() {
            return children;
        }

        /** A sub-category; its id is compared as a string. */
        public static class CategoryChildren {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
