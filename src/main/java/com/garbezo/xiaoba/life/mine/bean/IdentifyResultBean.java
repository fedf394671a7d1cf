package com.garbezo.xiaoba.life.mine.bean;

/**
 * Result of reading an uploaded ID card: the service's message and the fields it read.
 */
public class IdentifyResultBean {
    private String reason;
    private ResultBean result;

    public String getReason() {
        return reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String realname;

        public String getRealname() {
            return realname;
        }
    }
}
