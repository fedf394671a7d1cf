/*
 * Models a page of suppliers. DataBean wraps ListBean rows, and each row pairs an id and a status
 * with the shop name and two numeric totals.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * Suppliers brought in by an agent.
 */
public class SupplierListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status: 0 details to submit, 1/2/5/-1/-2 submitted, 3 normal, 4 banned.
         */
        public static class ListBean {
            private int id;
            /**
             * status is a primitive int, so an absent value reads as 0, which matches the
             * details-to-submit state.
             */
            private int status;
            private String supplier_shop_name;
            /**
             * turnover and settlement are primitive doubles, so missing values read as 0.0; format
             * them before display, since binary fractions may not print as exact cents.
             */
            private double turnover;
            private double settlement;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getSupplier_shop_name() {
                return supplier_shop_name;
            }

            public double getTurnover() {
                return turnover;
            }

            public double getSettlement() {
                return settlement;
            }
        }
    }
}
