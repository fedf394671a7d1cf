package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * Tracking of one parcel: its state and the carrier's messages, newest first.
 */
public class LogisticsMessageBean {

    public static class DataBean {
        private String status_name;
        private List<LogisticsInfoBean> logistics_info;

        public String getStatus_name() {
            return status_name;
        }

        public List<LogisticsInfoBean> getLogistics_info() {
            return logistics_info;
        }

        /**
         * One carrier message and when it was written.
         */
        public static class LogisticsInfoBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
