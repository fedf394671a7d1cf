/*
 * Holds the full detail of one airfare order: supplier type, order number and status, the flight
 * with its cabin, date, times, duration and both airports, the contact, the passenger list,
 * insurance, voucher fields, the paid price and three timestamps. Most fields are read-only
 * through this class. Setters exist only for the order number, status, date, duration, contact
 * name and phone, and the passenger list. Each passenger is a NameBean with its own name, document
 * number, person type and status.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 机票订单详情
 */
public class JPOrderInfoBean extends JavaBean {
    private String air_id;
    private String airType; // 1千米，2绿鑫，3第三供应商
    private String ordersn;
    private String status;
    private String companyName;
    private String flightNo;
    private String seatName;
    private String date; // 起飞日期 yyyy-MM-dd
    private String depTime;
    private String arriTime;
    private String duration;
    /**
     * Each airport appears twice: once as form_floor or to_floor, and again split into city,
     * airport name and terminal below. The class keeps no link between the two forms.
     */
    private String form_floor; // 出发城市机场
    private String to_floor; // 到达城市机场
    private String departCityName;
    private String departAirportName;
    private String departAirportTerminal;
    private String arriveCityName;
    private String arriveAirportName;
    private String arriveAirportTerminal;
    private String username; // 联系人
    private String mobile;
    /**
     * This may be null when never set. getName returns this same list object, so changes a caller
     * makes to the returned list show up in the bean.
     */
    private List<NameBean> name; // 乘机人
    private String accidentInsurance;
    private String delayInsurance;
    private String delivery; // 报销凭证
    private String deliveried; // 报销凭证是否已寄出
    /**
     * The paid price is a string, so any sum or comparison needs it parsed first.
     */
    private String realprice;
    /**
     * The creation, current and pay times are kept as strings. This class fixes no format for
     * them, so any comparison depends on how they are filled.
     */
    private String createtime;
    private String current_time;
    private String paytime;

    public String getAir_id() {
        return air_id;
    }

    public String getAirType() {
        return airType;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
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

    /**
     * A caller can overwrite the take-off date here. The yyyy-MM-dd format noted on the field
     * holds only if the caller keeps to it.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getArriTime() {
        return arriTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getForm_floor() {
        return form_floor;
    }

    public String getTo_floor() {
        return to_floor;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public String getDepartAirportName() {
        return departAirportName;
    }

    public String getDepartAirportTerminal() {
        return departAirportTerminal;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public String getArriveAirportName() {
        return arriveAirportName;
    }

    public String getArriveAirportTerminal() {
        return arriveAirportTerminal;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<NameBean> getName() {
        return name;
    }

    public void setName(List<NameBean> name) {
        this.name = name;
    }

    public String getAccidentInsurance() {
        return accidentInsurance;
    }

    public String getDelayInsurance() {
        return delayInsurance;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDeliveried() {
        return deliveried;
    }

    public String getRealprice() {
        return realprice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getPaytime() {
        return paytime;
    }

    /**
     * One passenger of the order. Unlike the outer bean, every field here has both a getter and a
     * setter, and nothing here links the status to the person type.
     */
    public static class NameBean extends JavaBean {
        private String name;
        private String card; // 证件号
        private String personType; // 1成人，2儿童
        private String status; // "6": 已退票

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
