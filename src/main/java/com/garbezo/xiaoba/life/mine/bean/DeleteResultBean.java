/*
 * Holds one boolean status flag, read and written through the ststus getter and setter.
 */
package com.garbezo.xiaoba.life.mine.bean;

public class DeleteResultBean {
    private boolean ststus;

    public boolean isStstus() {
        return ststus;
    }

    public void setStstus(boolean ststus) {
        this.ststus = ststus;
    }
}
