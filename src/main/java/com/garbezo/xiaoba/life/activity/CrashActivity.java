/*
 * Reports a crash to the server from a short-lived screen. When the app's version name contains
 * "dev", it only shows a toast and closes. Otherwise it uploads the crash log through
 * ApiRequestHelper and closes itself when whichever of the three upload callbacks arrives.
 */
package com.garbezo.xiaoba.life.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONObject;

/**
 * 闪退时，记录用户闪退信息上传到服务器后台
 *
 */
public class CrashActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Holo_Light);
        // The version check runs before any request is built, so a build whose version name
        // contains "dev" never sends a log.
        if (AppUtils.getInstance().getVersionName().contains("dev")) {
//            装下开发模式的吐司
            ToastUtils.showToast("开发模式闪退无需上报日志");
            finish();
        } else {
            //        向服务器发送数据开始
            ApiRequestHelper.uploadCrashLog(this, new VolleyUtils.BaseUploadCallback() {
                // Every callback ends with finish(), so the screen closes after success, after a
                // failure reply and after a network error alike; leaving it out of one branch
                // would keep this blank screen open.
                @Override
                public void onSuccess(Object object) {
                    LogUtils.w("闪退信息上报成功：" + object.toString());
                    finish();
                }

                @Override
                public void onFailure(JSONObject error) {
                    LogUtils.w("闪退信息上报失败：" + error.toString());
                    finish();
                }

                // onFailure gets a JSONObject it can log, while onError gets a VolleyError, whose
                // stack trace is printed instead.
                @Override
                public void onError(VolleyError e) {
                    LogUtils.w("闪退信息上报出错");
                    e.printStackTrace();
                    finish();
                }
            });

        }
    }
}
