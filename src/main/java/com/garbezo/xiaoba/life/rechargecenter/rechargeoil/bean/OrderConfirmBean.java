package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import java.io.Serializable;

/**
 * The priced oil card order to confirm; amounts are decimal text. Handed to the confirm screen as
 * an intent extra.
 */
public class OrderConfirmBean implements Serializable {

    private int card_type;
    private String combo_name;
    private String card_fee;
    private String freight;
    private String recharge_amount;
    private String pay_money;

    public int getCard_type() {
        return card_type;
    }

    public String getCombo_name() {
        return combo_name;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public String getFreight() {
        return freight;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getPay_money() {
        return pay_money;
    }
}
