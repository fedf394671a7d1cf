/*
 * Holds investment settings as a status string, a maintain-reason string, a day count and a list
 * of member levels. Each is read and written through plain accessors with no validation.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

public class InvestSwitchBean {

    private String investment_status;
    private String investment_maintain_reason;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int investment_freeze_days_after_refund;
    /**
     * Null until set, and the getter returns the same List. Its boxed Integer elements may be
     * null, which throws if one is unboxed to int.
     */
    private List<Integer> investment_member_level_limit;

    public String getInvestment_status() {
        return investment_status;
    }

    public void setInvestment_status(String investment_status) {
        this.investment_status = investment_status;
    }

    public String getInvestment_maintain_reason() {
        return investment_maintain_reason;
    }

    public void setInvestment_maintain_reason(String investment_maintain_reason) {
        this.investment_maintain_reason = investment_maintain_reason;
    }

    public int getInvestment_freeze_days_after_refund() {
        return investment_freeze_days_after_refund;
    }

    public void setInvestment_freeze_days_after_refund(int investment_freeze_days_after_refund) {
        this.investment_freeze_days_after_refund = investment_freeze_days_after_refund;
    }

    public List<Integer> getInvestment_member_level_limit() {
        return investment_member_level_limit;
    }

    public void setInvestment_member_level_limit(List<Integer> investment_member_level_limit) {
        this.investment_member_level_limit = investment_member_level_limit;
    }
}
