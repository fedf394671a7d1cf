/*
 * Carries a priced bill as read-only nested records: the reply wraps one DataBean, whose OrderBean
 * holds a list of ConfirmBean entries, one per store. Callers walk getData, then getOrder, then
 * getConfirm. Any link can be null when its key was absent, so each step needs a check. Nothing in
 * these classes assigns a field, so an unset string reads as null and an unset int reads as 0.
 */
package com.garbezo.xiaoba.life.payment.beans;

import java.util.List;

/**
 * Reply of the payment order confirm: the bill as priced by the server, with the per-store
 * confirm entries that the order create request sends back.
 */
public class PaymentSubmitOrderBean {

    /**
     * Null until a reader fills it. getData returns it as is, so a reply with no data object
     * reaches the caller as null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The priced bill; type 10 water, 20 electricity, other gas. */
    public static class DataBean {

        private int id;
        /**
         * An unset type reads as 0, so the class doc's "other" rule would count it as gas rather
         * than as missing.
         */
        private int type;
        private String number;
        private String name;
        private String unit_num;
        private String unit_name;
        private String address;
        private String city;
        private String province;
        /**
         * balance, late_fee, arrears and recharge_amount are money values held as strings, so they
         * keep the text as sent. A caller must parse them before any arithmetic, and nothing in
         * this class checks their format.
         */
        private String balance;
        private String late_fee;
        private String arrears;
        private String accounting_period;
        private String accounting_period_id;
        private String contract_no;
        private String extend;
        private int iden;
        private String denomination_id;
        private String recharge_amount;
        private String scale_id;
        private String short_name;
        private int account_type;
        private int unit_type;
        private String id_card;
        /**
         * Null when the reply has no order, in which case there are no confirm entries to read.
         */
        private OrderBean order;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getBalance() {
            return balance;
        }

        public String getLate_fee() {
            return late_fee;
        }

        public String getArrears() {
            return arrears;
        }

        public String getAccounting_period() {
            return accounting_period;
        }

        public String getAccounting_period_id() {
            return accounting_period_id;
        }

        public String getContract_no() {
            return contract_no;
        }

        public String getExtend() {
            return extend;
        }

        public int getIden() {
            return iden;
        }

        public String getDenomination_id() {
            return denomination_id;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getScale_id() {
            return scale_id;
        }

        public String getShort_name() {
            return short_name;
        }

        public int getAccount_type() {
            return account_type;
        }

        public int getUnit_type() {
            return unit_type;
        }

        public String getId_card() {
            return id_card;
        }

        public OrderBean getOrder() {
            return order;
        }

        /** The order to create. */
        public static class OrderBean {

            /**
             * One entry per store, kept in the order received. It may be null or empty, so loops
             * over it need a guard.
             */
            private List<ConfirmBean> confirm;

            public List<ConfirmBean> getConfirm() {
                return confirm;
            }

            /** The amounts of one store's part of the order, as priced by the server. */
            public static class ConfirmBean {

                /**
                 * The store key is text, so it matches by exact string: "07" and "7" compare
                 * unequal here.
                 */
                private String storeid;
                /**
                 * Every amount below is a string, like storeid. Nothing here ties them together,
                 * so a check such as total against actual amount must be done by the caller after
                 * parsing.
                 */
                private String deduct_coin;
                private String actual_amount;
                private String order_amount;
                private String return_credits;
                private String deduct_credits;
                private String deduct_active;
                private String total_amount;
                /**
                 * A rate, not an amount, yet held as text like the others. This class fixes
                 * neither its scale nor its format.
                 */
                private String store_service_rate;
                private String deduct_balance;

                public String getStoreid() {
                    return storeid;
                }

                public String getDeduct_coin() {
                    return deduct_coin;
                }

                public String getActual_amount() {
                    return actual_amount;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getReturn_credits() {
                    return return_credits;
                }

                public String getDeduct_credits() {
                    return deduct_credits;
                }

                public String getDeduct_active() {
                    return deduct_active;
                }

                public String getTotal_amount() {
                    return total_amount;
                }

                public String getStore_service_rate() {
                    return store_service_rate;
                }

                public String getDeduct_balance() {
                    return deduct_balance;
                }
            }
        }
    }
}
