/*
 * Plain holder for sign-in day details: a list of DateInfo entries plus one separate future entry,
 * each pairing a date string with an int rewarded flag. Nothing here fills in defaults, so either
 * field may be null.
 */
package com.garbezo.xiaoba.life.earning.bean;

import java.util.List;

//签到日期详情
public class SignInUnfoldDaysBean {

    private List<DateInfo> list;
    /**
     * Kept outside list, so code that walks list does not see this entry.
     */
    private DateInfo future;

    public List<DateInfo> getList() {
        return list;
    }

    public void setList(List<DateInfo> list) {
        this.list = list;
    }

    public DateInfo getFuture() {
        return future;
    }

    public void setFuture(DateInfo future) {
        this.future = future;
    }

    public static class DateInfo {

        private String date;
        private int rewarded;//是否签到

        public int getRewarded() {
            return rewarded;
        }

        public void setRewarded(int rewarded) {
            this.rewarded = rewarded;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

}
