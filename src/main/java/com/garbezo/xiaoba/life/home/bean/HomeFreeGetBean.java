/*
 * Holds the home free-get block: an open flag and a list of goods, each with a thumbnail string
 * and a price string.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 首页免费领商品
 */
public class HomeFreeGetBean {
    /**
     * A boolean field defaults to false, so the block reads as closed unless a value is filled in.
     */
    private boolean open;
    private List<HomeFreeGetInfo> list;

    public boolean isOpen() {
        return open;
    }

    public List<HomeFreeGetInfo> getList() {
        return list;
    }

    public static class HomeFreeGetInfo {
        private String goods_thumb;
        private String goods_price;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
