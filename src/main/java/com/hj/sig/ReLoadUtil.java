/*
 * Makes sure the shared WindAds instance holds a given app id before an ad load runs, reusing the
 * key kept in SigCustomerProxy.Storage. The id check, the reflective reset and the new init all
 * run on the calling thread. The listener then fires either inline or later from the start
 * callback.
 */
package com.hj.sig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quatatix.vivasg.OnInitializationListener;
import com.quatatix.vivasg.OnStartListener;
import com.quatatix.vivasg.WindAdOptions;
import com.quatatix.vivasg.WindAds;

import java.lang.reflect.Field;

public class ReLoadUtil {
    private static String TAG = "HJ-SIG-ReLoadUtil";

    /**
     * Runs listener at once when the SDK already holds appId. Otherwise the SDK is initialised
     * again with appId and the stored key (its init flag reset first, as SigCustomerProxy does),
     * and listener runs once start succeeds; a failure is only logged.
     */
    public static void reLoadChannelSig(Context context, String appId, LoadAdListener listener) {
        try {
            WindAds sigAds = WindAds.sharedAds();
            // TextUtils.equals treats two nulls as equal, so a null appId matches an SDK that
            // holds no id, and the load runs without re-init.
            if (TextUtils.equals(appId, sigAds.getAppId())) {
                listener.onLoadAd();
                return;
            }
            // getDeclaredField searches only the runtime class itself; if the field b is not
            // there, NoSuchFieldException reaches the catch below and listener never runs.
            Field field = sigAds.getClass().getDeclaredField("b");
            field.setAccessible(true);
            field.set(sigAds, false);
            // The result of init is only logged; the listener waits on start instead.
            sigAds.init(context, new WindAdOptions(appId, SigCustomerProxy.Storage.getInstance().getAppKey()),
                    new OnInitializationListener() {
                        @Override
                        public void onInitializationSuccess() {
                            Log.d(TAG, "reLoadChannelSig init success: " + appId);
                        }

                        @Override
                        public void onInitializationFail(String s) {
                            Log.d(TAG, "reLoadChannelSig init fail: " + s + " appid: " + appId);
                        }
                    });
            // start is called right after init, without waiting for onInitializationSuccess.
            sigAds.start(new OnStartListener() {
                @Override
                public void onStartSuccess() {
                    listener.onLoadAd();
                }

                @Override
                public void onStartFail(String s) {
                    Log.d(TAG, "reLoadChannelSig onStartFail: " + s + " appid: " + appId);
                }
            });
        } catch (Throwable e) {
            // Every failure, reflection errors included, is logged and swallowed, so the caller
            // gets no callback.
            Log.d(TAG, "##############reLoadChannelSig appId error:  " + e.getMessage() + " appid: " + appId);
        }
    }
}
