/*
 * Holds one flight result as plain mutable fields: flight details, one minimum-seat entry with its
 * policy list, and a list of general seats. Getters and setters do no validation or conversion,
 * except that the departure and arrival time getters trim their values. Numbers and prices are
 * kept as strings, so callers such as JPAirlineAdapter parse or format them. The adapter reads
 * flight_info and general_seats, and passes whole instances to the order screen through an Intent.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

import java.util.List;

/**
 * One flight with its seat options. The adapter treats each instance as one group row and its
 * general_seats as the child rows.
 */
public class JPAirlineBean extends JavaBean {

    /**
     * Source of every label on the adapter's group row, and of the parameters sent when adding or
     * cancelling a favourite.
     */
    private FlightInfoBean flight_info;
    /**
     * Unlike the general seats, this seat entry also carries a list of policies.
     */
    private MinSeatsBean min_seats;
    /**
     * The adapter calls size() on this list without a null check and indexes it by childPosition,
     * which is also what the order screen receives.
     */
    private List<GeneralSeatsBean> general_seats;

    public FlightInfoBean getFlight_info() {
        return flight_info;
    }

    public void setFlight_info(FlightInfoBean flight_info) {
        this.flight_info = flight_info;
    }

    public MinSeatsBean getMin_seats() {
        return min_seats;
    }

    public void setMin_seats(MinSeatsBean min_seats) {
        this.min_seats = min_seats;
    }

    public List<GeneralSeatsBean> getGeneral_seats() {
        return general_seats;
    }

    public void setGeneral_seats(List<GeneralSeatsBean> general_seats) {
        this.general_seats = general_seats;
    }

    /**
     * Flight details. Two fields have extra meaning: floor_price is shown as the group price and
     * sent as "price" when favouriting, and collection holds the favourite state.
     */
    public static class FlightInfoBean extends JavaBean {

        private String departure_city;
        private String arrive_city;
        private String departure_date;
        /**
         * Read through getDpart_time, which trims it.
         */
        private String dpart_time;
        private String arrive_time;
        private String plane_type;
        /**
         * The only non-string field of this class, read through isE_ticket.
         */
        private boolean e_ticket;
        private String departure_city_name;
        private String arrive_city_name;
        private String airline_name;
        private String airline;
        private String air_no;
        private String departure_airport;
        private String arrive_airport;
        private String airport_tax;
        private String baf;
        private String full_price;
        private String mileage;
        private String stop_over;
        private String transit_base_flight;
        private String xb_full_price;
        /**
         * Shown as-is as the group row's price, then read back from that TextView when a favourite
         * is added.
         */
        private String floor_price;
        /**
         * Empty, null or "0" means not favourited. Any other value is the id the server returned,
         * which is sent back to cancel.
         */
        private String collection;

        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public String getAir_no() {
            return air_no;
        }

        public void setAir_no(String air_no) {
            this.air_no = air_no;
        }

        public String getDeparture_city() {
            return departure_city;
        }

        public void setDeparture_city(String departure_city) {
            this.departure_city = departure_city;
        }

        public String getArrive_city() {
            return arrive_city;
        }

        public void setArrive_city(String arrive_city) {
            this.arrive_city = arrive_city;
        }

        public String getDeparture_date() {
            return departure_date;
        }

        public void setDeparture_date(String departure_date) {
            this.departure_date = departure_date;
        }

        public String getDpart_time() {
            // Trimming writes back to the field, so the first read removes surrounding whitespace
            // for good and later reads return the same value. For example " 08:30 " becomes
            // "08:30". Null is returned unchanged.
            if (dpart_time != null) {
                dpart_time = dpart_time.trim();
            }
            return dpart_time;
        }

        public void setDpart_time(String dpart_time) {
            this.dpart_time = dpart_time;
        }

