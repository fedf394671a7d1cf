/*
 * Holds one page of invoice titles: data wraps last_page and the rows. Each row has an id, a title
 * type, an entity name and a default flag. Only title_type and is_default are guarded against null
 * and return "" instead, so they can be compared with "1" directly; id and entity_name may be
 * null.
 */
package com.garbezo.xiaoba.life.browser.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

import java.util.List;

/**
 * 发票抬头列表 (invoice/member/invoice/title/lists)
 */
public class InvoiceTitleListBean extends JavaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int last_page;
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One invoice title; the whole row is handed to the H5 page as JSON when picked.
         */
        public static class ListBean {

            private String id;
            private String title_type;  // 1 企业, 其他 个人
            private String entity_name;
            private String is_default;  // 1 默认

            public String getId() {
                return id;
            }

            public String getTitle_type() {
                // An absent type reads as "" and so counts as 个人 under the rule beside the field.
                return title_type == null ? "" : title_type;
            }

            public String getEntity_name() {
                return entity_name;
            }

            public String getIs_default() {
                return is_default == null ? "" : is_default;
            }
        }
    }
}
