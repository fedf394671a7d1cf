/*
 * Starts the e-commerce SDK asynchronously and applies its global settings only in the success
 * callback, so none of them are in effect until that callback runs. On failure it only logs the
 * error code and message.
 */
package com.garbezo.xiaoba.life.utils;

import android.app.Application;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcUtils {
    /**
     * 阿里百川电商SDK初始化操作
     * 1.初始化SDK
     * 2.setShouldUseAlipay方法设置是否优先使用支付宝客户端
     * 3.设置是否在联盟推广时强制进行同步。
     * 4.setForceH5方法：此方法可以设置当打开百川网页时,是否强制使用在Native WebView打开
     * 5.setTaokeParams淘客相关方法设置接口：可设置淘客的pid，unionid和subPid等参数。
     * 6.设置是否在导航栏显示返回键和标题栏
     */
    public static void initSDK(Application application) {
        //初始化SDK
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.d("shall-buy", "阿里百川电商SDK初始化成功，设置相关的全局配置参数");
                //设置是否优先使用支付宝客户端
                AlibcTradeSDK.setShouldUseAlipay(true);
                //设置是否在联盟推广时强制进行同步
                AlibcTradeSDK.setSyncForTaoke(true);
                //此方法可以设置当打开百川网页时,是否强制使用在Native WebView打开
                AlibcTradeSDK.setForceH5(false);
                // Sets the same string as both the pid and the subPid.
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
                alibcTaokeParams.setPid("YOUR_TAOKE_PID");
                alibcTaokeParams.setSubPid("YOUR_TAOKE_PID");
                AlibcTradeSDK.setTaokeParams(alibcTaokeParams);
                //设置是否在导航栏显示返回键和标题栏
                AlibcContext.isShowTitleBar = false;
            }

            // After a failure all settings stay at the SDK's defaults.
            @Override
            public void onFailure(int errCode, String errMsg) {
                //初始化失败，可以根据code和msg判断失败原因，详情参见接口文档
                Log.w("shall-buy", "阿里百川电商SDK初始化失败: errCode=" + errCode + ",errMsg="+errMsg);
            }
        });
    }
}
