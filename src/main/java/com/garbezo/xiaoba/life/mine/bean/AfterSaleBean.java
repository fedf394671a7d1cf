/*
 * Maps one page of the member's after-sale applications. The fields are private, are read only
 * through getters, and carry the reply's JSON key names. DataBean holds the rows and last_page,
 * and each row nests its shop, status text and goods in list_extend.
 */
package com.garbezo.xiaoba.life.mine.bean;

import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;

import java.util.List;

/**
 * One page of the member's after-sale (refund / return) applications.
 */
public class AfterSaleBean {

    public static class DataBean {
        private List<ListBean> list;
        /**
         * The number of the final page. Comparing it with the requested page shows whether more
         * rows exist; it stays 0 when the key is absent.
         */
        private int last_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * One application: its number and order type, with the shop, goods and status text in
         * list_extend.
         */
        public static class ListBean {
            private String refund_sn;
            /**
             * Kept as the reply's text, not as a number.
             */
            private String type;
            private ListExtend list_extend;

            public String getRefund_sn() {
                return refund_sn;
            }

            public String getType() {
                return type;
            }

            public ListExtend getList_extend() {
                return list_extend;
            }

            /**
             * Display data of the application: shop name, status text and the goods row it
             * concerns.
             */
            public static class ListExtend {
                private String shop_name;
                private String status;
                private OrderGoodsBean order_goods;

                public String getShop_name() {
                    return shop_name;
                }

                public String getStatus() {
                    return status;
                }

                public OrderGoodsBean getOrder_goods() {
                    return order_goods;
                }
            }
        }
    }
}
