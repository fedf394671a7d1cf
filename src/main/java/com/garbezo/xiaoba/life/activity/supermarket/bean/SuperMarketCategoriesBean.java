/*
 * Data holder for the supermarket category reply, nested three levels deep. The data object holds
 * the banner and the categories, each category holds its children, and each child holds the fields
 * that SuperMarketSubCategoryAdapter shows. It has no setters, so values come only from
 * reflection-based parsing.
 */
package com.garbezo.xiaoba.life.activity.supermarket.bean;

import java.util.List;

/**
 * Reply of "market/category/index": the supermarket's banner and its categories, each with its
 * subcategories.
 */
public class SuperMarketCategoriesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String banner;
        private List<CategoriesBean> categories;

        public String getBanner() {
            return banner;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public static class CategoriesBean {
            private String id;
            private String name;
            /**
             * Null when the reply leaves the child list out. SuperMarketSubCategoryAdapter accepts
             * that and shows an empty grid.
             */
            private List<ChildBean> child;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /** A subcategory. */
            public static class ChildBean {
                private String id;
                private String name;
                private String description;
                /**
                 * The image address that SuperMarketSubCategoryAdapter loads into each cell's
                 * icon.
                 */
                private String thumb;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getDescription() {
                    return description;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
