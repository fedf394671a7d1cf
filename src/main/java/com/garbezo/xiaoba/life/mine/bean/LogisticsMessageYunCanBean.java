package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * Tracking of a warehouse (cloud-store) order: the carrier's messages and every parcel the order
 * was shipped in.
 */
public class LogisticsMessageYunCanBean {

    public static class DataBean {
        private List<LogisticsInfoBean> logistics_info;
        private List<LogisticsBean> logistics;

        public List<LogisticsInfoBean> getLogistics_info() {
            return logistics_info;
        }

        public List<LogisticsBean> getLogistics() {
            return logistics;
        }

        public static class LogisticsInfoBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * One parcel: carrier name and waybill number.
         */
        public static class LogisticsBean {
            private String exp_name;
            private String mail_no;

            public String getExp_name() {
                return exp_name;
            }

            public String getMail_no() {
                return mail_no;
            }
        }
    }
}
