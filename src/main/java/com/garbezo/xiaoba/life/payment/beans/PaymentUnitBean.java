/*
 * Holds a unit name and unit_num string, both set by the constructor, plus a status string that is
 * set separately.
 */
package com.garbezo.xiaoba.life.payment.beans;

public class PaymentUnitBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The only constructor takes unit and unit_num, so there is no no-argument constructor. status
     * stays null until setStatus is called.
     */
    private String unit;
    private String unit_num;

    public PaymentUnitBean(String unit, String unit_num) {
        this.unit = unit;
        this.unit_num = unit_num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(String unit_num) {
        this.unit_num = unit_num;
    }
}