        public String getArrive_time() {
            // Same in-place trim as getDpart_time, so both times reach the duration calculation in
            // matching form.
            if (arrive_time != null) {
                arrive_time = arrive_time.trim();
            }
            return arrive_time;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public String getPlane_type() {
            return plane_type;
        }

        public void setPlane_type(String plane_type) {
            this.plane_type = plane_type;
        }

        public boolean isE_ticket() {
            return e_ticket;
        }

        public void setE_ticket(boolean e_ticket) {
            this.e_ticket = e_ticket;
        }

        public String getDeparture_city_name() {
            return departure_city_name;
        }

        public void setDeparture_city_name(String departure_city_name) {
            this.departure_city_name = departure_city_name;
        }

        public String getArrive_city_name() {
            return arrive_city_name;
        }

        public void setArrive_city_name(String arrive_city_name) {
            this.arrive_city_name = arrive_city_name;
        }

        public String getAirline_name() {
            return airline_name;
        }

        public void setAirline_name(String airline_name) {
            this.airline_name = airline_name;
        }

        public String getDeparture_airport() {
            return departure_airport;
        }

        public void setDeparture_airport(String departure_airport) {
            this.departure_airport = departure_airport;
        }

        public String getArrive_airport() {
            return arrive_airport;
        }

        public void setArrive_airport(String arrive_airport) {
            this.arrive_airport = arrive_airport;
        }

        public String getAirport_tax() {
            return airport_tax;
        }

        public void setAirport_tax(String airport_tax) {
            this.airport_tax = airport_tax;
        }

        public String getBaf() {
            return baf;
        }

        public void setBaf(String baf) {
            this.baf = baf;
        }

        public String getFull_price() {
            return full_price;
        }

        public void setFull_price(String full_price) {
            this.full_price = full_price;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getStop_over() {
            return stop_over;
        }

        public void setStop_over(String stop_over) {
            this.stop_over = stop_over;
        }

        public String getTransit_base_flight() {
            return transit_base_flight;
        }

        public void setTransit_base_flight(String transit_base_flight) {
            this.transit_base_flight = transit_base_flight;
        }

        public String getXb_full_price() {
            return xb_full_price;
        }

        public void setXb_full_price(String xb_full_price) {
            this.xb_full_price = xb_full_price;
        }

        public String getFloor_price() {
            return floor_price;
        }

        public void setFloor_price(String floor_price) {
            this.floor_price = floor_price;
        }

        /**
         * Tested by the adapter for empty or "0" to decide the label and whether the next request
         * adds or cancels.
         */
        public String getCollection() {
            return collection;
        }

        /**
         * The adapter sets this to the new id after a successful add and to "" after a successful
         * cancel, so the bean alone records the favourite state.
         */
        public void setCollection(String collection) {
            this.collection = collection;
        }
    }

    /**
     * Has the same eleven seat fields as GeneralSeatsBean plus a policy list. The adapter shown
     * here reads none of its fields.
     */
    public static class MinSeatsBean extends JavaBean {

        private String seat_type;
        private String seat_name;
        private String ei;
        private String seat_price;
        private String discount;
        private String seat_come_in;
        private String count;
        private String name;
        private String extrat_Benefit_to_buyer;
        private String seat_rebate;
        private String xb_seat_price;

        /**
         * Policies for this seat. No other class here holds a PolicyBean list.
         */
        private List<PolicyBean> policies;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSeat_type() {
            return seat_type;
        }

        public void setSeat_type(String seat_type) {
            this.seat_type = seat_type;
        }

        public String getSeat_name() {
            return seat_name;
        }

        public void setSeat_name(String seat_name) {
            this.seat_name = seat_name;
        }

        public String getEi() {
            return ei;
        }

        public void setEi(String ei) {
            this.ei = ei;
        }

        public String getSeat_price() {
            return seat_price;
        }

        public void setSeat_price(String seat_price) {
            this.seat_price = seat_price;
        }

        /**
         * Kept as a string, like every price and count in this class.
         */
        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getSeat_come_in() {
            return seat_come_in;
        }

        public void setSeat_come_in(String seat_come_in) {
            this.seat_come_in = seat_come_in;
        }

        public String getExtrat_Benefit_to_buyer() {
            return extrat_Benefit_to_buyer;
        }

        public void setExtrat_Benefit_to_buyer(String extrat_Benefit_to_buyer) {
            this.extrat_Benefit_to_buyer = extrat_Benefit_to_buyer;
        }

        public String getSeat_rebate() {
            return seat_rebate;
        }

        public void setSeat_rebate(String seat_rebate) {
            this.seat_rebate = seat_rebate;
        }

        public String getXb_seat_price() {
            return xb_seat_price;
        }

        public void setXb_seat_price(String xb_seat_price) {
            this.xb_seat_price = xb_seat_price;
        }

        public List<PolicyBean> getPolicies() {
            return policies;
        }

        public void setPolicies(List<PolicyBean> policies) {
            this.policies = policies;
        }

    }

    /**
     * One child row in the adapter. Of its fields, the row reads seat_name, discount and
     * xb_seat_price.
     */
    public static class GeneralSeatsBean extends JavaBean {

        private String seat_type;
        private String seat_name;
        private String ei;
        private String seat_price;
        /**
         * A decimal string that the adapter parses with StringUtils.strToDouble and multiplies by
         * 10. For example "0.85" gives 8.5, shown as a "8.5折" prefix, while "1" gives 10 and shows
         * the seat name only.
         */
        private String discount;
        private String seat_come_in;
        private String count;
        private String name;
        private String extrat_Benefit_to_buyer;
        private String seat_rebate;
        /**
         * Formatted as "¥ " followed by this value and shown in both price views of the seat row.
         */
        private String xb_seat_price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSeat_type() {
            return seat_type;
        }

        public void setSeat_type(String seat_type) {
            this.seat_type = seat_type;
        }

        public String getSeat_name() {
            return seat_name;
        }

        public void setSeat_name(String seat_name) {
            this.seat_name = seat_name;
        }

        public String getEi() {
            return ei;
        }

        public void setEi(String ei) {
            this.ei = ei;
        }

        public String getSeat_price() {
            return seat_price;
        }

        public void setSeat_price(String seat_price) {
            this.seat_price = seat_price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getSeat_come_in() {
            return seat_come_in;
        }

        public void setSeat_come_in(String seat_come_in) {
            this.seat_come_in = seat_come_in;
        }

        public String getExtrat_Benefit_to_buyer() {
            return extrat_Benefit_to_buyer;
        }

        public void setExtrat_Benefit_to_buyer(String extrat_Benefit_to_buyer) {
            this.extrat_Benefit_to_buyer = extrat_Benefit_to_buyer;
        }

        public String getSeat_rebate() {
            return seat_rebate;
        }

        public void setSeat_rebate(String seat_rebate) {
            this.seat_rebate = seat_rebate;
        }

        public String getXb_seat_price() {
            return xb_seat_price;
        }

        public void setXb_seat_price(String xb_seat_price) {
            this.xb_seat_price = xb_seat_price;
        }

    }

    /**
     * One pricing policy attached to the minimum seat. It has three string fields and one boolean
     * flag.
     */
    public static class PolicyBean extends JavaBean {

        private String policy_id;
        private String rebate;
        private String extra_benefit;
        /**
         * Boolean exposed through isIs_can_deposit_pay and setIs_can_deposit_pay, keeping the
         * "is_" prefix in the accessor names.
         */
        private boolean is_can_deposit_pay;

        public String getPolicy_id() {
            return policy_id;
        }

        public void setPolicy_id(String policy_id) {
            this.policy_id = policy_id;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getExtra_benefit() {
            return extra_benefit;
        }

        public void setExtra_benefit(String extra_benefit) {
            this.extra_benefit = extra_benefit;
        }

        public boolean isIs_can_deposit_pay() {
            return is_can_deposit_pay;
        }

        public void setIs_can_deposit_pay(boolean is_can_deposit_pay) {
            this.is_can_deposit_pay = is_can_deposit_pay;
        }

    }
}
