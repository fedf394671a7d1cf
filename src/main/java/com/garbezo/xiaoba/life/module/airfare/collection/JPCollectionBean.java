/*
 * Holds one saved flight as strings: the route by city names and city codes, the date and weekday,
 * departure and arrival times, airline, flight number, plane type and price. Only id, from, time
 * and price have setters, so the other fields cannot be changed through this class.
 */
package com.garbezo.xiaoba.life.module.airfare.collection;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 收藏的航班
 */
public class JPCollectionBean extends JavaBean {
    private String id;
    private String from; // 出发城市
    private String to; // 到达城市
    private String orgCity; // 出发城市三字码
    private String dstCity; // 到达城市三字码
    /**
     * The date and the weekday are two separate strings. setTime changes only the date, and
     * nothing here keeps the weekday in step with it.
     */
    private String time; // 日期
    private String timeDay; // 星期
    private String depTime;
    private String arriTime;
    private String companyName;
    private String flightNo;
    private String planeType;
    /**
     * The price is text. Any arithmetic needs it parsed first, and a null or non-numeric value is
     * passed through unchanged.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public String getOrgCity() {
        return orgCity;
    }

    public String getDstCity() {
        return dstCity;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeDay() {
        return timeDay;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getArriTime() {
        return arriTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
