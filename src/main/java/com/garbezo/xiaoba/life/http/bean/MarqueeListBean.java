/*
 * Holds the parsed reply for the home page's scrolling notices. data wraps a list, and each item
 * carries a title, a link, a client value and a business id, all strings. There are no setters, so
 * the fields come only from parsing. Any level can be null when the reply omits it, so readers
 * check data and list first.
 */
package com.garbezo.xiaoba.life.http.bean;

import java.util.List;

/**
 * The scrolling notices of the home page.
 */
public class MarqueeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String link;
            private String client;
            private String business_id;
            private String title;

            public String getLink() {
                return link;
            }

            public String getClient() {
                return client;
            }

            public String getBusiness_id() {
                return business_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
