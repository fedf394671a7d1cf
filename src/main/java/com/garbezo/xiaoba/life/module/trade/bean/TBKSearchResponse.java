/*
 * Search-result model for Taobao-affiliate goods. data is a list of items, each with a title,
 * picture and item links, the discounted price and the sales volume, all held as strings.
 */
package com.garbezo.xiaoba.life.module.trade.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.ArrayList;

/**
 * 淘宝客商品搜索
 */
public class TBKSearchResponse extends JavaBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * Only title has a setter. The picture link, item link, price and volume have getters
         * only, so they cannot change after the object is filled.
         */
        private String title;
        private String pict_url;
        private String item_url;
        private String zk_final_price; // 折扣价
        private String volume; // 销量

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getItem_url() {
            return item_url;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getVolume() {
            return volume;
        }
    }
}
