/*
 * Holds the user's team counts as read-only text: total members, three member tiers, shops, and
 * members recommended this week.
 */
package com.garbezo.xiaoba.life.response.team;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 我的团队人数
 */
public class MyTeamBean extends JavaBean {
    /**
     * Counts are text, so parse them before arithmetic; child1 "4", child2 "2" and child3 "1" sum
     * to 7.
     */
    private String child; // 会员总数
    private String child1; // 一级会员
    private String child2; // 二级会员
    private String child3; // 三级会员
    private String store; // 商家数
    private String member_week_recommend; // 本周推荐会员数

    public String getChild() {
        return child;
    }

    public String getChild1() {
        return child1;
    }

    public String getChild2() {
        return child2;
    }

    public String getChild3() {
        return child3;
    }

    public String getStore() {
        return store;
    }

    public String getMember_week_recommend() {
        return member_week_recommend;
    }
}
