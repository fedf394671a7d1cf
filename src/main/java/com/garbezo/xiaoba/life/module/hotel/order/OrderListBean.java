/*
 * Holds one hotel order row: ids, hotel and room names, room count, arrival and departure dates,
 * real price and a display status. All values are strings kept as given, and only id has a setter.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 酒店订单列表项
 */
public class OrderListBean extends JavaBean {
    private String id;
    private String hotelId;
    private String hotelname;
    private String room_name;
    /**
     * The room count is a string, so parse it before any arithmetic.
     */
    private String number_rooms; // 房间数
    /**
     * The number of nights must be found by parsing both date strings, and nothing in this class
     * does that.
     */
    private String arrival_date; // 入住日期 yyyy-MM-dd
    private String departure_date; // 离店日期 yyyy-MM-dd
    private String realprice;
    private String showstatus; // 订单状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelname() {
        return hotelname;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getNumber_rooms() {
        return number_rooms;
    }

    public String getArrival_date() {
        return arrival_date;
    }

    public String getDeparture_date() {
        return departure_date;
    }

    public String getRealprice() {
        return realprice;
    }

    public String getShowstatus() {
        return showstatus;
    }
}
