/*
 * Holds a credit-return result: the actual and nominal returned credits, an alert flag and a list
 * of message strings. It has the same numeric and flag fields as OrderResultBean but is not
 * Parcelable. The doubles default to 0.0, the flag to false and message to null.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

public class ReturnCreditsBean {

    private double actual_return_credits;
    private double return_credits;
    private boolean is_alert;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    private List<String> message;

    public double getActual_return_credits() {
        return actual_return_credits;
    }

    public void setActual_return_credits(double actual_return_credits) {
        this.actual_return_credits = actual_return_credits;
    }

    public double getReturn_credits() {
        return return_credits;
    }

    public void setReturn_credits(double return_credits) {
        this.return_credits = return_credits;
    }

    public boolean isIs_alert() {
        return is_alert;
    }

    public void setIs_alert(boolean is_alert) {
        this.is_alert = is_alert;
    }
}
