package com.quatatix.vivasg;

import android.content.Context;
import android.text.TextUtils;

import com.quatatix.vivacn.common.ClientMetadata;
import com.quatatix.vivask.DeviceInfoProvider;

/**
 * Entry point of the Sigmob ad network: init with the app's id and key, privacy settings, start.
 */
public class WindAds {
    private static final String VERSION = "4.0.0";

    /** Whether init has completed; the adapter proxy resets it by name to force a new init. */
    private boolean b;
    private String appId;
    private String appKey;
    private int userAge;
    private boolean adult = true;
    private boolean personalizedAdvertisingOn = true;
    private int ageRestrictedUser;
    private int gdprConsentStatus;

    private static final class Holder {
        static final WindAds INSTANCE = new WindAds();
    }

    public static WindAds sharedAds() {
        return Holder.INSTANCE;
    }

    public static String getVersion() {
        return VERSION;
    }

    public String getAppId() {
        return appId;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
        ClientMetadata.setMinorUser(!adult);
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    public void setIsAgeRestrictedUser(int status) {
        this.ageRestrictedUser = status;
    }

    public void setUserGDPRConsentStatus(int status) {
        this.gdprConsentStatus = status;
    }

    /**
     * Records the app id and key and the device controller. A second init while one is done
     * reports success again; an empty app id fails.
     */
    public synchronized void init(Context context, WindAdOptions options, OnInitializationListener listener) {
        if (options == null || TextUtils.isEmpty(options.getAppId())) {
            if (listener != null) {
                listener.onInitializationFail("appId is empty");
            }
            return;
        }
        if (!b) {
            appId = options.getAppId();
            appKey = options.getAppKey();
            DeviceInfoProvider.init(context, options.getCustomController());
            b = true;
        }
        if (listener != null) {
            listener.onInitializationSuccess();
        }
    }

    public void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        if (b) {
            listener.onStartSuccess();
        } else {
            listener.onStartFail("WindAds is not initialised");
        }
    }
}
