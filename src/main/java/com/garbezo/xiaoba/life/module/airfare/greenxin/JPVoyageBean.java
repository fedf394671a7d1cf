/*
 * Carries one voyage sent when looking up fare policies: airline, flight number, departure and
 * arrival cities, departure and return dates and seat name, all as strings. The class has only
 * setters, so callers fill it and pass it on, and no value is read back through it.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 查询政策时提交的航程
 */
public class JPVoyageBean extends JavaBean {
    private String airline;
    private String flight_no;
    private String departure_city;
    private String arrive_city;
    private String depart_date;
    /**
     * The return date stays null unless setReturn_date is called.
     */
    private String return_date;
    private String seat_name;

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setFlight_no(String flight_no) {
        this.flight_no = flight_no;
    }

    public void setDeparture_city(String departure_city) {
        this.departure_city = departure_city;
    }

    public void setArrive_city(String arrive_city) {
        this.arrive_city = arrive_city;
    }

    public void setDepart_date(String depart_date) {
        this.depart_date = depart_date;
    }

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }
}
