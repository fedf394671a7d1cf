package com.garbezo.xiaoba.life.module.im;

import android.os.Bundle;

import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

/**
 * 阿里百川IM会话列表界面。Opened with the extras user_context and the account type.
 * <p>
 * The IM SDK in this build is a stand-in with no IM server and no chat screens, so the screen says
 * so and closes.
 */
public class ConversationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(className + ": user_context=" + getIntent().getExtras().get("user_context"));
        ToastUtils.showToast(this, "即时通讯暂不可用");
        finish();
    }
}
