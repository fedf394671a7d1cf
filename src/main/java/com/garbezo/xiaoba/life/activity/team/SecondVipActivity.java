/*
 * Reuses MyVipActivity's paged member list, changing only the title and the endpoint to
 * member/team/child2.
 */
package com.garbezo.xiaoba.life.activity.team;

public class SecondVipActivity extends MyVipActivity {

    @Override
    protected String getTitleText() {
        return "二级会员";
    }

    @Override
    protected String getApiUrl() {
        return "member/team/child2";
    }

}
