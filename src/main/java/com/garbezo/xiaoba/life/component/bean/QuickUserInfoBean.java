package com.garbezo.xiaoba.life.component.bean;

/**
 * The last logged-in account remembered for quick login: its user name and avatar.
 */
public class QuickUserInfoBean {

    private String username;
    private String head_pic;

    public QuickUserInfoBean(String username, String head_pic) {
        this.username = username;
        this.head_pic = head_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getHead_pic() {
        return head_pic;
    }
}
