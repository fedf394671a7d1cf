package com.garbezo.xiaoba.life.mine.bean;

/**
 * Answer of the e-wallet (YSE) bank channel: sub code COM000 means success, sub message is the
 * text to show.
 */
public class CheckYSEBean {
    private String subCode;
    private String subMsg;

    public String getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }
}
