package com.garbezo.xiaoba.life.train.beans;

/**
 * The linked 12306 account: status 1 means verified; number and password are DES cipher texts.
 */
public class OfficialDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String number;
        private String password;

        public int getStatus() {
            return status;
        }

        public String getNumber() {
            return number;
        }

        public String getPassword() {
            return password;
        }
    }
}
