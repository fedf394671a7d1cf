/*
 * Reads the Ks app id from the placement's custom_info JSON and stores it in a process-wide
 * Storage reached through storage(). It then initialises and starts the Ks SDK, reporting the
 * outcome to the mediation framework through callInitSuccess or callInitFail. KsCustomerProxyC
 * overrides storage(), so each account keeps its own app id while sharing this init path.
 */
package com.hj.ks;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.quatatix.vivatb.custom.WMCustomAdapterProxy;

import org.json.JSONObject;

import java.util.Map;

/**
 * Initialises the Ks network with the app id from the placement's custom info, and keeps that id
 * for the splash adapter's loads.
 */
public class KsCustomerProxy extends WMCustomAdapterProxy {
    private final String TAG = getClass().getSimpleName();

    /**
     * Process-wide holder of the app id from the last init.
     */
    public static class Storage {
        /**
         * Created lazily by getInstance with double-checked locking; volatile so a thread that
         * skips the lock still sees a fully built instance.
         */
        private static volatile Storage mInstance;
        /**
         * Not volatile and not guarded; it stays null until setAppId runs, and each later init
         * overwrites it.
         */
        private String appId;

        /**
         * Protected so that KsCustomerProxyC.Storage can extend this class and keep a separate
         * instance.
         */
        protected Storage() {
        }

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

    /** Where this proxy keeps its app id. */
    protected Storage storage() {
        return Storage.getInstance();
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> serverExtra) {
        try {
            Log.d(TAG, TAG + " initializeADN");
            // custom_info must be a JSON string; a missing or unparsable one fails init with 10001.
            JSONObject jsonObject = new JSONObject((String) serverExtra.get("custom_info"));
            // optString yields a non-null string even when appid is absent, so a missing id is
            // stored and passed to the SDK rather than failing here.
            String appId = jsonObject.optString("appid");
            // The id is stored before KsAdSDK.init runs, so it stays set even if init later fails.
            storage().setAppId(appId);
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .debug(true)
                    .setStartCallback(new KsInitCallback() {
                        @Override
                        public void onSuccess() {
                            callInitSuccess();
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // The SDK's own failure code is dropped; the framework always sees
                            // 10001 along with the SDK message.
                            callInitFail(10001, msg);
                        }
                    })
                    .build());
            // start is called right after init; its success or failure arrives through the
            // callback passed to setStartCallback.
            KsAdSDK.start();
        } catch (Throwable e) {
            Log.d(TAG, TAG + " initializeADN err: " + e.getMessage());
            callInitFail(10001, e.getMessage());
        }
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange");
    }
}
