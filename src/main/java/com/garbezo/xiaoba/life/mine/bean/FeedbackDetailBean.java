/*
 * Models one feedback as DataBean, with the member's text, time, status and picture urls, plus a
 * nested ReplyBean holding the platform's answer in the same shape. The outer class has no fields
 * and only groups these types.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One feedback the member sent, with its pictures and the platform's reply (if any).
 */
public class FeedbackDetailBean {

    public static class DataBean {
        private String created_at;
        private String content;
        /** 1 replied, other values not replied yet. */
        private int status;
        /**
         * Picture urls as Strings; the getter hands out this list itself, null when none were set.
         */
        private List<String> images;
        /**
         * Null until filled, so read the reply's fields only after a null check.
         */
        private ReplyBean reply;

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getImages() {
            return images;
        }

        public ReplyBean getReply() {
            return reply;
        }

        public static class ReplyBean {
            private String created_at;
            private String content;
            /**
             * Reply pictures sit under their own key, reply_images, not images like the
             * feedback's.
             */
            private List<String> reply_images;

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public List<String> getReply_images() {
                return reply_images;
            }
        }
    }
}
