package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

/**
 * Reply of placing a car order: data is the new order id.
 */
public class MakeOrderBean {

    private int code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
