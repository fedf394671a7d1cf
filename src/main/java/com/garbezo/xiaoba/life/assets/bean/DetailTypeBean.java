/*
 * Gson fills two lists of name and key pairs, one for income types and one for expense types. The
 * setters let the app build or replace either list. PowerValueTypeBean reuses DetailTypeInfo for
 * its own list.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Income and expense types offered as record filters.
 */
public class DetailTypeBean {
    /**
     * Null when the reply lacks the income key.
     */
    private List<DetailTypeInfo> income;
    private List<DetailTypeInfo> expend;

    public List<DetailTypeInfo> getIncome() {
        return income;
    }

    public void setIncome(List<DetailTypeInfo> income) {
        this.income = income;
    }

    public List<DetailTypeInfo> getExpend() {
        return expend;
    }

    public void setExpend(List<DetailTypeInfo> expend) {
        this.expend = expend;
    }

    public static class DetailTypeInfo {
        private String name;
        private String key;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
