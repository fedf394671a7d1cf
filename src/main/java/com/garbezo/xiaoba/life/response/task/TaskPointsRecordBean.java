/*
 * Carries a list of credit records, each with a remark, a credit amount and a creation time, all
 * as text. data is the list itself rather than an object holding one.
 */
package com.garbezo.xiaoba.life.response.task;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 任务积分记录
 */
public class TaskPointsRecordBean extends JavaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String remark;
        /**
         * Amount as text; parse before summing, so "5" and "10" add to 15.
         */
        private String credits;
        private String createtime;

        public String getRemark() {
            return remark;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
