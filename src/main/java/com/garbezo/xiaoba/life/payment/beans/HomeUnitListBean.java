/*
 * Holds a list of UnitDetailBean entries and a nested Config that pairs a tips text with an int
 * status. Each field is read and written only through its plain getter and setter.
 */
package com.garbezo.xiaoba.life.payment.beans;

import java.util.List;

public class HomeUnitListBean {


    private List<UnitDetailBean> list;
    private Config config;

    public List<UnitDetailBean> getList() {
        return list;
    }

    public void setList(List<UnitDetailBean> list) {
        this.list = list;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Until they are set, tips_status reads as 0 and tips reads as null, so an unset status looks
     * the same as a status of zero.
     */
    public static class Config {

        private int tips_status;
        private String tips;

        public int getTips_status() {
            return tips_status;
        }

        public void setTips_status(int tips_status) {
            this.tips_status = tips_status;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
