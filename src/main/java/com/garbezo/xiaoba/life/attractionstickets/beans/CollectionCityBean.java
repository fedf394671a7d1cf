package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * The cities of the scenic spots the user wants to go to.
 */
public class CollectionCityBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
