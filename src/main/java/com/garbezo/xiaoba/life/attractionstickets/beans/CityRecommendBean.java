/*
 * Wraps the recommendation in DataBean: the city name and a content line, then the spots as
 * ListBean rows with id, name and image.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * Scenic spots recommended in the user's city.
 */
public class CityRecommendBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String city;
        private String content;
        /**
         * Null until populated, returned without a copy.
         */
        private List<ListBean> list;

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Held as text, the same type as in the other spot beans of this package.
             */
            private String scenic_id;
            private String scenic_name;
            private String img;

            public String getScenic_id() {
                return scenic_id;
            }

            public String getScenic_name() {
                return scenic_name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
