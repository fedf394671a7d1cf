/*
 * Holds one row of the airfare order list as strings: ids, supplier type, status, flight, cabin,
 * the take-off date and fromDate, times, airports and paid price. Only id, status and date can be
 * set, so the rest are read-only through this class.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 机票订单列表项
 */
public class JPOrderListBean extends JavaBean {
    private String id;
    private String air_id;
    private String airType;
    private String status;
    private String companyName;
    private String flightNo;
    private String seatName;
    private String date; // 起飞日期 yyyy-MM-dd
    /**
     * This is kept apart from date, and nothing here derives one from the other.
     */
    private String fromDate;
    private String depTime;
    private String arriTime;
    private String form_floor;
    private String to_floor;
    /**
     * The paid price is a string. A caller must parse it before any arithmetic and may get null
     * when it is absent.
     */
    private String realprice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAir_id() {
        return air_id;
    }

    public String getAirType() {
        return airType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getArriTime() {
        return arriTime;
    }

    public String getForm_floor() {
        return form_floor;
    }

    public String getTo_floor() {
        return to_floor;
    }

    public String getRealprice() {
        return realprice;
    }
}
