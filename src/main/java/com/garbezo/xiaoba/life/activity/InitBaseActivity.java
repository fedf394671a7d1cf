/*
 * Subclass template: after the BaseActivity setup, onCreate calls initView, initData and
 * initListener in that order. An OK result for request code 16 shows a fixed notice about a
 * call-back phone call.
 */
package com.garbezo.xiaoba.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class InitBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three init hooks still run even when BaseActivity skipped setContentView after a
        // failed inflation.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==16 && resultCode== Activity.RESULT_OK){
            showAlert("温馨提示", "1分钟内请注意接听回拨电话，若1分钟内没接收到回拨电话，不会收取您任何费用，请稍后尝试重新拨打。\n请勿频繁拨号，频率过高会被识别为恶意行为将被运营商屏蔽。");
        }
    }

}
