/*
 * Carries the outcome of a sign-in, nested under data: whether it earned a reward, the credit
 * earned, the streak length and the reward cycle.
 */
package com.garbezo.xiaoba.life.response.task;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 签到结果
 */
public class DoSigninResultBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * Int fields start at 0, so a result that was never filled reads as not awarded, with a
         * zero streak and a zero cycle.
         */
        private int is_awarded; // 1: 本次签到获得奖励
        private String credit; // 获得的积分
        private int days; // 连续签到天数
        private int cicle; // 签到奖励周期（天）

        public int getIs_awarded() {
            return is_awarded;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public int getDays() {
            return days;
        }

        public int getCicle() {
            return cicle;
        }
    }
}
