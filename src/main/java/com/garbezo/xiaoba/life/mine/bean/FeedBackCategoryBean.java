/*
 * Wraps the category list in DataBean, and each ListBean pairs an id with a display name; the
 * outer class only groups the types.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * Categories a feedback can be filed under.
 */
public class FeedBackCategoryBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The id is a String, not a number, and is passed on as it came.
             */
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
