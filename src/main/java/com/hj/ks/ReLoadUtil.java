/*
 * Makes sure KsAdSDK is initialised with a given app id before it runs a load action, and
 * re-initialises only when the SDK reports a different id. When the ids already match, the
 * listener runs at once; otherwise it runs from the SDK's start callback.
 */
package com.hj.ks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

public class ReLoadUtil {
    private static String TAG = "HJ-ReLoadUtil";
    public static void reLoadChannelKs(Context context, String appId, LoadAdListener listener){
        try{
            // TextUtils.equals compares the strings by content and treats two nulls as equal.
            if (!TextUtils.equals(appId, KsAdSDK.getAppId())) {
                KsAdSDK.init(context, new SdkConfig.Builder()
                        .appId(appId)
                        .showNotification(true) // 是否展示下载通知
                        .debug(true) // 是否展示相关debug日志
                        // 设置初始化回调，初始化成功后再加载广告
                        .setStartCallback(new KsInitCallback() {
                            @Override
                            public void onSuccess() {
                                Log.d(TAG,"reLoadChannelKs onSuccess:"+appId);
                                // On the re-init path the load action runs only here, after the
                                // SDK reports success.
                                listener.onLoadAd();
                            }

                            @Override
                            public void onFail(int i, String s) {
                                // If initialisation fails, the listener is not called and this log
                                // line is the only record.
                                Log.d(TAG,"reLoadChannelKs onFail:"+s+" appid: "+appId);
                            }
                        })
                        .build());
                KsAdSDK.start();
            } else {
                listener.onLoadAd();
            }
        } catch (Exception e){
            // The catch blocks only log. That includes exceptions thrown by listener.onLoadAd on
            // the direct path, and the Throwable catch below also covers Errors.
            Log.d(TAG,"##############reLoadChannelKs appId error:  "+e.getMessage()+" appid: "+appId);
        } catch (Throwable throwable) {
            Log.d(TAG,"##############reLoadChannelKs appId error:  "+throwable.getMessage()+" appid: "+appId);

        }
    }
}
