package com.garbezo.xiaoba.life.http.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * Login token as the server returns it: the token, its type (e.g. "Bearer") and how many seconds it lasts.
 */
public class TokenBean extends JavaBean {

    private String token_type;
    private String token;
    private long expires_in;

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
