/*
 * Holds one income-detail record as strings. Most getters turn a null or empty value into "0" and
 * write it back into the field, so reading a value also changes the bean. The getters that do this
 * are for investmentid, total, nowcredit1, daycredit1, totalcredit2, nowcredit2, daycredit2,
 * total_number, amountday, amounttotal and money. getTotal and getTotal_number return the number
 * with a 股 suffix for display. getTotalInt gives total as an int, using the same "0" fallback. id,
 * title, storeid, day_credit, status and bonus are returned exactly as stored.
 */
package com.garbezo.xiaoba.life.module.invest.bean;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import com.garbezo.xiaoba.life.utils.StringUtils;

public class IncomeDetailBean extends JavaBean {
    private String id;
    private String investmentid;
    private String total;
    private String nowcredit1;
    private String daycredit1;
    private String totalcredit2;
    private String nowcredit2;
    private String daycredit2;
    private String title;
    private String total_number;
    private String storeid;
    private String amountday;//今日收益
    private String amounttotal;//累计收益
    private String money;/*商户分红*/
    private String day_credit;//积分收益
    private String status;

    /**
     * Typed as Object rather than BonusBean, so getBonus returns whatever was set, and a caller
     * must check its runtime type before using it as a BonusBean.
     */
    private Object bonus;

    /**
     * Plain holder with no defaulting, so each of its getters can return null.
     */
    public static class BonusBean extends JavaBean {
        private String before_bonus_money;
        private String bonus_money;
        private String next_bonus_money;
        private String next_bonus_time;

        public String getBefore_bonus_money() {
            return before_bonus_money;
        }

        public void setBefore_bonus_money(String before_bonus_money) {
            this.before_bonus_money = before_bonus_money;
        }

        public String getBonus_money() {
            return bonus_money;
        }

        public void setBonus_money(String bonus_money) {
            this.bonus_money = bonus_money;
        }

        public String getNext_bonus_money() {
            return next_bonus_money;
        }

        public void setNext_bonus_money(String next_bonus_money) {
            this.next_bonus_money = next_bonus_money;
        }

        public String getNext_bonus_time() {
            return next_bonus_time;
        }

        public void setNext_bonus_time(String next_bonus_time) {
            this.next_bonus_time = next_bonus_time;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvestmentid() {
        // TextUtils.isEmpty is true for both null and "". Because "0" is stored back, later reads
        // and any serialization of this bean also see "0".
        if (TextUtils.isEmpty(investmentid)) {
            investmentid = "0";
        }
        return investmentid;
    }

    public void setInvestmentid(String investmentid) {
        this.investmentid = investmentid;
    }

    public String getTotal() {
        if (TextUtils.isEmpty(total)) {
            total = "0";
        }
        // The field keeps the bare number and only the returned text carries the unit: "12"
        // returns "12股", and null returns "0股" while the field becomes "0".
        return StringUtils.formatLocale("%s股", total);
    }

    /**
     * Repeats the fallback so that an empty total parses as 0 rather than reaching strToInt as
     * null or "". What a non-numeric total gives depends on StringUtils.strToInt.
     */
    public int getTotalInt() {
        if (TextUtils.isEmpty(total)) {
            total = "0";
        }
        return StringUtils.strToInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNowcredit1() {
        if (TextUtils.isEmpty(nowcredit1)) {
            nowcredit1 = "0";
        }
        return nowcredit1;
    }

    public void setNowcredit1(String nowcredit1) {
        this.nowcredit1 = nowcredit1;
    }

    public String getDaycredit1() {
        if (TextUtils.isEmpty(daycredit1)) {
            daycredit1 = "0";
        }
        return daycredit1;
    }

    public void setDaycredit1(String daycredit1) {
        this.daycredit1 = daycredit1;
    }

    public String getTotalcredit2() {
        if (TextUtils.isEmpty(totalcredit2)) {
            totalcredit2 = "0";
        }
        return totalcredit2;
    }

    public void setTotalcredit2(String totalcredit2) {
        this.totalcredit2 = totalcredit2;
    }

    public String getNowcredit2() {
        if (TextUtils.isEmpty(nowcredit2)) {
            nowcredit2 = "0";
        }
        return nowcredit2;
    }

    public void setNowcredit2(String nowcredit2) {
        this.nowcredit2 = nowcredit2;
    }

    public String getDaycredit2() {
        if (TextUtils.isEmpty(daycredit2)) {
            daycredit2 = "0";
        }
        return daycredit2;
    }

    public void setDaycredit2(String daycredit2) {
        this.daycredit2 = daycredit2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_number() {
        if (TextUtils.isEmpty(total_number)) {
            total_number = "0";
        }
        // Same formatting as getTotal, applied to total_number: "" becomes "0股".
        return StringUtils.formatLocale("%s股", total_number);
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getAmountday() {
        if (TextUtils.isEmpty(amountday)) {
            amountday = "0";
        }
        return amountday;
    }

    public void setAmountday(String amountday) {
        this.amountday = amountday;
    }

    public String getAmounttotal() {
        if (TextUtils.isEmpty(amounttotal)) {
            amounttotal = "0";
        }
        return amounttotal;
    }

    public void setAmounttotal(String amounttotal) {
        this.amounttotal = amounttotal;
    }

    /**
     * Unlike amountday and amounttotal, this field gets no "0" fallback and may return null.
     */
    public String getDay_credit() {
        return day_credit;
    }

    public void setDay_credit(String day_credit) {
        this.day_credit = day_credit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoney() {
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Object getBonus() {
        return bonus;
    }

    public void setBonus(Object bonus) {
        this.bonus = bonus;
    }
}
