package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import java.util.List;

/**
 * The user's bound oil cards.
 */
public class CardItemBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A bound card: type 1 PetroChina, other Sinopec; status 1 normal, -1 reported lost.
     */
    public static class ListBean {

        private int id;
        private int type;
        private int status;
        private String card_number;
        /** 1 when this is the default card. */
        private int is_default;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getCard_number() {
            return card_number;
        }

        public boolean isDefault() {
            return is_default == 1;
        }

        public void setDefault(boolean isDefault) {
            this.is_default = isDefault ? 1 : 0;
        }
    }
}
