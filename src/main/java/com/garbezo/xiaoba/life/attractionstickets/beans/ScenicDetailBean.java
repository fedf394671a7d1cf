/*
 * Holds one scenic spot's detail: the outer object wraps DataBean with location, texts, images,
 * theme tags, booking notes and a list of ticket products, each with its own prices. Each nested
 * list may be null, and each getter returns its list field directly. With no setters, values come
 * only from reflection-based filling.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * A scenic spot with its tickets.
 */
public class ScenicDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String scenic_id;
        private String scenic_name;
        private String province;
        private String city;
        private String address;
        /**
         * Coordinates are doubles here, unlike the strings in OrderDetailsBean; both read 0.0 when
         * unset, which is a real point, so a missing location cannot be told from 0,0.
         */
        private double longitude;
        private double latitude;
        /**
         * score is a string, so sorting or comparing scores needs parsing first.
         */
        private String score;
        private String recommend;
        private String open_time;
        /** 1 the user wants to go */
        private int is_collection;
        private List<String> images;
        private List<String> theme_groups;
        /**
         * bookNotice and ticketProducts are camelCase while the other fields are snake_case, so
         * any name-based mapping must use these exact spellings.
         */
        private List<BookNoticeBean> bookNotice;
        private List<TicketProductsBean> ticketProducts;

        public String getScenic_id() {
            return scenic_id;
        }

        public String getScenic_name() {
            return scenic_name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getScore() {
            return score;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getOpen_time() {
            return open_time;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getTheme_groups() {
            return theme_groups;
        }

        public List<BookNoticeBean> getBookNotice() {
            return bookNotice;
        }

        public List<TicketProductsBean> getTicketProducts() {
            return ticketProducts;
        }

        public static class BookNoticeBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * One sellable ticket; the list holding these may be null or empty.
         */
        public static class TicketProductsBean {

            private String product_id;
            private String product_name;
            /**
             * Prices are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round or
             * format before display.
             */
            private double sale_price;
            private double line_price;
            private double discounts_price;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public double getSale_price() {
                return sale_price;
            }

            public double getLine_price() {
                return line_price;
            }

            public double getDiscounts_price() {
                return discounts_price;
            }
        }
    }
}
