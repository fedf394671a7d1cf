/*
 * Adapter contract that lets the framework register an init listener, start the network with
 * server-supplied parameters, report versions and pass on privacy changes.
 */
package com.quatatix.vivatb.core.api;

import android.content.Context;

import com.quatatix.vivatb.WMNetworkInitListener;

import java.util.Map;

/**
 * Initialises one ad network for the mediation framework.
 */
public interface IWMCustomAdapterProxy {
    int getAdapterSdkVersion();

    void setInitListener(int channelId, String channelName, WMNetworkInitListener initListener);

    void initializeADN(Context context, Map<String, Object> serverExtra);

    String getNetworkSdkVersion();

    void notifyPrivacyStatusChange();
}
