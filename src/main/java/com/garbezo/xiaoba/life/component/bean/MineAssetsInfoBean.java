/*
 * Models an assets summary: an envelope with an int code, a message and an int prompt around one
 * DataBean of balances. DataBean keeps credit and coin figures, daily and yesterday changes,
 * earnings and ids as primitive doubles and keeps a deposit count as an int, so unset values read
 * 0.0 or 0 rather than null. The bonus field alone is an untyped Object. Accessors read and write
 * fields directly, with no checks and no derived values.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * data stays null until set; check getData() before reading any balance.
 */
public class MineAssetsInfoBean {

    private int code;
    private String message;
    private DataBean data;
    private int prompt;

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

    /**
     * Balances are binary floating point, so sums such as 0.1 + 0.2 give 0.30000000000000004;
     * round or format before showing or comparing them.
     */
    public static class DataBean {

        /**
         * Credit figures (now, total, account, reserve) are independent fields, and nothing here
         * checks that they add up.
         */
        private double nowCredits;
        private double totalCredits;
        private double accountCredits;
        /**
         * Coin figures are stored separately too; totalCoin is its own stored value and is not
         * computed from the other coin fields.
         */
        private double nowCoin;
        private double sbCoin;
        private double subsidyCoin;
        private double withdrawCoin;
        private double freezeCoin;
        private double reserveCoin;
        private double accountCoin;
        private double reserveCredits;
        /**
         * Daily changes are kept as separate increase and decrease values, so the caller computes
         * any net change, e.g. a 5.0 increase and a 2.0 decrease give 3.0.
         */
        private double todayCoinIncrease;
        private double todayCoinDecrease;
        private double todayCreditsIncrease;
        private double todayCreditsDecrease;
        /**
         * Declared as Object, so its runtime type depends on whatever sets it; cast only after an
         * instanceof check.
         */
        private Object bonus;
        private double earnMoney;
        /**
         * The only int in DataBean; it reads 0 when never set.
         */
        private int depositCount;
        /**
         * Ids and accountType are doubles: converting to int or long truncates any fraction, and
         * whole values above 2^53 cannot all be stored exactly.
         */
        private double creditsId;
        private double coinId;
        private double investmentId;
        private double accountType;
        private double totalCoin;
        /**
         * Like the other change figures it reads 0.0 until set, and a 0.0 cannot be told apart
         * from a missing value.
         */
        private double yesterdayCoinIncrease;

        public double getYesterdayCoinIncrease() {
            return yesterdayCoinIncrease;
        }

        public void setYesterdayCoinIncrease(double yesterdayCoinIncrease) {
            this.yesterdayCoinIncrease = yesterdayCoinIncrease;
        }

        public double getCreditsId() {
            return creditsId;
        }

        public void setCreditsId(double creditsId) {
            this.creditsId = creditsId;
        }

        public double getCoinId() {
            return coinId;
        }

        public void setCoinId(double coinId) {
            this.coinId = coinId;
        }

        public double getInvestmentId() {
            return investmentId;
        }

        public void setInvestmentId(double investmentId) {
            this.investmentId = investmentId;
        }

        public double getAccountType() {
            return accountType;
        }

        public void setAccountType(double accountType) {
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

        public double getNowCoin() {
            return nowCoin;
        }

        public void setNowCoin(double nowCoin) {
            this.nowCoin = nowCoin;
        }

        public double getSbCoin() {
            return sbCoin;
        }

        public void setSbCoin(double sbCoin) {
            this.sbCoin = sbCoin;
        }

        public double getSubsidyCoin() {
            return subsidyCoin;
        }

        public void setSubsidyCoin(double subsidyCoin) {
            this.subsidyCoin = subsidyCoin;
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

        public double getReserveCredits() {
            return reserveCredits;
        }

        public void setReserveCredits(double reserveCredits) {
            this.reserveCredits = reserveCredits;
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
    }
}
