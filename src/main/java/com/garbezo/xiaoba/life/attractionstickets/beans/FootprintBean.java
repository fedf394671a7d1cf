/*
 * Holds viewed spots as a list of DataBean day groups, each pairing its key with ValueBean rows of
 * id, name, image, recommend text, score and price. Unlike most beans in this package, data is
 * itself a list rather than an object holding one.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * The scenic spots the user looked at, grouped by day.
 */
public class FootprintBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** the day */
        private String key;
        /**
         * Returned as is, so the group's rows are shared with the caller.
         */
        private List<ValueBean> value;

        public String getKey() {
            return key;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {

            private String scenic_id;
            private String scenic_name;
            private String img;
            private String recommend;
            private String score;
            /**
             * Reads 0.0 when absent.
             */
            private double sale_price;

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

            public double getSale_price() {
                return sale_price;
            }
        }
    }
}
