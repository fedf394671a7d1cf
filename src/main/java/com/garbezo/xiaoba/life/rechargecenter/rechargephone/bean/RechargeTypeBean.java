package com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean;

/**
 * A recharge type cell: its icon (drawable resource id) and text.
 */
public class RechargeTypeBean {

    private int icon;
    private String text;

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
