/*
 * Holds a single int flag, is_invalid, with a plain getter and setter; it reads 0 until set.
 */
package com.garbezo.xiaoba.life.bean;

public class IsIdcardOverdateBean {


    /**
     * is_invalid : 1
     */
    //0:未过期  1:过期
    private int is_invalid;

    public int getIs_invalid() {
        return is_invalid;
    }

    public void setIs_invalid(int is_invalid) {
        this.is_invalid = is_invalid;
    }


}
