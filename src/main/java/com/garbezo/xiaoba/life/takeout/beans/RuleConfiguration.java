/*
 * Holds two rebate explanation strings, rebate_explain and mb_rebate_explain, behind plain getters
 * and setters; nothing here checks, trims or defaults them, so unset values stay null.
 */
package com.garbezo.xiaoba.life.takeout.beans;

public class RuleConfiguration {
    private String rebate_explain;
    private String mb_rebate_explain;

    public String getRebate_explain() {
        return rebate_explain;
    }

    public void setRebate_explain(String rebate_explain) {
        this.rebate_explain = rebate_explain;
    }

    public String getMb_rebate_explain() {
        return mb_rebate_explain;
    }

    public void setMb_rebate_explain(String mb_rebate_explain) {
        this.mb_rebate_explain = mb_rebate_explain;
    }
}
