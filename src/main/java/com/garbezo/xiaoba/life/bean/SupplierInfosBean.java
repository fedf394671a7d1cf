package com.garbezo.xiaoba.life.bean;

/**
 * The supplier (merchant) behind a store.
 */
public class SupplierInfosBean {

    public static class DataBean {

        private int member_id;

        public int getMember_id() {
            return member_id;
        }
    }
}
