package com.garbezo.xiaoba.life.component.bean;

/**
 * The red packet amount that can be deducted.
 */
public class ReserveCoinAmountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Double reserveCoinAmount;

        public Double getReserveCoinAmount() {
            return reserveCoinAmount;
        }
    }
}
