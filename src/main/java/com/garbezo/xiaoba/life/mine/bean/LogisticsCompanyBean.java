package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of logistics companies to pick for a return. A ListBean is handed back to the return
 * form as JSON ("logisticsInfo").
 */
public class LogisticsCompanyBean {

    public static class DataBean {
        private List<ListBean> list;
        private int last_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class ListBean {
            private String code;
            private String name;
            private String logo;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
