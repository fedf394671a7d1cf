/*
 * Holds one boolean on_off flag. Its getter uses the get prefix rather than is.
 */
package com.garbezo.xiaoba.life.mine.bean;

public class MyCarBean {

    private boolean on_off;

    public boolean getOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }
}
