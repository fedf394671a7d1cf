/*
 * Carries coin totals in two forms: five primitive doubles for the frozen, gained, current,
 * today's and spent amounts, and four sb-prefixed strings. Missing double keys read 0.0 and
 * missing string keys read null, so the two groups report absence differently. Both groups map by
 * field name with no annotations.
 */
package com.garbezo.xiaoba.life.assets.bean;

public class MyCoinInfoBean {

    /**
     * freezeBalance : 1000
     * income : 0
     * nowBalance : 4000000
     * todayIncrease : 6000000
     * expend : 0
     */
    //当前冻结数量
    private double freezeBalance;
    //已获得的数量
    private double income;
    //当前数量
    private double nowBalance;
    //今日新增
    private double todayIncrease;
    //已消耗数量
    private double expend;

    /**
     * The sb values arrive as strings, so they keep the server's formatting and need parsing
     * before any arithmetic.
     */
    private String sbCoinTodayIncrease;
    private String sbCoinExpend;
    private String sbCoinIncome;
    private String sbCoin;

    /**
     * Getters and setters pass values through unchanged; no sum or conversion links the double
     * fields to the sb strings.
     */
    public double getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(double freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    /**
     * Whole numbers up to 2^53, such as the sample 4000000, are held exactly in a double.
     */
    public double getNowBalance() {
        return nowBalance;
    }

    public void setNowBalance(double nowBalance) {
        this.nowBalance = nowBalance;
    }

    public double getTodayIncrease() {
        return todayIncrease;
    }

    public void setTodayIncrease(double todayIncrease) {
        this.todayIncrease = todayIncrease;
    }

    public double getExpend() {
        return expend;
    }

    public void setExpend(double expend) {
        this.expend = expend;
    }

    public String getSbCoinTodayIncrease() {
        return sbCoinTodayIncrease;
    }

    public void setSbCoinTodayIncrease(String sbCoinTodayIncrease) {
        this.sbCoinTodayIncrease = sbCoinTodayIncrease;
    }

    public String getSbCoinExpend() {
        return sbCoinExpend;
    }

    public void setSbCoinExpend(String sbCoinExpend) {
        this.sbCoinExpend = sbCoinExpend;
    }

    public String getSbCoinIncome() {
        return sbCoinIncome;
    }

    public void setSbCoinIncome(String sbCoinIncome) {
        this.sbCoinIncome = sbCoinIncome;
    }

    public String getSbCoin() {
        return sbCoin;
    }

    public void setSbCoin(String sbCoin) {
        this.sbCoin = sbCoin;
    }
}
