/*
 * Holds the store information for a scan-to-pay flow, which is the deductible amount as a string
 * and a nested store whose only value is its name.
 */
package com.garbezo.xiaoba.life.response.home;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 扫码支付的店铺信息
 */
public class ScanCodeResponse extends JavaBean {
    private String deductcredit2; // 可抵扣微币
    /**
     * Null until assigned, so getStore().getStorename() needs a null check on the wrapper first.
     */
    private StoreBean store;

    public String getDeductcredit2() {
        return deductcredit2;
    }

    public StoreBean getStore() {
        return store;
    }

    public static class StoreBean extends JavaBean {
        private String storename;

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }
    }
}
