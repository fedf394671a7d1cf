/*
 * An EventBean with setters for the sender and getters for the receiver. No method checks or
 * derives a value, so each getter returns the last value set, or 0, null or false if none was.
 */
package com.garbezo.xiaoba.life.take.taxi.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * A quick pick of the saved home or company address (type 603), as start (with its city) or as
 * destination.
 */
public class QuickEvent implements EventBean {
    private int type;
    private String city;
    /**
     * home and company are set independently, as are fromAddress and toAdress, so nothing here
     * stops both of a pair being true or both false.
     */
    private boolean home;
    private boolean company;
    private boolean fromAddress;
    private boolean toAdress;
    private boolean mark;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public boolean isFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(boolean fromAddress) {
        this.fromAddress = fromAddress;
    }

    public boolean isToAdress() {
        return toAdress;
    }

    public void setToAdress(boolean toAdress) {
        this.toAdress = toAdress;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }
}
