/*
 * Carries the six invoice fields of an agent as read-only strings inside DataBean. This class
 * assigns nothing and has no setters, so each getter returns null for a field that was never
 * filled.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

/**
 * Invoice details the agent writes invoices to.
 */
public class InvoiceInfoBean {

    public static class DataBean {
        private String corporate_name;
        /**
         * Tax number, phone and account number are kept as text, so any leading zeros are not
         * lost.
         */
        private String tax_number;
        private String address;
        private String tel;
        private String opening_bank;
        private String account_number;

        public String getCorporate_name() {
            return corporate_name;
        }

        public String getTax_number() {
            return tax_number;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public String getAccount_number() {
            return account_number;
        }
    }
}
