/*
 * Carries the reply of the trade creation call. An envelope of prompt, url_type, url, code and
 * message wraps a DataBean holding order numbers, amounts, credit and coin deductions, an alert
 * flag, a per-store confirm list and per-goods order numbers. Every level is Serializable and
 * exposes plain getters and setters with no checks, so any value, including null or zero, passes
 * through exactly as set. The shape follows OrderConfirmBean, but several field types differ, so
 * the two sets of nested classes are not interchangeable.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 交易创建接口Bean
 */
public class OrderCreateBean implements Serializable{

    private int prompt;
    private String url_type;
    private String url;

    /**
     * The envelope accessors only store and return fields; they do no validation.
     */
    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * These fields are declared after the url accessors but belong to the same envelope; an unset
     * object field stays null and an unset code stays 0.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data part of the reply: top-level totals for the whole trade plus the order breakdown
     * and order numbers.
     */
    public static class DataBean implements Serializable {

        private String master_order_sn;
        /**
         * Totals at this level are strings, while ConfirmBean holds amounts of the same names as
         * doubles. A caller that compares or adds them must parse these first, and a null or
         * non-numeric string fails in the caller's parse.
         */
        private String order_amount;
        //实付金额
        private String actual_amount;
        //返积分数量
        private double actual_return_credits;
        //消费实际返还积分数量
        private double return_credits;
        /**
         * is_alert defaults to false when the reply leaves it out.
         */
        private boolean is_alert;
        private OrderBean order;
        /**
         * ordersn is a single order number, master_order_sn is kept beside it, and sn_data holds
         * one order number per store and goods pair.
         */
        private String ordersn;
        private List<SnDataBean> sn_data;
        //抵扣积分数
        private String deduct_credits;
        //抵扣金额
        private String deduct_coin;

        /**
         * Returns the raw double, so a credit count such as 12.5 is not rounded here.
         */
        public double getActual_return_credits() {
            return actual_return_credits;
        }

        public void setActual_return_credits(double actual_return_credits) {
            this.actual_return_credits = actual_return_credits;
        }

        public double getReturn_credits() {
            return return_credits;
        }

        public void setReturn_credits(double return_credits) {
            this.return_credits = return_credits;
        }

        /**
         * The getter is named isIs_alert because the field is is_alert and boolean getters take
         * the is prefix.
         */
        public boolean isIs_alert() {
            return is_alert;
        }

        public void setIs_alert(boolean is_alert) {
            this.is_alert = is_alert;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        /**
         * deduct_coin is a String here but a double in ConfirmBean, so the two levels need
         * converting before comparison.
         */
        public String getDeduct_coin() {
            return deduct_coin;
        }

        public void setDeduct_coin(String deduct_coin) {
            this.deduct_coin = deduct_coin;
        }

        public String getDeduct_credits() {
            return deduct_credits;
        }

        public void setDeduct_credits(String deduct_credits) {
            this.deduct_credits = deduct_credits;
        }

        public String getMaster_order_sn() {
            return master_order_sn;
        }

        public void setMaster_order_sn(String master_order_sn) {
            this.master_order_sn = master_order_sn;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean; it
         * is null when never set.
         */
        public List<SnDataBean> getSn_data() {
            return sn_data;
        }

        public void setSn_data(List<SnDataBean> sn_data) {
            this.sn_data = sn_data;
        }

        /**
         * Order breakdown: a type, a client, and one ConfirmBean per store.
         */
        public static class OrderBean implements Serializable {

            private String type;
            /**
             * client is a String here but an int in OrderConfirmBean's OrderBean.
             */
            private String client;
            private List<ConfirmBean> confirm;

            public String getClient() {
                return client;
            }

            public void setClient(String client) {
                this.client = client;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<ConfirmBean> getConfirm() {
                return confirm;
            }

            public void setConfirm(List<ConfirmBean> confirm) {
                this.confirm = confirm;
            }

            /**
             * Per-store amounts, keyed by storeid, with numbers held as doubles or ints rather
             * than strings.
             */
            public static class ConfirmBean implements Serializable{

                private int storeid;
                private double order_amount;
                private double actual_amount;
                /**
                 * This field is a double here, while OrderConfirmBean's ConfirmBean uses an int
                 * for the same name.
                 */
                private double deduct_coin;

                public double getDeduct_coin() {
                    return deduct_coin;
                }

                public void setDeduct_coin(double deduct_coin) {
                    this.deduct_coin = deduct_coin;
                }

                public int getStoreid() {
                    return storeid;
                }

                public void setStoreid(int storeid) {
                    this.storeid = storeid;
                }

                /**
                 * These fields are declared in the middle of the class but still belong to
                 * ConfirmBean, and each has an accessor below.
                 */
                private double return_credits;
                private int deduct_credits;
                private int deduct_active;
                private double total_amount;
                private int store_service_rate;

                public double getActual_amount() {
                    return actual_amount;
                }

                public void setActual_amount(double actual_amount) {
                    this.actual_amount = actual_amount;
                }

                public double getOrder_amount() {
                    return order_amount;
                }

                public void setOrder_amount(double order_amount) {
                    this.order_amount = order_amount;
                }

                public double getReturn_credits() {
                    return return_credits;
                }

                public void setReturn_credits(double return_credits) {
                    this.return_credits = return_credits;
                }

                /**
                 * deduct_credits is an int here but a String on DataBean.
                 */
                public int getDeduct_credits() {
                    return deduct_credits;
                }

                public void setDeduct_credits(int deduct_credits) {
                    this.deduct_credits = deduct_credits;
                }

                public int getDeduct_active() {
                    return deduct_active;
                }

                public void setDeduct_active(int deduct_active) {
                    this.deduct_active = deduct_active;
                }

                public double getTotal_amount() {
                    return total_amount;
                }

                public void setTotal_amount(double total_amount) {
                    this.total_amount = total_amount;
                }

                public int getStore_service_rate() {
                    return store_service_rate;
                }

                public void setStore_service_rate(int store_service_rate) {
                    this.store_service_rate = store_service_rate;
                }
            }
        }

        /**
         * Links one store and goods pair to its own order number; entries sit in DataBean.sn_data.
         */
        public static class SnDataBean implements Serializable {
            private int storeid;

            public int getStoreid() {
                return storeid;
            }

            public void setStoreid(int storeid) {
                this.storeid = storeid;
            }

            private int goods_id;
            private String ordersn;

            /**
             * goods_id defaults to 0 when absent, which a caller cannot tell apart from a real id
             * of 0.
             */
            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }
        }
    }
}
