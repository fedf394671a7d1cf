/*
 * Declares the operations an earning screen's view model offers, each given the hosting
 * FragmentActivity: loading user info, task and game lists, goods, free goods and credit lists,
 * and sign-in state, plus performing a sign-in.
 */
package com.garbezo.xiaoba.life.earning.vm;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.bean.UserInfoBean;

public interface NewEarningVM {

    void getUserInfo(final FragmentActivity activity);

    void getTaskAndGameList(final FragmentActivity activity);

    void getFreeGoodsList(final FragmentActivity activity);

    void getSignInDays(final FragmentActivity activity);

    void signIn(final FragmentActivity activity, boolean isLoad);

    void getSignInUnfoldDaysList(final FragmentActivity activity);

    void getGoodsList(final FragmentActivity activity, int type);

    void getCreditsList(final FragmentActivity activity);

    void getCreditsInfo(final FragmentActivity activity, UserInfoBean userInfo);
}
