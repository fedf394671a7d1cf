package com.garbezo.xiaoba.life.bean;

/**
 * Whether the third-party mall entrance is open or under maintenance.
 */
public class ThreeMallEntranceBean {

    private int status;
    private int is_vindicate;
    private String vindicate_reason;

    public int getStatus() {
        return status;
    }

    public int getIs_vindicate() {
        return is_vindicate;
    }

    public String getVindicate_reason() {
        return vindicate_reason;
    }
}
