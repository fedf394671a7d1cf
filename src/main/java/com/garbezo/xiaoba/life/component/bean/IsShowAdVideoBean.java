/*
 * Wraps a single int flag, credits_status, in data; the flag reads 0 when unset, and data itself
 * is null until assigned.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * Whether a rewarded video ad is offered.
 */
public class IsShowAdVideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int credits_status;

        public int getCredits_status() {
            return credits_status;
        }
    }
}
