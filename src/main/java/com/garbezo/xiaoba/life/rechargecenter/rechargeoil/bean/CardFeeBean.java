/*
 * Holds a single card fee as text, kept as a decimal string such as "3.00" rather than a number.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

public class CardFeeBean extends JavaBean {

    /**
     * card_fee : 3.00
     */

    private String card_fee;

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }
}
