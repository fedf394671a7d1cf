/*
 * Holds the reply of the order confirmation call as plain serializable fields: an envelope of
 * prompt, url_type, url, code and message around a DataBean. The DataBean carries product, scenic,
 * contact, pricing, key-value description lists, tourists, and a nested order of per-store confirm
 * entries. No accessors are declared, so the private fields can only be filled or read
 * reflectively.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 订单接口的bean
 */

public class OrderConfirmBean implements Serializable{

    private int prompt;
    private String url_type;
    private String url;
    private int code;
    private String message;
    private DataBean data;

    /**
     * Every nested class also implements Serializable, which Java serialization needs for the
     * whole object graph to be written.
     */
    public static class DataBean implements Serializable {

        private String product_name;
        private int product_id;
        private String number;
        private String date;
        private int num;
        private int client;
        /**
         * The mobile number is held as a long, so any value with non-digit characters cannot be
         * stored here.
         */
        private long mobile;
        private String contact;
        /**
         * ticket_money and discounts_price are ints while pay_money and order_money are doubles,
         * so mixing them in arithmetic widens to double.
         */
        private int ticket_money;
        private int discounts_price;
        private double pay_money;
        private String img;
        private String recommend;
        private String score;
        private String address;
        private String rate;
        private String latitude;
        private String longitude;
        private String city;
        private String short_name;
        private String province;
        private int scenic_id;
        private String scenic_name;
        private double order_money;
        private List<RefundChangeRuleBean> refund_change_rule;
        private String draw_ticket_address;

        private String scenic_description;

        private List<UseDescriptionBean> use_description;

        private List<CostDescriptionBean> cost_description;
        private List<BookNoticeBean> book_notice;
        /**
         * Its element type is left open, so whatever the entries are, they stay untyped objects.
         */
        private List<?> other_description;
        private List<TouristsBean> tourists;
        private int is_deduct_coin;
        private int deduct_coin;

        private OrderBean order;

        private double return_credits;

        /**
         * The use, cost, booking notice and refund rule lists all share this key and value shape
         * but are separate types.
         */
        public static class UseDescriptionBean implements Serializable{

            private String key;
            private String value;
        }

        public static class CostDescriptionBean implements Serializable{

            private String key;
            private String value;
        }

        public static class BookNoticeBean implements Serializable{

            private String key;
            private String value;
        }

        public static class TouristsBean implements Serializable{

            private String name;
            /**
             * cardType is an int code, while the card number and mobile are kept as strings.
             */
            private int cardType;
            private String cardNo;
            private String mobile;
        }

        public static class OrderBean implements Serializable{

            private String type;
            private int client;
            private List<ConfirmBean> confirm;

            /**
             * Each entry here carries deduct_coin as an int, unlike OrderCreateBean's matching
             * class, which uses a double.
             */
            public static class ConfirmBean implements Serializable{

                private int storeid;
                private double order_amount;
                private double actual_amount;
                private int deduct_coin;

                private double return_credits;
                private int deduct_credits;
                private int deduct_active;
                private double total_amount;
                private int store_service_rate;
            }
        }

        public static class RefundChangeRuleBean implements Serializable{

            private String key;
            private String value;
        }
    }
}
