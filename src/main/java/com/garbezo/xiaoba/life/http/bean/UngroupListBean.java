/*
 * Holds the parsed list of open groups for a group-buying goods. Each ListBean carries an int id
 * plus a picture, a phone, last_count and an end time kept as strings. data and list are null when
 * the reply omits them, so callers check both before iterating.
 */
package com.garbezo.xiaoba.life.http.bean;

import java.util.List;

/**
 * The open groups of a group-buying goods.
 */
public class UngroupListBean {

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

            private String head_pic;
            private String member_phone;
            private String last_count;
            private String group_end_at;
            /**
             * Because id is a primitive int, an id missing from the reply reads as 0, not as null.
             */
            private int id;

            public String getHead_pic() {
                return head_pic;
            }

            public String getMember_phone() {
                return member_phone;
            }

            public String getLast_count() {
                return last_count;
            }

            public String getGroup_end_at() {
                return group_end_at;
            }

            public int getId() {
                return id;
            }
        }
    }
}
