/*
 * Holds one ticket product: the outer object wraps DataBean with buying limits, info type codes
 * and a price calendar, a list with one PriceCalendarBean per day giving that day's prices. Fields
 * keep Java defaults unless filled by reflection.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * A ticket product with its prices per day.
 */
public class TicketDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String product_id;
        private String product_name;
        private double discounts_price;
        /**
         * Buying limits are ints reading 0 when unset: with min 0 and max 0, the check count >=
         * min && count <= max is false for count 1, so every positive count fails.
         */
        private int min_buy_count;
        private int max_buy_count;
        private int unit_quantity;
        /**
         * Info type fields are raw int codes with no named constants here.
         */
        private int tourist_info_type;
        private int contact_info_type;
        /**
         * No map is built here, so finding a day's prices means scanning the list and matching its
         * date string exactly.
         */
        private List<PriceCalendarBean> price_calendar;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public double getDiscounts_price() {
            return discounts_price;
        }

        public int getMin_buy_count() {
            return min_buy_count;
        }

        public int getMax_buy_count() {
            return max_buy_count;
        }

        public int getUnit_quantity() {
            return unit_quantity;
        }

        public int getTourist_info_type() {
            return tourist_info_type;
        }

        public int getContact_info_type() {
            return contact_info_type;
        }

        public List<PriceCalendarBean> getPrice_calendar() {
            return price_calendar;
        }

        public static class PriceCalendarBean {

            /** yyyy-MM-dd */
            private String date;
            private double sale_price;
            private double ticket_price;

            public String getDate() {
                return date;
            }

            public double getSale_price() {
                return sale_price;
            }

            public double getTicket_price() {
                return ticket_price;
            }
        }
    }
}
