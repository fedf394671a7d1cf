/*
 * Holds a list of goods entries, each with only a string id and a thumbnail. DataBean.getList()
 * returns null when no list is filled, and there are no setters.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

public class ThreeYearFirstChooseBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
