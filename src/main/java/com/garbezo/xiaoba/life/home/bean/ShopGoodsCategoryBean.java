/*
 * Holds a shop's own goods categories as a list of entries, each with a string id and a name.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺自定义商品分类
 */
public class ShopGoodsCategoryBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
