/*
 * Two red packet kinds, each holding a string code, "1" or "2", that getValue returns.
 */
package com.garbezo.xiaoba.life.assets.bean;

public enum RedPacketType {
    PersonRedPacket("1"), //表示业务部红包

    XiaoBaRedPacket("2"); //表示个人小魂币
    private String value;

    RedPacketType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
