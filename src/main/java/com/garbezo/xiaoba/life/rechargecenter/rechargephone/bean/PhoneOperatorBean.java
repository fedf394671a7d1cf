package com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean;

/**
 * Where a phone number belongs: its area and carrier.
 */
public class PhoneOperatorBean {

    private String area;
    private String operator;

    public String getArea() {
        return area;
    }

    public String getOperator() {
        return operator;
    }
}
