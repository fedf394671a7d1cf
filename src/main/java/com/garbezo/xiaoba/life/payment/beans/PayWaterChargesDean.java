/*
 * Carries the bill of one account as read-only values: the account's owner, unit and address, its
 * balance or arrears, and a list of top-up amounts, each with the service scales offered for it.
 * Nothing here computes anything; callers read the codes in type, status, account_type and
 * unit_type against the rules in the comments below.
 */
package com.garbezo.xiaoba.life.payment.beans;

import java.util.List;

/**
 * Reply of the bill query of an account (water, electricity or gas): the account, its balance
 * or arrears, and the amounts it can be topped up with.
 */
public class PayWaterChargesDean {

    /**
     * Null when the reply carried no data, so check it before reading the bill.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The bill. type 10 water, 20 electricity, other gas; status 2 means the channel cannot query
     * the balance; account_type 1 is a personal ID; unit_type 1 State Grid, 2 Southern Grid.
     */
    public static class DataBean {

        private int id;
        /**
         * Any value other than 10 or 20 reads as gas, including an unset 0.
         */
        private int type;
        /**
         * An unset status reads 0, not the 2 that marks a balance the channel cannot query.
         */
        private int status;
        private String number;
        private String name;
        private String unit_num;
        private String unit_name;
        private String address;
        private String city;
        private String province;
        /**
         * A primitive double, so a missing balance reads 0.0 and cannot be told apart from an
         * empty account.
         */
        private double balance;
        /**
         * Boxed, unlike balance, so a missing arrears value stays null; unboxing it into a double
         * without a null check throws NullPointerException.
         */
        private Double arrears;
        /**
         * Text, like the other amounts here except balance and arrears, so it must be parsed
         * before any arithmetic.
         */
        private String late_fee;
        private String accounting_period;
        private String accounting_period_id;
        private String contract_no;
        private String extend;
        private int iden;
        private int account_type;
        private int unit_type;
        private String id_card;
        /**
         * Null when absent; callers iterating it should treat null like an empty list.
         */
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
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

        public double getBalance() {
            return balance;
        }

        public Double getArrears() {
            return arrears;
        }

        public String getLate_fee() {
            return late_fee;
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

        public int getAccount_type() {
            return account_type;
        }

        public int getUnit_type() {
            return unit_type;
        }

        public String getId_card() {
            return id_card;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A top-up amount (yuan) with its service scales. In arrears mode the amount's own markup
         * and credits scale stand for the scale.
         */
        public static class ListBean {

            private int id;
            /**
             * Whole yuan only, being an int; for example 50 means 50 yuan.
             */
            private int denomination;
            /**
             * Percent as text, parsed by the caller; null when the amount carries none.
             */
            private String markup_scale;
            private String credits_scale;
            private int is_deduct;
            /**
             * Null when absent, as for the bill's list.
             */
            private List<ScaleSettingListBean> scale_setting_list;

            public int getId() {
                return id;
            }

            public int getDenomination() {
                return denomination;
            }

            public String getMarkup_scale() {
                return markup_scale;
            }

            public String getCredits_scale() {
                return credits_scale;
            }

            public int getIs_deduct() {
                return is_deduct;
            }

            public List<ScaleSettingListBean> getScale_setting_list() {
                return scale_setting_list;
            }

            /**
             * A service scale: markup percent, credits percent, and is_deduct 1 when red packets
             * may be deducted.
             */
            public static class ScaleSettingListBean {

                /**
                 * Unlike the other classes here, this one has setters, so a scale can be built or
                 * edited in code as well as read.
                 */
                private int id;
                private String markup_scale;
                private String credits_scale;
                /**
                 * Only 1 allows red packet deduction; 0, the unset default, does not.
                 */
                private int is_deduct;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getMarkup_scale() {
                    return markup_scale;
                }

                public void setMarkup_scale(String markup_scale) {
                    this.markup_scale = markup_scale;
                }

                public String getCredits_scale() {
                    return credits_scale;
                }

                public void setCredits_scale(String credits_scale) {
                    this.credits_scale = credits_scale;
                }

                public int getIs_deduct() {
                    return is_deduct;
                }

                public void setIs_deduct(int is_deduct) {
                    this.is_deduct = is_deduct;
                }
            }
        }
    }
}
