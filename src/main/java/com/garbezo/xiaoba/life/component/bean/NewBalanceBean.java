/*
 * Holds balance figures as Strings, with Gson @SerializedName annotations tying each camelCase
 * field to a snake_case key, for example sb_balance to sbBalance. Getters and setters read and
 * write the fields directly, with no parsing or checks.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.google.gson.annotations.SerializedName;

public class NewBalanceBean {
    /**
     * Changing an annotation value changes which key Gson reads and writes, while renaming only
     * the Java field keeps the same mapping.
     */
    @SerializedName("balance")
    private String balance;
    @SerializedName("sb_balance")
    private String sbBalance;
    @SerializedName("spike_balance")
    private String spikeBalance;
    @SerializedName("personal_income")
    private String personalIncome;
    /**
     * Income and expend values are separate strings; any net figure must be parsed and computed by
     * the caller.
     */
    @SerializedName("personal_expend")
    private String personalExpend;
    @SerializedName("sb_income")
    private String sbIncome;
    @SerializedName("sb_expend")
    private String sbExpend;
    /**
     * deleted is also a String, so compare it as text rather than as a boolean or a number.
     */
    @SerializedName("deleted")
    private String deleted;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSbBalance() {
        return sbBalance;
    }

    public void setSbBalance(String sbBalance) {
        this.sbBalance = sbBalance;
    }

    public String getSpikeBalance() {
        return spikeBalance;
    }

    public void setSpikeBalance(String spikeBalance) {
        this.spikeBalance = spikeBalance;
    }

    public String getPersonalIncome() {
        return personalIncome;
    }

    public void setPersonalIncome(String personalIncome) {
        this.personalIncome = personalIncome;
    }

    public String getPersonalExpend() {
        return personalExpend;
    }

    public void setPersonalExpend(String personalExpend) {
        this.personalExpend = personalExpend;
    }

    public String getSbIncome() {
        return sbIncome;
    }

    public void setSbIncome(String sbIncome) {
        this.sbIncome = sbIncome;
    }

    public String getSbExpend() {
        return sbExpend;
    }

    public void setSbExpend(String sbExpend) {
        this.sbExpend = sbExpend;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
}
