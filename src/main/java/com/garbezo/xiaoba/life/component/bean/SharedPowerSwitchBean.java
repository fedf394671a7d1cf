/*
 * Pairs an int flag, 0 until set, with a tip string, null until set; there is no logic beyond
 * getters and setters.
 */
package com.garbezo.xiaoba.life.component.bean;

public class SharedPowerSwitchBean {
    private int is_vindicate;
    private String tip;

    public int getIs_vindicate() {
        return is_vindicate;
    }

    public void setIs_vindicate(int is_vindicate) {
        this.is_vindicate = is_vindicate;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
