/*
 * Watches for the system broadcast sent when location providers change and tells a callback
 * whether location is now enabled, using LocationUtils.isLocationDisable and inverting its result.
 * registerReceiver creates and registers the receiver on the given activity, and
 * unregisterReceiver removes it, so the two calls are meant to be paired.
 */
package com.garbezo.xiaoba.life.module.map;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garbezo.xiaoba.life.utils.LogUtils;

/**
 * 监听定位变化状态
 */
public class ProviderDetector {
    // 当位置信息发生改变时，系统便会发送一个 android.location.PROVIDERS_CHANGED 广播
    private static final String PROVIDERS_CHANGED = "android.location.PROVIDERS_CHANGED";
    private Activity activity;
    private BroadcastReceiver receiver;

    public interface Callback {
        void onProvidersChanged(boolean locationEnabled);
    }

    public ProviderDetector(Activity activity) {
        this.activity = activity;
    }

    public void registerReceiver(final Callback callback) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PROVIDERS_CHANGED);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // Other actions are ignored, and a null callback only logs the change.
                if (action != null && action.matches(PROVIDERS_CHANGED)) {
                    boolean locationDisable = LocationUtils.isLocationDisable(context);
                    LogUtils.d("providers changed: locationEnable=" + !locationDisable);
                    if (callback != null) {
                        callback.onProvidersChanged(!locationDisable);
                    }
                }
            }
        };

        activity.registerReceiver(receiver, intentFilter);
    }

    /**
     * Does nothing if registerReceiver was never called.
     */
    public void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }
}
