package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

/**
 * Reply of the collected-state request: data tells whether the car is collected.
 */
public class GetStoreStateBean {

    private int code;
    private String message;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
