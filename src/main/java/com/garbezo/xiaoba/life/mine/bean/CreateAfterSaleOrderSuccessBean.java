package com.garbezo.xiaoba.life.mine.bean;

/**
 * Reply to a new after-sale application: the number of the case just opened.
 */
public class CreateAfterSaleOrderSuccessBean {

    public static class DataBean {
        private String sale_sn;

        public String getSale_sn() {
            return sale_sn;
        }
    }
}
