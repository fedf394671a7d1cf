/*
 * Turns the back key into a two-step exit: a single press only shows a toast asking for another
 * press, and a press that RepeatUtils reports as a quick repeat closes the app.
 */
package com.garbezo.xiaoba.life.activity;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.common.BuildConfig;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.RepeatUtils;

public abstract class AbstractExitActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        if (RepeatUtils.isFastDoubleAction()) {
            // 如果是发版的话
            if (BuildConfig.PUBLISH) {
                // Publish builds close through the activity stack and the task list; other builds
                // call exitApp instead.
                ActivityStack.getInstance().finishAllActivity();
                BaseApplication.clearAllActivityTask();
            } else {//否则
                BaseApplication.exitApp();
            }
        } else {
            showToast("再按一次退出软件");
        }
    }
}
