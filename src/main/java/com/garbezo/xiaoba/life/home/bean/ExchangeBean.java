/*
 * Reports how many members exchanged a points item, as a String total, and a list of their avatar
 * references; nothing here ties the list length to the total.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 积分商品的兑换人数与头像
 */
public class ExchangeBean {

    public static class DataBean {
        private String member_total;
        private List<String> member_head_pics;

        public String getMember_total() {
            return member_total;
        }

        public List<String> getMember_head_pics() {
            return member_head_pics;
        }
    }
}
