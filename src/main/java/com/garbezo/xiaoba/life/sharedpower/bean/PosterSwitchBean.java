/*
 * Holds four plain values: an is_vindicate int flag with a vindicate_reason text, a status int and
 * a hover_button_display int. The getters apply no defaults, so unset ints read 0 and the reason
 * reads null; callers must null-check it before showing it.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

public class PosterSwitchBean {

    private int is_vindicate;
    private String vindicate_reason;
    private int status;
    private int hover_button_display;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHover_button_display() {
        return hover_button_display;
    }

    public void setHover_button_display(int hover_button_display) {
        this.hover_button_display = hover_button_display;
    }
}
