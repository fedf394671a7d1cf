/*
 * Shows the make-call screen, which closes when the user taps hang-up or, after twelve seconds,
 * closes by itself with RESULT_OK; only the timed path sets a result.
 */
package com.garbezo.xiaoba.life.call.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbezo.xiaoba.life.activity.InitBaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.lang.ref.WeakReference;

/**
 * 拨打电话
 */

public class MakeCallActivity extends InitBaseActivity {

    public static int REQUEST_CODE_MAKE_CALL = 0x10;

    /**
     * Holds the activity through a WeakReference so a pending message does not keep a closed
     * screen in memory; once the reference is cleared, the message does nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MakeCallActivity> mActivity;

        public MyHandler(MakeCallActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MakeCallActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Message 0 is the auto-close signal scheduled in initView; other message codes are
            // ignored.
            switch (msg.what) {
                case 0:
                    activity.setResult(RESULT_OK);
                    activity.finish();
                    break;
            }
        }
    }

    private MyHandler mHandler;

    @Override
    protected int getLayoutRes() {
        return R.layout.call_activity_make_call;
    }

    @Override
    protected void initView() {
        mHandler = new MyHandler(this);
        // Delay of 12000 ms before message 0 sets RESULT_OK and finishes.
        mHandler.sendEmptyMessageDelayed(0,12000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        addClickListener(R.id.iv_hang_up);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (id == R.id.iv_hang_up) {
            if (mHandler != null) {
                // Removes the pending auto-close so that it cannot run setResult after this manual
                // finish.
                mHandler.removeMessages(0);
            }
            finish();
        }

    }

}
