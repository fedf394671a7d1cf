package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import java.util.List;

/**
 * The monthly recharge amounts of a plan.
 */
public class MoneyBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An amount (decimal text). choose is the list's selection, kept on the item.
     */
    public static class ListBean {

        private int id;
        private String recharge_price;
        private boolean disable;
        private boolean choose;

        public int getId() {
            return id;
        }

        public String getRecharge_price() {
            return recharge_price;
        }

        public boolean isDisable() {
            return disable;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
