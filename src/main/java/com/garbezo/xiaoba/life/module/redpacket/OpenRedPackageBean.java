/*
 * Response model for opening a red packet. The points won are read from data.credits as a string
 * rather than a number, and data stays null if the response has none.
 */
package com.garbezo.xiaoba.life.module.redpacket;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 拆红包结果
 */
public class OpenRedPackageBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String credits; // 获得的积分

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }
    }
}
