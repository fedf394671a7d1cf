package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of the negotiation history of an after-sale case: who said what, when, with pictures.
 */
public class NegotiateHistoryBean {
    private List<ListBean> list;
    private int last_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class ListBean {
        /** Who wrote the entry (member, shop or platform). */
        private String operator_user_type;
        private String name;
        private String head_pic;
        private String updated_at;
        private String status_label;
        private String content;
        /** Colour of the entry's marker, as hex without '#'. */
        private String color;
        private List<String> images;

        public String getOperator_user_type() {
            return operator_user_type;
        }

        public String getName() {
            return name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getStatus_label() {
            return status_label;
        }

        public String getContent() {
            return content;
        }

        public String getColor() {
            return color;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
