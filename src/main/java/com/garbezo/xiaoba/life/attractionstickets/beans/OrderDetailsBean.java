/*
 * Holds one order as nested plain objects: the top level wraps a DataBean with order state,
 * contact, money and time fields, which holds the booked ticket (with its tourists, vouchers and
 * usage notes) and the refund record. No class here has setters or constructors, so each field
 * keeps its Java default (null, 0 or 0.0) unless filled by reflection.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * A scenic spot ticket order. Amounts are in yuan.
 */
public class OrderDetailsBean {

    /**
     * Null whenever nothing fills it, so check getData() before reading deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both status fields are raw int codes with no named constants in this file, and read 0
         * when unset.
         */
        private int status;
        private int after_sales_status;
        /** the visit day, yyyy-MM-dd */
        private String depart_time;
        private String contact;
        private String phone;
        /**
         * These amounts are strings, so parse them before arithmetic: Double.parseDouble throws
         * NullPointerException on an unset field and NumberFormatException on empty or non-numeric
         * text.
         */
        private String order_money;
        private String pay_money;
        private String discounts_price;
        private String deduct_coin;
        private String deduct_balance;
        private String service_money;
        private String return_credits;
        /**
         * Times are plain strings with no format fixed by this class, so any parsing must match
         * the text actually received.
         */
        private String return_credits_time;
        private String pay_time;
        private String not_pay_cancel_time;
        /**
         * May be null, and so may each of its lists, so check each before iterating.
         */
        private OrderTicketBean order_ticket;
        private RefundBean refund;

        public int getStatus() {
            return status;
        }

        public int getAfter_sales_status() {
            return after_sales_status;
        }

        public String getDepart_time() {
            return depart_time;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getDiscounts_price() {
            return discounts_price;
        }

        public String getDeduct_coin() {
            return deduct_coin;
        }

        public String getDeduct_balance() {
            return deduct_balance;
        }

        public String getService_money() {
            return service_money;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public String getReturn_credits_time() {
            return return_credits_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getNot_pay_cancel_time() {
            return not_pay_cancel_time;
        }

        public OrderTicketBean getOrder_ticket() {
            return order_ticket;
        }

        public RefundBean getRefund() {
            return refund;
        }

        public static class OrderTicketBean {

            private String scenic_id;
            private String scenic_name;
            private String ticket_name;
            private String address;
            /**
             * Coordinates are strings here but doubles in ScenicDetailBean, so code moving values
             * between the two must convert.
             */
            private String longitude;
            private String latitude;
            private int num;
            private String confirm_order_id;
            /**
             * Voucher URLs and codes are separate lists, and nothing here ties index i of one to
             * index i of the other, so code pairing them must check both sizes.
             */
            private List<String> voucher_url;
            private List<String> voucher_code;
            /**
             * The getters return these list fields themselves, so changing a returned list changes
             * the bean.
             */
            private List<TouristsBean> tourists;
            private List<UseDescriptionBean> use_description;

            public String getScenic_id() {
                return scenic_id;
            }

            public String getScenic_name() {
                return scenic_name;
            }

            public String getTicket_name() {
                return ticket_name;
            }

            public String getAddress() {
                return address;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public int getNum() {
                return num;
            }

            public String getConfirm_order_id() {
                return confirm_order_id;
            }

            public List<String> getVoucher_url() {
                return voucher_url;
            }

            public List<String> getVoucher_code() {
                return voucher_code;
            }

            public List<TouristsBean> getTourists() {
                return tourists;
            }

            public List<UseDescriptionBean> getUse_description() {
                return use_description;
            }

            public static class TouristsBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class UseDescriptionBean {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        /**
         * refund_way is a raw int code, and the amounts below mix types.
         */
        public static class RefundBean {

            private int refund_way;
            /** refund fee */
            private String ratio;
            /**
             * Refunded coin and balance are doubles reading 0.0 when unset, so a missing value
             * cannot be told from a real zero; refund_money is a string and reads null instead.
             */
            private double refund_coin;
            private double refund_balance;
            private String refund_money;
            private String created_at;
            private String updated_at;

            public int getRefund_way() {
                return refund_way;
            }

            public String getRatio() {
                return ratio;
            }

            public double getRefund_coin() {
                return refund_coin;
            }

            public double getRefund_balance() {
                return refund_balance;
            }

            public String getRefund_money() {
                return refund_money;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
