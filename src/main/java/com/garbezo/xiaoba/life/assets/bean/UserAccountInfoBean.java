/*
 * Holds account totals as strings: the balance, the sb and personal income and expenditure, and
 * deleted. Each is bound to its snake_case key through @SerializedName. Strings keep the server's
 * two-decimal text such as 86.40, which a double would print as 86.4. No getter substitutes a
 * default, so a missing key yields null.
 */
package com.garbezo.xiaoba.life.assets.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description：个人下账户信息
 */
public class UserAccountInfoBean {

    /**
     * balance : 86.40
     * sb_balance : 0
     * sb_income : 20.00
     * sb_expend : 0.00
     * deleted : 0.00
     * personal_expend : 0.00
     * personal_income : 20.00
     */

    @SerializedName("balance")
    private String balance;
    /**
     * The annotation keeps the JSON key fixed, so the field can be renamed without changing what
     * it binds to.
     */
    @SerializedName("sb_balance")
    private String sbBalance;
    @SerializedName("personal_income")
    private String personalIncome;

    @SerializedName("personal_expend")
    private String personalExpend;
    @SerializedName("sb_income")
    private String sbIncome;
    @SerializedName("sb_expend")
    private String sbExpend;
    /**
     * Also a two-decimal amount string in the sample, handled no differently from the others.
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
