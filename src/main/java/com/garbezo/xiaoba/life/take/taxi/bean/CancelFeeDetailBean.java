/*
 * Plain data holder for the details of a cancellation fee: seven string fields with getters and
 * setters and no logic. The amounts order_amount and pay_money are strings, so any arithmetic
 * needs the caller to parse them first. The snake_case field names are kept as they are; if a
 * field-name-matching JSON parser fills this class, renaming a field would drop that value.
 */
package com.garbezo.xiaoba.life.take.taxi.bean;

public class CancelFeeDetailBean {
    private String driver_name;
    private String order_amount;
    private String order_sn;
    private String pay_money;
    private String short_name;
    private String taxis_order_sn;
    private String vehicle_number;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getTaxis_order_sn() {
        return taxis_order_sn;
    }

    public void setTaxis_order_sn(String taxis_order_sn) {
        this.taxis_order_sn = taxis_order_sn;
    }
}
