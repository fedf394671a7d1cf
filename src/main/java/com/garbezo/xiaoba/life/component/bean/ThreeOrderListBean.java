/*
 * Holds one page of third-party orders as a list of ListBean entries. Each entry has an
 * order-level part (order number, amounts, id, status) and a ListExtend with the item details,
 * which in turn nests a GoodsBean carrying the goods logo. Every value is read through getters,
 * and only the two status fields can be changed after the bean is filled.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * A page of third-party (recharge) orders.
 */
public class ThreeOrderListBean {

    /**
     * Null until filled; getList hands out this same list reference, so changes to it show in the
     * bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private ListExtend list_extend;
        private String ordersn;
        /**
         * Amounts are plain strings; nothing here parses or checks them, so callers must convert
         * them before any arithmetic.
         */
        private String actual_amount;
        private String order_amount;
        private String deduct_credits;
        private int id;
        private int status;

        public ListExtend getList_extend() {
            return list_extend;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getDeduct_credits() {
            return deduct_credits;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Changes only this order-level status; ListExtend keeps its own separate status, which
         * its own setStatus updates independently.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public static class ListExtend {

            private int status;
            /**
             * This id is a string, while the order's own id is an int.
             */
            private String id;
            private int goods_type;
            private GoodsBean goods;
            private String area;
            private String mobile;
            private String xb_goods_name;
            private String pay_money;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public String getArea() {
                return area;
            }

            public String getMobile() {
                return mobile;
            }

            public String getXb_goods_name() {
                return xb_goods_name;
            }

            public String getPay_money() {
                return pay_money;
            }

            public static class GoodsBean {

                private String logo;

                public String getLogo() {
                    return logo;
                }
            }
        }
    }
}
