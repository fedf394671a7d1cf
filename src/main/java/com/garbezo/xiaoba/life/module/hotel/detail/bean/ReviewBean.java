/*
 * Holds four review figures as Strings. Since no value is parsed, callers must convert them to
 * numbers and handle null or non-numeric text themselves.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class ReviewBean extends JavaBean {


    /**
     * Count, Good, Poor and Score are independent; no code here checks that they agree.
     */
    private String Count;
    private String Good;
    private String Poor;
    private String Score;

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getGood() {
        return Good;
    }

    public void setGood(String Good) {
        this.Good = Good;
    }

    public String getPoor() {
        return Poor;
    }

    public void setPoor(String Poor) {
        this.Poor = Poor;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }
}
