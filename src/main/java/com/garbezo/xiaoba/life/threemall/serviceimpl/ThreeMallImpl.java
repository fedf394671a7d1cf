/*
 * Implements the mall service for other modules. The two request methods send an HttpUtils call
 * through the caller's Context cast to BaseActivity. Each reads one field from the response's data
 * JSON and passes it to the caller's callback, or shows the error's display message as a toast.
 * The third method starts the Jinbao and Alibc trade SDKs with the application context, showing a
 * toast only on failure.
 */
package com.garbezo.xiaoba.life.threemall.serviceimpl;

import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.callback.IThreeMallCallback;
import com.garbezo.xiaoba.life.component.service.IThreeMallService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.api.GetIsBindAuthApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallPddAuthUrlApi;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeMallImpl implements IThreeMallService {
    @Override
    public void getPlatformAuth(final Context context, String short_name, final IThreeMallCallback.IsAuthCallback callback) {
        // The short name passed in is the only request parameter.
        Map<String, String> map = new HashMap<>();
        map.put("short_name", short_name);
        GetIsBindAuthApi getIsBindAuthApi = new GetIsBindAuthApi(map);
        // Shows the wrapped-style progress indicator while the auth status loads.
        getIsBindAuthApi.setShowProgress(true);
        getIsBindAuthApi.setUseProgressWrapStyle(true);
        // The Context must be a BaseActivity; it is cast both here and in onError.
        HttpUtils.doHttp((BaseActivity) context, getIsBindAuthApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    // optInt yields 0 when "status" is absent or not numeric, so the callback
                    // receives 0 in that case. If the data is not valid JSON, the exception is
                    // printed and the callback is not called.
                    int status = jsonObject.optInt("status");
                    callback.isAuthCallback(status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                ((BaseActivity) context).showToast(error.getDisplayMessage());
            }
        });
    }


    @Override
    public void getAuthUrl(final Context context, final IThreeMallCallback.GetAuthUrlCallback callback) {
        // The request carries an empty parameter map and sets no progress flags, unlike
        // getPlatformAuth.
        HashMap<String, String> map = new HashMap<>();
        ThreeMallPddAuthUrlApi threeMallPddAuthUrlApi = new ThreeMallPddAuthUrlApi(map);
        HttpUtils.doHttp((BaseActivity) context, threeMallPddAuthUrlApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    // optString yields an empty string when "url" is absent, and that empty string
                    // is what the callback receives.
                    String url = jsonObject.optString("url");
                    callback.getAuthUrlCallback(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                ((BaseActivity) context).showToast(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void inItAlibcTradeSDK() {
        // Both SDKs use the application context rather than an activity. Success is ignored, and
        // failure only shows a fixed toast.
        JinbaoUtil.init(BaseApplication.getApplication(), (isInitSuccess) -> {
            if (!isInitSuccess) {
                ToastUtils.showToast("拼多多初始化失败");
            }
        });

        // asyncInit reports its result later through this callback; on failure the SDK's own
        // message is shown as a toast.
        AlibcTradeSDK.asyncInit(BaseApplication.getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }


}
