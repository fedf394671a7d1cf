package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

/**
 * Reply of collecting or uncollecting a car; code 0 is success.
 */
public class StoreCarBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
