/*
 * Wraps the login result in one UserData: account ids, the session token, linked social account
 * ids, profile fields, membership level, two yes/no flags and two sets of chat credentials. All
 * values are strings, flags included. Fields without a setter change only when a new response is
 * parsed.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 登录结果，用户数据保存在本地
 */
public class LoginResponse extends JavaBean {
    /**
     * Null when the response carries no data, so check it before reading the user.
     */
    private UserData data;

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    public static class UserData extends JavaBean {
        private String id;
        /**
         * Session token as text; setToken replaces it without a new login response.
         */
        private String token;
        private String openid;
        private String weixin;
        /**
         * nickname has no setter, unlike mobile and avatar.
         */
        private String nickname;
        private String mobile;
        private String avatar;
        private LevelBean level;
        /**
         * The flag is text, so it is compared as a string, not as a boolean.
         */
        private String paymentCodeIsSet; // 是否已设置支付密码
        private String identityAuthed; // 是否已实名认证
        private String im_uid; // 阿里百川IM账号
        /**
         * The password paired with im_uid; neither has a setter.
         */
        private String im_password;
        private String im_token; // 融云token
        /**
         * im_userid, im_username and im_avatar go with im_token and share their names with the
         * fields of RefreshTokenBean.DataBean.
         */
        private String im_userid;
        private String im_username;
        private String im_avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public LevelBean getLevel() {
            return level;
        }

        public String getPaymentCodeIsSet() {
            return paymentCodeIsSet;
        }

        public String getIdentityAuthed() {
            return identityAuthed;
        }

        public String getIm_uid() {
            return im_uid;
        }

        public String getIm_password() {
            return im_password;
        }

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

        /**
         * The level carries only its id. The same shape appears as MemberBean.LevelBean in
         * UserIndexResponse.
         */
        public static class LevelBean extends JavaBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
