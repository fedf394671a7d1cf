package com.garbezo.xiaoba.life.train.beans;

/**
 * Reply to linking a 12306 account: status 1 linked, 2 an SMS code was sent (msg says where), any other value failed (msg says why).
 */
public class CreateAccountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
