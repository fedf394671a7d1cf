package com.garbezo.xiaoba.life.attractionstickets.beans;

/**
 * Settings of the ticket pages.
 */
public class IndexSettingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** days ahead tickets can be bought */
        private int can_buy_day;
        private int epidemic_hint_status;
        /** service fee, percent of the ticket price */
        private String rate;
        private int is_deduct_coin;
        private String deduct_content;

        public int getCan_buy_day() {
            return can_buy_day;
        }

        public int getEpidemic_hint_status() {
            return epidemic_hint_status;
        }

        public String getRate() {
            return rate;
        }

        public int getIs_deduct_coin() {
            return is_deduct_coin;
        }

        public String getDeduct_content() {
            return deduct_content;
        }
    }
}
