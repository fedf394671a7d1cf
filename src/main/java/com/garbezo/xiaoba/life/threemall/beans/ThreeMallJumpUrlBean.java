package com.garbezo.xiaoba.life.threemall.beans;

/**
 * Where a platform link leads: a url or a mini program (is_wx 1), and whether the member must
 * authorise first (is_auth 1 = authorised).
 */
public class ThreeMallJumpUrlBean {
    private String short_name;
    private String url;
    private int is_auth;
    private int is_wx;
    private String user_name;
    private String page_path;
    private String page_img;

    public String getShort_name() {
        return short_name;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_wx() {
        return is_wx;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPage_path() {
        return page_path;
    }

    public String getPage_img() {
        return page_img;
    }
}
