package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * The service fee rates one can choose when booking.
 */
public class RateListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /** percent of the ticket price */
        private double rate;
        /** -1 no red packet deduction */
        private int is_deduct_coin;

        public int getId() {
            return id;
        }

        public double getRate() {
            return rate;
        }

        public int getIs_deduct_coin() {
            return is_deduct_coin;
        }
    }
}
