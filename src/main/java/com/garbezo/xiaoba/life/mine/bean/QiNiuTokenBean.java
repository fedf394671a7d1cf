package com.garbezo.xiaoba.life.mine.bean;

/**
 * Upload token for the Qiniu storage.
 */
public class QiNiuTokenBean {

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
