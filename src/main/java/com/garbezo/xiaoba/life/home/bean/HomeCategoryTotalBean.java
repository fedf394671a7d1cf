/*
 * Models a three-level category tree. DataBean holds top-level ListBean entries, each ListBean
 * holds ChildrenBean entries, and each ChildrenBean holds ChildrenBean1 leaves. Ids stay strings
 * at every level, and only the leaf level carries an icon, so icons must be read from the third
 * level. No list has a default value, so any children list may be null when it is not filled.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 首页的全部分类（三级）
 */
public class HomeCategoryTotalBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private String id;
                private String name;
                private List<ChildrenBean1> children;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<ChildrenBean1> getChildren() {
                    return children;
                }

                /**
                 * Leaf of the tree; it has no children list, so any walk down the tree stops here.
                 */
                public static class ChildrenBean1 {
                    private String id;
                    private String name;
                    private String icon;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getIcon() {
                        return icon;
                    }
                }
            }
        }
    }
}
