/*
 * Models one page of platform orders read from the server. Each order keeps its order numbers,
 * numeric status, pay time, money and credits, and its goods, each tagged with a platform short
 * name. The mutable static SHORT_NAME is process-wide state: a value written by one caller is seen
 * by every later reader until it is set again. Two helpers turn the numeric status and the credit
 * text into display strings.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import com.garbezo.xiaoba.life.toolkit.StringUtils;
import java.util.List;

/**
 * One page of the member's platform orders.
 */
public class ThreeMallOrderBean {
    /** Platform filter of the order lists (a short name, empty for all), shared by the order screens. */
    public static String SHORT_NAME = "";
    /** Short names of the platforms, the values SHORT_NAME takes. */
    public static final String ORDER_TYPE_TAOBAO = "TaoBao";
    public static final String ORDER_TYPE_JINGDONG = "JD";
    public static final String ORDER_TYPE_PDD = "PDD";
    public static final String ORDER_TYPE_WPH = "WeiPinHui";
    /**
     * Stays null until filled from the server data, so check it before iterating.
     */
    private List<ThreeMallOrderInfo> list;

    public List<ThreeMallOrderInfo> getList() {
        return list;
    }

    /**
     * One order: status 10/20/30 awaiting settlement, 40 settled, 50 invalid (third_status gives
     * why).
     */
    public static class ThreeMallOrderInfo {
        private String external_order_sn;
        /**
         * Parent order number kept beside the order's own number; both are text.
         */
        private String external_parent_order_sn;
        /**
         * Numeric status code; getOrderStatusName turns it into a display label.
         */
        private int status;
        private String third_status;
        private String third_pay_time;
        private String order_money;
        private String return_credits;
        /**
         * Sent as an int; no value of it is interpreted in this class.
         */
        private int is_pre_sale;
        private List<OrderGoods> order_goods;

        /** The name shown for an order status. */
        public String getOrderStatusName(int status) {
            // Uses its parameter, not the status field, so callers pass the code, for example
            // getOrderStatusName(getStatus()). A code of 40 gives the settled label, and any code
            // other than 10, 20, 30, 40 or 50, such as 0 or 60, gives an empty string.
            switch (status) {
                case 10:
                    return "已付款";
                case 20:
                    return "已收货";
                case 30:
                    return "待结算";
                case 40:
                    return "已结算";
                case 50:
                    return "已失效";
                default:
                    return "";
            }
        }

        /** The points of the order with two decimals. */
        public String getReturnCreditsKeep2() {
            // Formatting is delegated to StringUtils.formatBalanceKeep2 with the raw credit text
            // as received.
            return StringUtils.formatBalanceKeep2(return_credits);
        }

        public String getExternal_order_sn() {
            return external_order_sn;
        }

        public String getExternal_parent_order_sn() {
            return external_parent_order_sn;
        }

        public int getStatus() {
            return status;
        }

        public String getThird_status() {
            return third_status;
        }

        public String getThird_pay_time() {
            return third_pay_time;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public int getIs_pre_sale() {
            return is_pre_sale;
        }

        public List<OrderGoods> getOrder_goods() {
            return order_goods;
        }

        /**
         * One goods item of an order.
         */
        public static class OrderGoods {
            private String goods_id;
            private String goods_title;
            private String goods_img;
            private String goods_money;
            private String goods_num;
            private int goods_type;
            private String short_name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public String getShort_name() {
                return short_name;
            }
        }
    }
}
