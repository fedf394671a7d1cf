package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * The member's pension ("YLJ") plan application and the cards (stores) filed with it. Status:
 * 0 applying, 1 approved, -1 expired, -2 rejected.
 */
public class YljCardBean {

    public static class DataBean {
        private int status;
        private List<StoresBean> stores;

        public int getStatus() {
            return status;
        }

        public List<StoresBean> getStores() {
            return stores;
        }

        /**
         * One filed card; the progress list copies the plan's status and the member's name in.
         */
        public static class StoresBean {
            private String certificate_no;
            private String created_at;
            private int status;
            private String realname;

            public String getCertificate_no() {
                return certificate_no;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
