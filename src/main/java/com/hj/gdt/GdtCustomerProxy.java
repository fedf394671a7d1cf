/*
 * Initializes the GDT SDK for the WM mediation layer and keeps the app id that the ad adapters
 * need for their later loads. initializeADN reads a JSON string under "custom_info" in
 * serverExtra, takes its "appid", and saves it in the Storage singleton. It then inits and starts
 * GDTAdSdk and reports the result through callInitSuccess or callInitFail. Adapters that load
 * before this runs read a null app id from Storage.
 */
package com.hj.gdt;

import android.content.Context;
import android.util.Log;

import com.quatatix.vivatb.custom.WMCustomAdapterProxy;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Map;

import org.json.JSONObject;

public class GdtCustomerProxy extends WMCustomAdapterProxy {
  private String TAG;
  public GdtCustomerProxy() {
    TAG = getClass().getSimpleName();
  }
  
  public static class Storage {
	/**
	 * volatile plus double-checked locking in getInstance means at most one Storage is created
	 * across threads, and other threads see it fully built.
	 */
	private static volatile Storage mInstance;
	private String appId;
	public static Storage getInstance() {
	  if (mInstance == null) {
		synchronized (Storage.class) {
		  if (mInstance == null) {
		    mInstance = new Storage();
		  }
		}
	  }
	  return mInstance;
	}

	public String getAppId() {
	  return appId;
	}

	public void setAppId(String appId) {
	  this.appId = appId;
	}				
  }
  
  @Override
  public void initializeADN(Context context, Map<String, Object> serverExtra) {
    try {
      Log.d(TAG, "GdtCustomerProxy initializeADN");
      String customInfo = (String) serverExtra.get("custom_info");
      // Malformed JSON throws here, and the catch below reports it as init failure 10001.
      JSONObject jsonObject = new JSONObject(customInfo);
      String appId = jsonObject.optString("appid");
      // The id is stored before start is called, so adapter loads issued while the start is still
      // pending already see it.
      GdtCustomerProxy.Storage.getInstance().setAppId(appId);
      GDTAdSdk.initWithoutStart(context, appId);
      GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
        @Override
        public void onStartFailed(Exception exception) {
          Log.d(GdtCustomerProxy.this.TAG, "onStartFailed");
          callInitFail(10001, exception.getMessage());
        }
        @Override
        public void onStartSuccess() {
          Log.d(GdtCustomerProxy.this.TAG, "onStartSuccess");
          callInitSuccess();
        }
      });
    } catch (Throwable e) {
      // Any Throwable from parsing, init or start is logged and reported as init failure 10001
      // with its message.
      Log.d(GdtCustomerProxy.this.TAG, "GdtCustomerProxy initializeADN err: " + e.getMessage());
      callInitFail(10001, e.getMessage());
    }
  }
  @Override
  public int baseOnToBidCustomAdapterVersion() {
    return 2;
  }
  @Override
  public String getNetworkSdkVersion() {
    return "20260105";
  }
  
  @Override
  public void notifyPrivacyStatusChange() {
    Log.d(this.TAG, "notifyPrivacyStatusChange");
  }
}
