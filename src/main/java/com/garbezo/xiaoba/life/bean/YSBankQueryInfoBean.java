package com.garbezo.xiaoba.life.bean;

/**
 * A bank card of the deposit account: bank, card type and number.
 */
public class YSBankQueryInfoBean {

    private String bank_logo;
    private String bank_name;
    private String card_type;
    private String card_no;

    public String getBank_logo() {
        return bank_logo;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
}
