/*
 * Holds a single int flag under the name is_talent, 0 when never set.
 */
package com.garbezo.xiaoba.life.component.bean;

public class ExpertSwitchBean {
    private int is_talent;

    public int getIs_talent() {
        return is_talent;
    }

    public void setIs_talent(int is_talent) {
        this.is_talent = is_talent;
    }
}
