/*
 * Wraps the visited spots in DataBean as ListBean rows carrying id, name, image, recommend text,
 * score and a position, with no price, unlike the wanted and footprint rows.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * The scenic spots the user has been to.
 */
public class HaveBeenToBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until populated, returned without a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String scenic_id;
            private String scenic_name;
            private String img;
            private String recommend;
            private String score;
            /**
             * Longitude and latitude come as text; turning them into numbers is left to the
             * caller, which then meets null or malformed values.
             */
            private String longitude;
            private String latitude;

            public String getScenic_id() {
                return scenic_id;
            }

            public String getScenic_name() {
                return scenic_name;
            }

            public String getImg() {
                return img;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getScore() {
                return score;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getLatitude() {
                return latitude;
            }
        }
    }
}
