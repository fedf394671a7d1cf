package com.hj.gdt;

import android.content.Context;
import android.util.Log;

import com.quatatix.vivatb.base.WMAdapterError;
import com.qq.e.comm.managers.GDTAdSdk;

public class ReLoadUtil {

	private static String TAG = "HJ-GDT-ReLoadUtil";

	/** Receives the error when the SDK does not start or the load throws. */
	public interface LoadFailListener {
		void onLoadFail(WMAdapterError error);
	}

	/**
	 * Runs the listener only after the SDK start succeeds. A start failure or a thrown error is
	 * logged and handed to failListener.
	 */
	public static void reLoadChannelGdt(Context context, String appId, LoadAdListener listener, LoadFailListener failListener) {
		try {
			GDTAdSdk.initWithoutStart(context, appId);
			GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
				@Override
				public void onStartFailed(Exception e) {
					Log.d(TAG, "reLoadChannelGdt onStartFailed");
					failListener.onLoadFail(new WMAdapterError(1001, e.getMessage()));
				}

				@Override
				public void onStartSuccess() {
					Log.d(TAG, "reLoadChannelGdt onStartSuccess");
					listener.onLoadAd();
				}
			});
		} catch (Throwable e) {
			Log.d(TAG, "##############reLoadChannelGdt appId error:  " + e.getMessage() + " appid: " + appId);
			failListener.onLoadFail(new WMAdapterError(1001, e.getMessage()));
		}
	}
	
}
