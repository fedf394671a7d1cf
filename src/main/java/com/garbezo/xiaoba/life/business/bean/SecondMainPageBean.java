/*
 * Holds the second-level categories under one first-level category, each with an int id and a
 * name; getSecond_cate returns null when the field was never set.
 */
package com.garbezo.xiaoba.life.business.bean;

import java.util.List;

/**
 * 二级首页数据：一级分类下的二级分类
 */
public class SecondMainPageBean {
    private List<SecondCateBean> second_cate;

    public List<SecondCateBean> getSecond_cate() {
        return second_cate;
    }

    public static class SecondCateBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
