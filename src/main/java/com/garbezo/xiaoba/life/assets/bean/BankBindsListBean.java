/*
 * Gson reads the per_bank key into a list of cards, each with an id, channel name, account number
 * and logo. The field names keep the reply's snake_case keys.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Bank cards bound through the YSE agreement.
 */
public class BankBindsListBean {
    /**
     * Null when the reply has no per_bank key.
     */
    private List<BankBindsBean> per_bank;

    public List<BankBindsBean> getPer_bank() {
        return per_bank;
    }

    public static class BankBindsBean {
        private int id;
        private String channel_name;
        private String account_no;
        private String logo;

        public int getId() {
            return id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getAccount_no() {
            return account_no;
        }

        public String getLogo() {
            return logo;
        }
    }
}
