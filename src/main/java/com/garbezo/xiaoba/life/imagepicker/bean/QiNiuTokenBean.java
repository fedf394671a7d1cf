/*
 * Response holder whose nested data object carries the upload token string, read through
 * getData().getToken().
 */
package com.garbezo.xiaoba.life.imagepicker.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * 七牛上传token（member/index/qiniu/auth）
 */
public class QiNiuTokenBean extends JavaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
