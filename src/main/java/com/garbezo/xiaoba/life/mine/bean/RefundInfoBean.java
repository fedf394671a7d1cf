/*
 * Nests the refund offer as DataBean, with the refund and postage amounts, the goods type and an
 * OptionsBean. OptionsBean holds three lists: ReasonBean with a label only, and GoodsStatusBean
 * and ReturnTypeBean, each a label with a value. The outer class has no fields and only groups the
 * types.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * What can be asked back for one order line: the largest refund, the postage it includes and the
 * choices the application form offers (reasons, goods states, return routes).
 */
public class RefundInfoBean {

    public static class DataBean {
        /**
         * Upper bound of the refund as a String, with the postage already inside it: back_money
         * "50.00" with goods_postage "8.00" means at most 50.00 in all, 8.00 of it postage, so
         * adding the two would count postage twice.
         */
        private String back_money;
        private String goods_postage;
        /** "2" for goods bought with points. */
        private String order_goods_type;
        /**
         * The trailing underscore is part of the field name, so the getter is getOptions_().
         */
        private OptionsBean options_;

        public String getBack_money() {
            return back_money;
        }

        public String getGoods_postage() {
            return goods_postage;
        }

        public String getOrder_goods_type() {
            return order_goods_type;
        }

        public OptionsBean getOptions_() {
            return options_;
        }

        public static class OptionsBean {
            /**
             * A reason has no value field; its label is all this type gives.
             */
            private List<ReasonBean> reason;
            private List<GoodsStatusBean> goods_status;
            private List<ReturnTypeBean> return_type;

            public List<ReasonBean> getReason() {
                return reason;
            }

            public List<GoodsStatusBean> getGoods_status() {
                return goods_status;
            }

            public List<ReturnTypeBean> getReturn_type() {
                return return_type;
            }

            public static class ReasonBean {
                private String label;

                public String getLabel() {
                    return label;
                }
            }

            public static class GoodsStatusBean {
                /**
                 * label is the text, and value is a separate String held alongside it, the same
                 * pair that ReturnTypeBean uses.
                 */
                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Same label and value shape as GoodsStatusBean but a separate class, so the two lists
             * cannot be mixed.
             */
            public static class ReturnTypeBean {
                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
