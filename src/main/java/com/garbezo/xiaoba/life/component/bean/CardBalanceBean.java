/*
 * Plain data holder for a member's card: an int member id with balance, award amount, status and
 * remark kept as strings, exposed through pass-through accessors.
 */
package com.garbezo.xiaoba.life.component.bean;

public class CardBalanceBean  {
    /**
     * Amounts are strings, so callers must parse them. Nothing here defaults an absent value,
     * which leaves null for the strings and 0 for member_id.
     */
    private int member_id;
    private String balance_amount;
    private String award_amount;
    private String status;
    private String card_remark;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getAward_amount() {
        return award_amount;
    }

    public void setAward_amount(String award_amount) {
        this.award_amount = award_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCard_remark() {
        return card_remark;
    }

    public void setCard_remark(String card_remark) {
        this.card_remark = card_remark;
    }
}
