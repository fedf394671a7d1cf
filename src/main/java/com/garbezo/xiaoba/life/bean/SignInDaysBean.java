/*
 * Holds a sign-in status reply: a state code, a day count, a today flag, a credit reward kept as
 * text, and an optional ThirdAd block. Every field is a plain value with a getter and setter; int
 * fields read 0 when unset, and third_ad stays null unless set.
 */
package com.garbezo.xiaoba.life.bean;

public class SignInDaysBean {

    /**
     * sign_days : 1
     * is_today_sign : 1
     */
    //签到状态 0-未签到，1-已签到，2-补签
    private int sign_in_state;
    private int sign_days;
    /**
     * is_today_sign and sign_in_state are separate fields and nothing here keeps them consistent,
     * so a caller may see, for example, is_today_sign 1 with sign_in_state 0.
     */
    private int is_today_sign;
    //获得t币
    private String reward_credits;
    private ThirdAd third_ad;

    public int getSign_in_state() {
        return sign_in_state;
    }

    public void setSign_in_state(int sign_in_state) {
        this.sign_in_state = sign_in_state;
    }

    /**
     * reward_credits is a String, so it must be parsed before arithmetic and may be null.
     */
    public String getReward_credits() {
        return reward_credits;
    }

    public void setReward_credits(String reward_credits) {
        this.reward_credits = reward_credits;
    }

    public ThirdAd getThird_ad() {
        return third_ad;
    }

    public void setThird_ad(ThirdAd third_ad) {
        this.third_ad = third_ad;
    }

    public int getSign_days() {
        return sign_days;
    }

    public void setSign_days(int sign_days) {
        this.sign_days = sign_days;
    }

    public int getIs_today_sign() {
        return is_today_sign;
    }

    public void setIs_today_sign(int is_today_sign) {
        this.is_today_sign = is_today_sign;
    }

    /**
     * ThirdAd keeps show_type, status and type as strings, so compare them with equals rather than
     * ==.
     */
    public static class ThirdAd {
        //签到获得走势奖励乘数
        private String show_type;
        private String status;
        private String type;

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
