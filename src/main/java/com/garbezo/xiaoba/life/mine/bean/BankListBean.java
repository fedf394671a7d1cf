package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * Banks a card can be opened at. A ListBean is passed back to the binding screens as JSON
 * ("bankInfo").
 */
public class BankListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String bankName;
            private String logo;

            public String getBankName() {
                return bankName;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
