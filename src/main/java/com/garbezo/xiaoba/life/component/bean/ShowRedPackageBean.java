/*
 * Holds one boolean that is false until setOpen(true) is called.
 */
package com.garbezo.xiaoba.life.component.bean;

public class ShowRedPackageBean {

    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
