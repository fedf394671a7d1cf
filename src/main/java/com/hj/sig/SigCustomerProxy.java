/*
 * Initializes the Wind SDK for the WM custom adapter framework and keeps the app id and key where
 * the interstitial and reward adapters read them. initializeADN parses them from the custom_info
 * JSON in serverExtra and stores them in the Storage singleton. If a different app id was used
 * before, it resets SDK state; it then sets fixed privacy values and calls init and start. Init
 * success or failure reaches the framework through callInitSuccess or callInitFail.
 */
package com.hj.sig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quatatix.vivasg.OnInitializationListener;
import com.quatatix.vivasg.OnStartListener;
import com.quatatix.vivasg.WindAdOptions;
import com.quatatix.vivasg.WindAds;
import com.quatatix.vivatb.custom.WMCustomAdapterProxy;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;

public class SigCustomerProxy extends WMCustomAdapterProxy {

    private String TAG = getClass().getSimpleName();

    /**
     * Process-wide holder of the app credentials; both ad adapters read getAppId() from it when
     * loading, and until initializeADN stores values it returns null.
     */
    public static class Storage{
        private String appId ;
        private String appKey ;

        /**
         * volatile lets the double-checked locking in getInstance publish a fully constructed
         * instance to other threads.
         */
        private static volatile Storage mInstance;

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

        public String getAppKey() {
            return appKey;
        }

        /**
         * Overwritten on every initializeADN call; since optString is used, missing JSON keys
         * arrive as empty strings rather than null.
         */
        public void setApp(String appId, String appKey){
            this.appId = appId;
            this.appKey = appKey;
        }
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> serverExtra) {
        try {
            Log.d(TAG, "SigCustomerProxy initializeADN");
            String customInfoJson = (String) serverExtra.get("custom_info");
            // A missing custom_info makes the parser throw, and a non-String value throws
            // ClassCastException; both land in the catch and are reported with code 10001.
            JSONObject jsonObject = new JSONObject(customInfoJson);

            String appId = jsonObject.optString("appid");
            String appKey = jsonObject.optString("key");
            // Stored before init runs, so the credentials remain set even if init later fails.
            Storage.getInstance().setApp(appId,appKey);
            Log.d(TAG, "SigCustomerProxy initializeADN:" + appId);
            Log.d(TAG, "SigCustomerProxy initializeADN key:" + appKey);
            WindAds sigAds = WindAds.sharedAds();

            String oldId = sigAds.getAppId();
            // Runs only when an earlier app id exists and differs: old "A" with new "B" resets the
            // flag, while an old null or "" or an unchanged id skips it.
            if(oldId!=null&&!"".equals(oldId)&&!TextUtils.equals(appId,oldId)){
                // App id changed: reset the SDK's private flag "b" before initializing again
                Field field= sigAds.getClass().getDeclaredField("b");
                field.setAccessible(true);
                field.set(sigAds,false);
            }
            // These fixed user and consent settings are applied on every call, before init.
            sigAds.setUserAge(18);
            sigAds.setAdult(true);
            sigAds.setPersonalizedAdvertisingOn(true);
            sigAds.setIsAgeRestrictedUser(2);
            sigAds.setUserGDPRConsentStatus(1);
            sigAds.init(context, new WindAdOptions(appId,appKey), new OnInitializationListener() {
                @Override
                public void onInitializationSuccess() {
                    callInitSuccess();
                }

                @Override
                public void onInitializationFail(String s) {
                    callInitFail(10001, s);
                }
            });

            // start's outcome is not forwarded; only the init listener reports to the framework.
            sigAds.start(new OnStartListener() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFail(String s) {

                }
            });

        } catch (Throwable e) {
            Log.d(TAG, "SigCustomerProxy initializeADN err: " + e.getMessage());
            // Shares code 10001 with the init-fail callback, so parse errors and SDK init failures
            // look the same by code.
            callInitFail(10001, e.getMessage());
        }
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return WindAds.getVersion();
    }

    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange");
    }
}
