/*
 * Describes one member the user recommended: name, phone, avatar, level, expiry, shared count and
 * registration time.
 */
package com.garbezo.xiaoba.life.response.team;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 我推荐的会员
 */
public class MyVipBean extends JavaBean {
    private String nickname;
    private String mobile;
    private String avatar;
    private String level; // 1普通，2永久或临时会员，3城市代理人
    /**
     * Test both documented forms, isEmpty() and "0".equals(expiry_date), after a null check.
     */
    private String expiry_date; // 空或"0"为永久会员
    private String one_tiers; // 已分享的一级会员数
    /**
     * A long, so createtime * 1000 gives milliseconds without int overflow; 1500000000 becomes
     * 1500000000000.
     */
    private long createtime; // 注册时间（秒）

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

    public String getLevel() {
        return level;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getOne_tiers() {
        return one_tiers;
    }

    public long getCreatetime() {
        return createtime;
    }
}
