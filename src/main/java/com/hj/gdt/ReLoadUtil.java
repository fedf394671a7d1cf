package com.hj.gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;

public class ReLoadUtil {

	private static String TAG = "HJ-GDT-ReLoadUtil";

	/**
	 * Runs the listener only after the SDK start succeeds. A start failure or a thrown error is
	 * only logged.
	 */
	public static void reLoadChannelGdt(Context context, String appId, LoadAdListener listener) {
		try {
			GDTAdSdk.initWithoutStart(context, appId);
			GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
				@Override
				public void onStartFailed(Exception e) {
					Log.d(TAG, "reLoadChannelGdt onStartFailed");
				}

				@Override
				public void onStartSuccess() {
					Log.d(TAG, "reLoadChannelGdt onStartSuccess");
					listener.onLoadAd();
				}
			});
		} catch (Throwable e) {
			Log.d(TAG, "##############reLoadChannelGdt appId error:  " + e.getMessage() + " appid: " + appId);
		}
	}
	
}
