/*
 * Describes micro-withdraw settings for one account: type and name strings, a count of times, a
 * maximum and a rate as doubles, and an int status. The camelCase field names serve as the keys,
 * with no annotations.
 */
package com.garbezo.xiaoba.life.assets.bean;

public class MicroWithdrawConfigBean {

    private String accountType;
    private String accountName;
    private int withdrawTimes;
    /**
     * Doubles, so fractional amounts and rates parse; both read 0.0 when absent.
     */
    private double withdrawMax;
    private double withdrawRate;
    /**
     * Int status kept as received; it is also 0 when absent.
     */
    private int status;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getWithdrawTimes() {
        return withdrawTimes;
    }

    public void setWithdrawTimes(int withdrawTimes) {
        this.withdrawTimes = withdrawTimes;
    }

    public double getWithdrawMax() {
        return withdrawMax;
    }

    public void setWithdrawMax(double withdrawMax) {
        this.withdrawMax = withdrawMax;
    }

    public double getWithdrawRate() {
        return withdrawRate;
    }

    public void setWithdrawRate(double withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
