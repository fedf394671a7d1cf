/*
 * Nests three levels: DataBeanX holds a ListBean page, which holds last_page and the DataBean
 * rows. The row type is the inner DataBean, so DataBeanX and DataBean are different classes. The
 * outer class has no fields and only groups these types.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of the member's feedback: the page sits under "list", its rows under "data".
 */
public class FeedbackRecordBean {

    public static class DataBeanX {
        /**
         * Despite its name this is a single page object, not a list; getList() returns the
         * ListBean whose getData() gives the rows.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                /**
                 * String id of one feedback; a row keeps only its own pictures and has no reply
                 * field.
                 */
                private String id;
                private String created_at;
                private String content;
                /** 1 replied, other values not replied yet. */
                private int status;
                private List<String> images;

                public String getId() {
                    return id;
                }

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
            }
        }
    }
}
