/*
 * Reuses MyVipActivity's paged member list, changing only the title and the endpoint to
 * member/team/child3.
 */
package com.garbezo.xiaoba.life.activity.team;

public class ThirdVipActivity extends MyVipActivity {


    @Override
    protected String getTitleText() {
        return "三级会员";
    }

    @Override
    protected String getApiUrl() {
        return "member/team/child3";
    }

}
