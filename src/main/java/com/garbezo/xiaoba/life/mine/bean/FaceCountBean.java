/*
 * Plain holder for three integers named code, allcount and usepay. The fields are public and also
 * have getters and setters, so both ways of access reach the same value.
 */
package com.garbezo.xiaoba.life.mine.bean;

public class FaceCountBean {

    public int code;
    public int allcount;
    public int usepay;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public int getUsepay() {
        return usepay;
    }

    public void setUsepay(int usepay) {
        this.usepay = usepay;
    }
}
