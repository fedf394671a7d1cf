package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * Record types offered as a list filter.
 */
public class ThreeYearDetailTypeBean {

    private List<DetailTypeInfo> data;

    public List<DetailTypeInfo> getData() {
        return data;
    }

    public void setData(List<DetailTypeInfo> data) {
        this.data = data;
    }

    public static class DetailTypeInfo {
        /**
         * Value sent to the server for this type.
         */
        private String key;
        private String name;

        public DetailTypeInfo(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
