/*
 * Holds the saved tourists as a list at the top level; each DataBean has the same fields as
 * TouristDetailBean's but is a separate class.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * The user's saved tourists.
 */
public class TouristListBean {

    /**
     * May be null or empty; the getter returns the list field itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String phone;
        /**
         * The same document type code as in TouristDetailBean; no constants are defined here.
         */
        private int number_type;
        private String number;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getNumber_type() {
            return number_type;
        }

        public String getNumber() {
            return number;
        }
    }
}
