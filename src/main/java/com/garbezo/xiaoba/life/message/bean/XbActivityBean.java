package com.garbezo.xiaoba.life.message.bean;

import java.util.List;

/**
 * A page of the system message list (cms/member/system/message/get/list), which both the system messages and the
 * activity messages read.
 */
public class XbActivityBean {

    private int last_page;
    private List<ListBean> list;

    public int getLast_page() {
        return last_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String content;
        private String created_at;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
