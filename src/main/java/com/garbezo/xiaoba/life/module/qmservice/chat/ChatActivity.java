package com.garbezo.xiaoba.life.module.qmservice.chat;

import android.content.Intent;
import android.os.Bundle;

import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

/**
 * 七陌在线客服聊天界面。Opened with type "peedId" and the extra "PeerId" (技能组), or with type
 * "schedule" and the extras scheduleId, processId, currentNodeId and processType (日程入口).
 * <p>
 * The customer-service SDK in this build is a stand-in with no chat server, so no conversation
 * can be opened: the screen says so and closes.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        if ("schedule".equals(type)) {
            LogUtils.d("schedule chat: scheduleId=" + intent.getStringExtra("scheduleId")
                    + ",processId=" + intent.getStringExtra("processId")
                    + ",currentNodeId=" + intent.getStringExtra("currentNodeId")
                    + ",processType=" + intent.getStringExtra("processType"));
        } else {
            LogUtils.d("peer chat: peerId=" + intent.getStringExtra("PeerId"));
        }
        ToastUtils.showToast(this, "在线客服暂不可用");
        finish();
    }
}
