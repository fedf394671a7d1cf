/*
 * Reuses MyVipActivity's paged member list, changing only the title and the endpoint to
 * member/team/child1.
 */
package com.garbezo.xiaoba.life.activity.team;

public class FirstVipActivity extends MyVipActivity {

    @Override
    protected String getTitleText() {
        return "一级会员";
    }

    @Override
    protected String getApiUrl() {
        return "member/team/child1";
    }

}
