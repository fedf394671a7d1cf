/*
 * Holds an account snapshot. The top level has an int code, a message, an int prompt and an
 * untyped status. A nested DataBean carries a member id, coin and credit amounts, per-day increase
 * and decrease figures, several int ids and an update time string. Only getters and setters exist:
 * no amount is derived from another and no value is checked, so any totals or consistency between
 * fields come from whoever fills the bean.
 */
package com.garbezo.xiaoba.life.payment.beans;

public class MineAssets {


    private int code;
    private String message;
    private DataBean data;
    private int prompt;
    /**
     * status is typed Object, so it can hold a value of any runtime type. A reader has to check
     * that type before casting, and the value is null until setStatus is called.
     */
    private Object status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public static class DataBean {

        private int memberId;
        /**
         * Most amounts are binary doubles, so a decimal amount such as 0.1 is stored as the
         * nearest representable value. Rounding and display formatting are left to the callers.
         */
        private double totalCoin;
        private double totalCredits;
        private double nowCredits;
        private double accountCredits;
        /**
         * nowCoin is the only coin amount held as a String. It must be parsed before any
         * arithmetic with the double fields, and it is null rather than 0 when unset.
         */
        private String nowCoin;
        private double withdrawCoin;
        private double freezeCoin;
        private double reserveCoin;
        private double accountCoin;
        /**
         * Increases and decreases are stored separately and never combined here. A net change, for
         * example 5.0 - 2.0 = 3.0, has to be computed by the caller.
         */
        private double todayCoinIncrease;
        private double todayCoinDecrease;
        private double todayCreditsIncrease;
        private double todayCreditsDecrease;
        private double yesterdayCoinIncrease;
        /**
         * bonus is typed Object like the outer status. Its shape is whatever was assigned, so
         * readers must check its type before use.
         */
        private Object bonus;
        private double earnMoney;
        /**
         * depositCount and the int ids below default to 0 when never set. An id of 0 is therefore
         * indistinguishable from a missing one.
         */
        private int depositCount;
        private int creditsId;
        private int coinId;
        private int investmentId;
        private int accountType;
        /**
         * updateTime is kept as a raw String with no parsing. Its format is exactly what was
         * passed to setUpdateTime.
         */
        private String updateTime;

        public int getCreditsId() {
            return creditsId;
        }

        public void setCreditsId(int creditsId) {
            this.creditsId = creditsId;
        }

        public int getCoinId() {
            return coinId;
        }

        public void setCoinId(int coinId) {
            this.coinId = coinId;
        }

        public int getInvestmentId() {
            return investmentId;
        }

        public void setInvestmentId(int investmentId) {
            this.investmentId = investmentId;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public double getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(double totalCoin) {
            this.totalCoin = totalCoin;
        }

        public double getTotalCredits() {
            return totalCredits;
        }

        public void setTotalCredits(double totalCredits) {
            this.totalCredits = totalCredits;
        }

        public double getNowCredits() {
            return nowCredits;
        }

        public void setNowCredits(double nowCredits) {
            this.nowCredits = nowCredits;
        }

        public double getAccountCredits() {
            return accountCredits;
        }

        public void setAccountCredits(double accountCredits) {
            this.accountCredits = accountCredits;
        }

        public String getNowCoin() {
            return nowCoin;
        }

        public void setNowCoin(String nowCoin) {
            this.nowCoin = nowCoin;
        }

        public double getWithdrawCoin() {
            return withdrawCoin;
        }

        public void setWithdrawCoin(double withdrawCoin) {
            this.withdrawCoin = withdrawCoin;
        }

        public double getFreezeCoin() {
            return freezeCoin;
        }

        public void setFreezeCoin(double freezeCoin) {
            this.freezeCoin = freezeCoin;
        }

        public double getReserveCoin() {
            return reserveCoin;
        }

        public void setReserveCoin(double reserveCoin) {
            this.reserveCoin = reserveCoin;
        }

        public double getAccountCoin() {
            return accountCoin;
        }

        public void setAccountCoin(double accountCoin) {
            this.accountCoin = accountCoin;
        }

        public double getTodayCoinIncrease() {
            return todayCoinIncrease;
        }

        public void setTodayCoinIncrease(double todayCoinIncrease) {
            this.todayCoinIncrease = todayCoinIncrease;
        }

        public double getTodayCoinDecrease() {
            return todayCoinDecrease;
        }

        public void setTodayCoinDecrease(double todayCoinDecrease) {
            this.todayCoinDecrease = todayCoinDecrease;
        }

        public double getTodayCreditsIncrease() {
            return todayCreditsIncrease;
        }

        public void setTodayCreditsIncrease(double todayCreditsIncrease) {
            this.todayCreditsIncrease = todayCreditsIncrease;
        }

        public double getTodayCreditsDecrease() {
            return todayCreditsDecrease;
        }

        public void setTodayCreditsDecrease(double todayCreditsDecrease) {
            this.todayCreditsDecrease = todayCreditsDecrease;
        }

        public double getYesterdayCoinIncrease() {
            return yesterdayCoinIncrease;
        }

        public void setYesterdayCoinIncrease(double yesterdayCoinIncrease) {
            this.yesterdayCoinIncrease = yesterdayCoinIncrease;
        }

        public Object getBonus() {
            return bonus;
        }

        public void setBonus(Object bonus) {
            this.bonus = bonus;
        }

        public double getEarnMoney() {
            return earnMoney;
        }

        public void setEarnMoney(double earnMoney) {
            this.earnMoney = earnMoney;
        }

        public int getDepositCount() {
            return depositCount;
        }

        public void setDepositCount(int depositCount) {
            this.depositCount = depositCount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }
    }
}
