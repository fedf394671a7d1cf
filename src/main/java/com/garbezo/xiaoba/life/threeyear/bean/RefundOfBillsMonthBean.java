package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * Months that have refund bills, each as yyyyMM.
 */
public class RefundOfBillsMonthBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
