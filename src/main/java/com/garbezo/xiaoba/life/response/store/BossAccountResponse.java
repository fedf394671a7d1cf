/*
 * Maps the home-page reply for a shop owner: a status code and message wrap a data object holding
 * an activity summary and an account-amount summary. Every value, including the code and all money
 * figures, is kept as a String. The class extends neither shared bean base, so it has no JSON
 * toString and no preference storage.
 */
package com.garbezo.xiaoba.life.response.store;

/**
 * @描述 首页
 */
public class BossAccountResponse {

    /**
     * code : 200
     * message : 请求成功
     * data : {"activity":{"money":0,"surplus_money":0,"end_time":0},"admoun":{"amount":"0.00","amountday":"0.00","amounttotal":"0.00"}}
     */

    private String code;
    private String message;
    private DataBean data;

    /**
     * Text, so a success check compares with "200" as a string rather than a number.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    /**
     * Either part stays null when the reply leaves it out, so check getActivity and getAdmoun
     * before reading their fields.
     */
    public static class DataBean {
        /**
         * activity : {"money":0,"surplus_money":0,"end_time":0}
         * admoun : {"amount":"0.00","amountday":"0.00","amounttotal":"0.00"}
         */

        private ActivityBean activity;
        private AdmounBean admoun;

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public AdmounBean getAdmoun() {
            return admoun;
        }

        public void setAdmoun(AdmounBean admoun) {
            this.admoun = admoun;
        }

        /**
         * The sample sends these as JSON numbers while the fields are Strings, so money,
         * surplus_money and end_time must be parsed before any arithmetic or time formatting.
         */
        public static class ActivityBean {
            /**
             * money : 0
             * surplus_money : 0
             * end_time : 0
             */

            private String money;
            private String surplus_money;
            private String end_time;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getSurplus_money() {
                return surplus_money;
            }

            public void setSurplus_money(String surplus_money) {
                this.surplus_money = surplus_money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }

        /**
         * Amounts arrive as two-decimal text such as 0.00 and stay text, so they display exactly
         * as received.
         */
        public static class AdmounBean {
            /**
             * amount : 0.00
             * amountday : 0.00
             * amounttotal : 0.00
             */

            private String amount;
            private String amountday;
            private String amounttotal;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAmountday() {
                return amountday;
            }

            public void setAmountday(String amountday) {
                this.amountday = amountday;
            }

            public String getAmounttotal() {
                return amounttotal;
            }

            public void setAmounttotal(String amounttotal) {
                this.amounttotal = amounttotal;
            }
        }
    }
}
