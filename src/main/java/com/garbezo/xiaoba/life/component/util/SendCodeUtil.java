/*
 * Requests a verification code for a phone number through SendCodeApi and HttpUtils. The template
 * goes into the request as both "type" and "remark". Success shows a toast only when the reply
 * code is 0. Failure stops the countdown on the given TextView and shows the error's display
 * message. The two overloads differ only in how that countdown stops; the second also takes a
 * colour for it.
 */
package com.garbezo.xiaoba.life.component.util;

import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;

import java.util.HashMap;
import java.util.Map;

public class SendCodeUtil {
    public static void sendCode(final BaseActivity activity, String phoneStr, final TextView codeTv, String template) {
        // Request body keys are "mobile", "type" and "remark".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneStr);
        map.put("type", template);
        map.put("remark", template);
        HttpUtils.doHttp(activity,
                new SendCodeApi(map),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // A reply with a non-zero code shows nothing and leaves the countdown
                        // running.
                        if (bean.getCode() == 0)
                            activity.showToast("验证码已发送，请注意查收");
                    }

                    @Override
                    public void onError(ApiException error) {
                        // Stops the countdown on codeTv so the user can request another code after
                        // a failure.
                        VerifyCodeUtils.stopCountDownTimer(codeTv);
                        activity.showToast(error.getDisplayMessage());
                    }
                });
    }

    /**
     * Same request as the four-argument overload; normalColor is used only on failure.
     */
    public static void sendCode(final BaseActivity activity, String phoneStr, final TextView codeTv,
                                String template, final int normalColor) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneStr);
        map.put("type", template);
        map.put("remark", template);
        HttpUtils.doHttp(activity,
                new SendCodeApi(map),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 0)
                            activity.showToast("验证码已发送，请注意查收");
                    }

                    @Override
                    public void onError(ApiException error) {
                        // Passes normalColor along so the stopped button is restored with that
                        // colour.
                        VerifyCodeUtils.stopCountDownTimerWithBg(codeTv, normalColor);
                        activity.showToast(error.getDisplayMessage());
                    }
                });

    }
}
