/*
 * Each constant stores its string code, and getValue returns it unchanged.
 */
package com.garbezo.xiaoba.life.assets.bean;

public enum RedPacketOprType {

    //1:转入
    RedPacketTransfer("1"),
    //2:提现
    RedPacketWithDraw("2");
    private String value;

    RedPacketOprType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
