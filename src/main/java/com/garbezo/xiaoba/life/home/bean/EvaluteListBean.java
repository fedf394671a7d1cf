/*
 * Models one page of product reviews: DataBean carries the page count, a total and the rows, and
 * each ListBean row holds the reviewer's name, avatar and chosen spec plus three nested texts: the
 * first comment with its images, a follow-up review and the seller's reply. The three nested types
 * share the same content and created_at pair but are separate classes, so code handling them
 * cannot use one type for all three.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 商品评价列表
 */
public class EvaluteListBean {

    public static class DataBean {
        /**
         * last_page is an int and stays 0 when not set, so a zero here cannot be told apart from a
         * missing value.
         */
        private int last_page;
        /**
         * total is a String even though last_page is an int, so parse it before any arithmetic.
         */
        private String total;
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String user_name;
            private String user_head;
            private String specification_name;
            /**
             * first_comment, review and seller_reply are object fields that stay null if not set,
             * so check each before reading its content.
             */
            private FirstCommentBean first_comment;
            private ReviewBean review;//追评
            private SellerReplyBean seller_reply;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getSpecification_name() {
                return specification_name;
            }

            public FirstCommentBean getFirst_comment() {
                return first_comment;
            }

            public ReviewBean getReview() {
                return review;
            }

            public SellerReplyBean getSeller_reply() {
                return seller_reply;
            }

            public static class FirstCommentBean {
                private String content;
                /**
                 * created_at is kept as a String; nothing here parses or formats it.
                 */
                private String created_at;
                /**
                 * images holds image references as Strings and is null if not set.
                 */
                private List<String> images;

                public String getContent() {
                    return content;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public List<String> getImages() {
                    return images;
                }
            }

            public static class ReviewBean {
                private String content;
                private String created_at;

                public String getContent() {
                    return content;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }

            public static class SellerReplyBean {
                private String content;
                private String created_at;

                public String getContent() {
                    return content;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
