/*
 * Wraps one page of wanted spots in DataBean, with last_page as an int for paging. Each ListBean
 * row carries id, name, image, recommend text, score as text and two prices as doubles.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * One page of the scenic spots the user wants to go to.
 */
public class CollectionListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays 0 when absent, as a primitive int.
         */
        private int last_page;
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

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
             * Prices are doubles while score is text, so missing prices read as 0.0 rather than
             * null.
             */
            private double sale_price;
            private double line_price;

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

            public double getLine_price() {
                return line_price;
            }
        }
    }
}
