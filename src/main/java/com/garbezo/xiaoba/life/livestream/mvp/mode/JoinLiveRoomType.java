/*
 * Role used when joining a live room, with each role mapped to the string code that getValue
 * returns.
 */
package com.garbezo.xiaoba.life.livestream.mvp.mode;

public enum JoinLiveRoomType {
    HOST("1"),
    AUDIENCE("2");
    private String value;
    JoinLiveRoomType(String value){
        this.value=value;
    }

    public String getValue() {
        return value;
    }
}
