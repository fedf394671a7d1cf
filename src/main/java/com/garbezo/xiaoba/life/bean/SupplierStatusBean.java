/*
 * Nests the supplier state in a DataBean with getters only; the outer class has no fields. The
 * codes are not interpreted here.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * State of the member as supplier: application, contract and re-signing.
 */
public class SupplierStatusBean {

    public static class DataBean {

        /**
         * supplier_status is a string while status is an int; both are kept as given.
         */
        private String supplier_status;
        private String supplier_id;
        private int status;
        private int is_resign;
        /**
         * Unlike AgentStatusBean, resign_status here is an int, so an absent value reads as 0
         * rather than null.
         */
        private int resign_status;
        private String resign_remark;
        private String remark;
        private String contract_id;
        private String tax_type;
        /**
         * A URL kept as a plain string, with no check that it is well formed.
         */
        private String base_file_url;

        public String getSupplier_status() {
            return supplier_status;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_resign() {
            return is_resign;
        }

        public int getResign_status() {
            return resign_status;
        }

        public String getResign_remark() {
            return resign_remark;
        }

        public String getRemark() {
            return remark;
        }

        public String getContract_id() {
            return contract_id;
        }

        public String getTax_type() {
            return tax_type;
        }

        public String getBase_file_url() {
            return base_file_url;
        }
    }
}
