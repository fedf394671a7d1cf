/*
 * Models one page of an agent's settled orders. DataBean wraps a list of ListBean rows. Each row
 * has a total, a goods name and a supplier shop name, plus a nested GetOrderBean that holds the
 * confirm time.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * Page of settled orders of an agent.
 */
public class SettledListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * total is a decimal string.
         */
        public static class ListBean {
            /**
             * Text, so parse it before summing totals across rows.
             */
            private String total;
            private String goods_name;
            private String supplier_shop_name;
            /**
             * The confirm time sits one level down, so reading it needs getGet_order() first,
             * which returns null when that object was never filled.
             */
            private GetOrderBean get_order;

            public String getTotal() {
                return total;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSupplier_shop_name() {
                return supplier_shop_name;
            }

            public GetOrderBean getGet_order() {
                return get_order;
            }

            public static class GetOrderBean {
                private String confirm_time;

                public String getConfirm_time() {
                    return confirm_time;
                }
            }
        }
    }
}
