package com.garbezo.xiaoba.life.livestream.mvp.mode;

/**
 * 直播间显示的主播信息：昵称和头像
 */
public class UserInfoMode {

    private String username;
    private String headurl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
