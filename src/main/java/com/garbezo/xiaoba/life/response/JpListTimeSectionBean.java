/*
 * Holds a list of dates, each with its lowest price, for the top of a flight list. Each entry
 * keeps the date and price as the text the server sends.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 机票列表顶部的日期低价
 */
public class JpListTimeSectionBean extends JavaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String date; // yyyy-MM-dd
        /**
         * Text, not a number; parse it before comparing or summing prices.
         */
        private String price; // 当日最低价

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
