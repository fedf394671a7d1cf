/*
 * Holds a business withdraw rate and maximum, named after their JSON keys.
 */
package com.garbezo.xiaoba.life.assets.bean;

public class MoneyConfigBusinessBean {

    /**
     * withdraw_rate : 2.00
     * withdraw_max : 3000.00
     */

    private Double withdraw_rate;
    private String withdraw_max;

    /**
     * The rate is a boxed Double, so this getter returns null when the key is absent; unboxing it
     * straight into a double would then throw.
     */
    public Double getWithdraw_rate() {
        return withdraw_rate;
    }

    public void setWithdraw_rate(Double withdraw_rate) {
        this.withdraw_rate = withdraw_rate;
    }

    public String getWithdraw_max() {
        return withdraw_max;
    }

    public void setWithdraw_max(String withdraw_max) {
        this.withdraw_max = withdraw_max;
    }
}
