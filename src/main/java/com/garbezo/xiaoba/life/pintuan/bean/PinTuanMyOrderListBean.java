/*
 * Holds one page of the user's group-buy orders: an unread-notice count and a list of group
 * records. Each record nests an OrderBean with shop, status and amount fields. That OrderBean in
 * turn holds OrderGoodsBean lines. All members are read-only getters, with fields filled from
 * outside. Many fields are boxed Integer, so they can be null where the int fields would read 0.
 */
package com.garbezo.xiaoba.life.pintuan.bean;

import java.util.List;

/**
 * Whole reply of one page of the user's group-buy orders.
 */
public class PinTuanMyOrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a String. Converting it needs a check for null or non-numeric text.
         */
        private String surplus_nums; // unread notices, as a number string
        private List<ListBean> list;

        public String getSurplus_nums() {
            return surplus_nums;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * As an Integer, id stays null when absent. Unboxing it into an int would throw
             * NullPointerException.
             */
            private Integer id; // group record id
            /**
             * A primitive int, so a missing value reads as 0, which matches neither listed type.
             */
            private int group_type; // 1: 普通拼团, 2: 拼手气
            /**
             * Boxed like id, so it may be null.
             */
            private Integer group_size;
            /**
             * This is the group record's own status, separate from OrderBean's status.
             */
            private int order_status;
            /**
             * Both prices are Strings and are not parsed here.
             */
            private String sku_activity_price;
            private String sku_origin_price;
            private String created_at;
            /**
             * May be null or empty when there are no other members.
             */
            private List<String> other_head_pic;
            private OrderBean order;

            public Integer getId() {
                return id;
            }

            public int getGroup_type() {
                return group_type;
            }

            public Integer getGroup_size() {
                return group_size;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getSku_activity_price() {
                return sku_activity_price;
            }

            public String getSku_origin_price() {
                return sku_origin_price;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<String> getOther_head_pic() {
                return other_head_pic;
            }

            public OrderBean getOrder() {
                return order;
            }

            public static class OrderBean {

                /**
                 * Carries ordersn as sent.
                 */
                private String ordersn;
                private Integer shop_id;
                private String shop_name;
                /**
                 * The order's status, separate from ListBean's order_status. Like the other
                 * Integer fields here, it can be null.
                 */
                private Integer status;
                private Integer order_goods_type;
                /**
                 * The amounts are Strings, so comparing or adding them needs parsing first.
                 */
                private String actual_amount;
                private String order_amount;
                /**
                 * Carries deduct_credit1 as a String.
                 */
                private String deduct_credit1;
                /**
                 * The goods lines of this order. The list may be null.
                 */
                private List<OrderGoodsBean> order_goods;

                public String getOrdersn() {
                    return ordersn;
                }

                public Integer getShop_id() {
                    return shop_id;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public Integer getStatus() {
                    return status;
                }

                public Integer getOrder_goods_type() {
                    return order_goods_type;
                }

                public String getActual_amount() {
                    return actual_amount;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getDeduct_credit1() {
                    return deduct_credit1;
                }

                public List<OrderGoodsBean> getOrder_goods() {
                    return order_goods;
                }

                public static class OrderGoodsBean {

                    private Integer order_id;
                    private Integer goods_id;
                    /**
                     * Kept alongside goods_id, and both are returned unchanged.
                     */
                    private Integer real_goods_id;
                    private Integer goods_type;
                    private String goods_name;
                    private String sku_image;
                    private String specification_name;
                    /**
                     * Boxed, so it can be null when the reply leaves it out.
                     */
                    private Integer quantity;

                    public Integer getOrder_id() {
                        return order_id;
                    }

                    public Integer getGoods_id() {
                        return goods_id;
                    }

                    public Integer getReal_goods_id() {
                        return real_goods_id;
                    }

                    public Integer getGoods_type() {
                        return goods_type;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getSku_image() {
                        return sku_image;
                    }

                    public String getSpecification_name() {
                        return specification_name;
                    }

                    public Integer getQuantity() {
                        return quantity;
                    }
                }
            }
        }
    }
}
