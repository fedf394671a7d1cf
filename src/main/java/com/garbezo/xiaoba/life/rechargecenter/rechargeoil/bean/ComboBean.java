package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import java.util.List;

/**
 * The recharge plans (combos) an oil card can be bought with.
 */
public class ComboBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A plan: its name, the credits it gives back (percent) and how many monthly amounts it has.
     * choose is the list's selection, kept on the item.
     */
    public static class ListBean {

        private int id;
        private String name;
        private String return_rates;
        private int recharge_number;
        private boolean disable;
        private boolean choose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReturn_rates() {
            return return_rates;
        }

        public int getRecharge_number() {
            return recharge_number;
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
