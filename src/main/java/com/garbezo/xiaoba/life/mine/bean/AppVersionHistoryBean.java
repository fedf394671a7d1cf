/*
 * Maps one page of released app versions. DataBean holds the rows and last_page, and each row
 * gives the version, its shelf time and its update log as text, named after the reply's JSON keys.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of released app versions.
 */
public class AppVersionHistoryBean {

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Final page number, compared with the requested page for paging. It is 0 when absent.
         */
        private int last_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class ListBean {
            private String version;
            private String shelf_time;
            private String update_log;

            public String getVersion() {
                return version;
            }

            public String getShelf_time() {
                return shelf_time;
            }

            public String getUpdate_log() {
                return update_log;
            }
        }
    }
}
