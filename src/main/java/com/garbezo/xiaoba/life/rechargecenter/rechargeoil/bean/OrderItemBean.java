/*
 * Holds one page of oil card orders parsed from a server response. Each order carries its order
 * number, state, card type, plan name, amounts and delivery details. Only status can change after
 * parsing, so a list item can show a new state without reloading the page.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import java.util.List;

/**
 * One page of the user's oil card orders.
 */
public class OrderItemBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An oil card order. status is the order state as text (see OrderDetailBean); card_type 1 is
     * PetroChina, other Sinopec; amounts are decimal text.
     */
    public static class ListBean {

        private int id;
        private String xb_order_sn;
        /**
         * Kept as text rather than a number; setStatus replaces it in place on the list item.
         */
        private String status;
        private int card_type;
        /**
         * This is the nested ComboBean declared below, which carries only the plan name. It is not
         * the plan picker's ComboBean from this package, which it shadows inside ListBean.
         */
        private ComboBean combo;
        /**
         * Amounts and credits are text, so they must be parsed before any arithmetic or
         * comparison.
         */
        private String single_recharge_amount;
        private String recharge_card;
        private String pay_money;
        private String giving_credits;
        /**
         * Delivery fields are kept as the server sends them; nothing here checks or derives them.
         */
        private String express_company;
        private String express_en;
        private String express_sn;

        public int getId() {
            return id;
        }

        public String getXb_order_sn() {
            return xb_order_sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCard_type() {
            return card_type;
        }

        public ComboBean getCombo() {
            return combo;
        }

        public String getSingle_recharge_amount() {
            return single_recharge_amount;
        }

        public String getRecharge_card() {
            return recharge_card;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getGiving_credits() {
            return giving_credits;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_en() {
            return express_en;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        /** The plan of the order. */
        public static class ComboBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
