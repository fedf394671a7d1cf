/*
 * Models the detail of one supplier as a read-only DataBean: name, settled amount, settlement,
 * status and check-in time.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

/**
 * One supplier of an agent.
 */
public class SupplierDetailBean {

    /**
     * supplier_settled is a decimal string; status as in SupplierListBean.
     */
    public static class DataBean {
        private String supplier_shop_name;
        private String supplier_settled;
        /**
         * settlement is a primitive double, unlike supplier_settled, so an absent value reads as
         * 0.0.
         */
        private double settlement;
        /**
         * An absent status reads as 0, the same as the details-to-submit state.
         */
        private int status;
        private String supplier_check_in_at;

        public String getSupplier_shop_name() {
            return supplier_shop_name;
        }

        public String getSupplier_settled() {
            return supplier_settled;
        }

        public double getSettlement() {
            return settlement;
        }

        public int getStatus() {
            return status;
        }

        public String getSupplier_check_in_at() {
            return supplier_check_in_at;
        }
    }
}
