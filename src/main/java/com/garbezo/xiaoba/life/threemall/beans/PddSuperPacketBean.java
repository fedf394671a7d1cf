/*
 * Carries a response with a prompt count, an optional jump type and link, a result code, a message
 * and a nested data block describing a mini program and its links. Both the outer and the nested
 * class implement Serializable, so the whole object can go into a Bundle or Intent extra. All
 * accessors are plain getters and setters with no checks.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.io.Serializable;

public class PddSuperPacketBean implements Serializable {
    /**
     * An unset int stays zero, so a missing prompt reads as zero, which by the notes below means
     * url_type and url carry nothing.
     */
    private int prompt;
    private String url_type;//prompt大于0时，有值跳转类型
    private String url;//prompt大于0且url_type不等于0时，有值
    /**
     * An int that is never assigned stays 0, which the note beside it marks as success.
     */
    private int code;//	0执行成功，1执行失败
    private String message;//提示信息
    private DataBean data;//结果信息

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must itself be Serializable because the outer data field holds it; default serialization of
     * the outer bean would throw NotSerializableException on a non-serializable nested object.
     */
    public static class DataBean implements Serializable{
        private int is_auth;//是否有资质/资质信息
        private String short_name;//小程序名称
        private String url;//临时链接(短链，用于非微信内打开)
        private String mobile_url;//短链（用于微信内打开）
        private String user_name;//原始ID
        private String page_path;//路径
        private String app_id;//appid
        /**
         * An int flag with no note; like is_auth, it reads as zero when never set.
         */
        private int is_wx;

        public int getIs_auth() {
            return is_auth;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getUrl() {
            return url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPage_path() {
            return page_path;
        }

        public String getApp_id() {
            return app_id;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setPage_path(String page_path) {
            this.page_path = page_path;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setIs_wx(int is_wx) {
            this.is_wx = is_wx;
        }
    }
}
