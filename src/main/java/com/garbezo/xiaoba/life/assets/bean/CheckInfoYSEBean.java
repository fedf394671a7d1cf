package com.garbezo.xiaoba.life.assets.bean;

/**
 * Reply of the YSE card agreement; subCode "COM000" means the card is bound.
 */
public class CheckInfoYSEBean {
    private String requestNo;
    private String subCode;
    private String subMsg;

    public String getRequestNo() {
        return requestNo;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }
}
