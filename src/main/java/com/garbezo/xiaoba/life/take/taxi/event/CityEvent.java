/*
 * An EventBean that only carries values: the sender fills it through the setters and a receiver
 * reads them back. No method checks, converts or derives anything, so each getter returns the last
 * value set, or the Java default (0, 0.0, false or null) when none was.
 */
package com.garbezo.xiaoba.life.take.taxi.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * An address picked on the address screen (type 600): its name, city and coordinates, and what it
 * was picked for (start, destination, home or company setting). from is the start text to show.
 */
public class CityEvent implements EventBean {
    /**
     * Nothing here ties type to a fixed value; an event built without setType reads as 0.
     */
    private int type;
    private String city;
    private String address;
    private String from;
    /**
     * Coordinates default to 0.0, so a receiver cannot tell coordinates that were never set from a
     * real point at 0, 0.
     */
    private double endLatitude;
    private double endLongitude;
    /**
     * The purpose flags below are separate booleans. The class never makes exactly one of
     * fromAddress, toAdress, settingHome and settingCompany true, so a receiver has to decide
     * which wins when several or none are set.
     */
    private boolean fromAddress;
    private boolean toAdress;
    private boolean mark;
    private boolean neeDistinguish;
    private boolean settingHome;
    private boolean settingCompany;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFrom() {
        return from;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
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

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean isNeeDistinguish() {
        return neeDistinguish;
    }

    public void setNeeDistinguish(boolean neeDistinguish) {
        this.neeDistinguish = neeDistinguish;
    }

    public boolean isSettingHome() {
        return settingHome;
    }

    public void setSettingHome(boolean settingHome) {
        this.settingHome = settingHome;
    }

    public boolean isSettingCompany() {
        return settingCompany;
    }

    public void setSettingCompany(boolean settingCompany) {
        this.settingCompany = settingCompany;
    }
}
