package com.garbezo.xiaoba.life.module.im;

import android.os.Bundle;

import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

/**
 * 阿里百川IM聊天界面。Opened with the extras user_context, extraUserId, extraAppKey and
 * conversationType (and for customer service eservicecontact, extraGroupId,
 * extra_change_to_mainaccount and tag).
 * <p>
 * The IM SDK in this build is a stand-in with no IM server and no chat screens, so the screen says
 * so and closes.
 */
public class ChattingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(className + ": extraUserId=" + getIntent().getExtras().get("extraUserId"));
        ToastUtils.showToast(this, "即时通讯暂不可用");
        finish();
    }
}
