/*
 * Holds the red-packet record kinds in two lists, income and expend, each made of key/name pairs.
 * There are only getters, so the lists arrive already filled and either may be null.
 */
package com.garbezo.xiaoba.life.pintuan.bean;

import java.util.List;

/**
 * Kinds of red-packet records, grouped into income and expense.
 */
public class PinTuanDetailTypeBean {

    private List<DetailTypeInfo> income;
    private List<DetailTypeInfo> expend;

    public List<DetailTypeInfo> getIncome() {
        return income;
    }

    public List<DetailTypeInfo> getExpend() {
        return expend;
    }

    public static class DetailTypeInfo {

        /**
         * Carries key together with name.
         */
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
