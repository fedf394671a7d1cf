/*
 * Contract for a home view model that loads user info for an activity.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import androidx.fragment.app.FragmentActivity;

public interface MainHomeVM {
        /**
         * 得到用户信息
         */
        void getUserInfo(final FragmentActivity activity);

}
