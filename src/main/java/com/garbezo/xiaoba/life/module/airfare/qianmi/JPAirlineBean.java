/*
 * Holds one flight from a flight search along with its cabins: airline code and name, flight
 * number, plane type, departure and arrival cities by code and name, times, base price, the adult
 * airport and fuel taxes, a saved-flight id and the seat list. Only the saved-flight id can be
 * changed through this class.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 航班信息及其舱位
 */
public class JPAirlineBean extends JavaBean {
    private String flightCompanyCode;
    private String flightCompanyName;
    private String flightNo;
    private String planeType;
    private String orgCity; // 出发城市三字码
    private String orgCityName;
    private String dstCity; // 到达城市三字码
    private String dstCityName;
    private String depTime;
    private String arriTime;
    /**
     * The base price and the two taxes are separate strings. This class adds nothing up, so any
     * total must be parsed and summed by the caller.
     */
    private String basePrice;
    private String adultAirportTax; // 机建费
    private String adultFuelTax; // 燃油费
    private String collection; // 收藏id，空为未收藏
    private AirSeatsBean airSeats;

    public String getFlightCompanyCode() {
        return flightCompanyCode;
    }

    public String getFlightCompanyName() {
        return flightCompanyName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getOrgCity() {
        return orgCity;
    }

    public String getOrgCityName() {
        return orgCityName;
    }

    public String getDstCity() {
        return dstCity;
    }

    public String getDstCityName() {
        return dstCityName;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getArriTime() {
        return arriTime;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getAdultAirportTax() {
        return adultAirportTax;
    }

    public String getAdultFuelTax() {
        return adultFuelTax;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public AirSeatsBean getAirSeats() {
        return airSeats;
    }

    /**
     * This wraps the cabin list one level down. Reaching the seats takes
     * getAirSeats().getAirSeat(), and either step may return null.
     */
    public static class AirSeatsBean extends JavaBean {
        private List<JPAirseatBean> airSeat;

        public List<JPAirseatBean> getAirSeat() {
            return airSeat;
        }
    }
}
