/*
 * Holds an int is_vindicate flag, its vindicate_reason string and an int id through plain
 * accessors; the ints read 0 and the reason null until set.
 */
package com.garbezo.xiaoba.life.component.bean;

public class OnOffBean {

    private int is_vindicate;
    private String vindicate_reason;

    public int getIs_vindicate() {
        return is_vindicate;
    }

    public void setIs_vindicate(int is_vindicate) {
        this.is_vindicate = is_vindicate;
    }

    public String getVindicate_reason() {
        return vindicate_reason;
    }

    public void setVindicate_reason(String vindicate_reason) {
        this.vindicate_reason = vindicate_reason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

}
