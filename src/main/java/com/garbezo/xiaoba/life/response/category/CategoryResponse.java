/*
 * Models a two-level category tree. It is a list of top-level DataBean entries, each with an id, a
 * name and a list of ChildrenBean sub-entries that carry their own id, name and thumbnail. Only
 * the top level has a selection flag.
 */
package com.garbezo.xiaoba.life.response.category;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 商品分类（一级分类及其子分类）
 */
public class CategoryResponse extends JavaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Top-level entry; children has a getter but no setter, so the list can be read or edited in
     * place but not swapped through this class.
     */
    public static class DataBean extends JavaBean {
        /**
         * Client-side selection state of the category list; not sent by the server.
         */
        public boolean isChoose;

        private String id;
        private String name;
        /**
         * Null until assigned, so code iterating the sub-entries needs a null check.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Sub-entry with no selection flag of its own, so any highlighting of a child has to be
         * tracked outside this bean.
         */
        public static class ChildrenBean extends JavaBean {
            private String id;
            private String name;
            private String thumb;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
