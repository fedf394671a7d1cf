/*
 * Wraps the top category titles; each entry has an int id, a display name and an icon string, and
 * the list stays null unless the parser fills it.
 */
package com.garbezo.xiaoba.life.electrical.bean;

import java.util.List;

/**
 * 顶部分类标题
 */
public class TitleCategoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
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
