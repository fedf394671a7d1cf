/*
 * Carries a new chat token with the user id, name and avatar that go with it, read through getters
 * only. The four fields match the im_ fields of LoginResponse.UserData.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 融云token
 */
public class RefreshTokenBean extends JavaBean {
    /**
     * Null when the response carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private String im_token;
        private String im_userid;
        private String im_username;
        private String im_avatar;

        public String getIm_token() {
            return im_token;
        }

        public String getIm_userid() {
            return im_userid;
        }

        public String getIm_username() {
            return im_username;
        }

        public String getIm_avatar() {
            return im_avatar;
        }
    }
}
