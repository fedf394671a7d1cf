/*
 * Pairs permission checks with data suppliers: each isCanUse method says whether the SDK may use a
 * kind of device data, and getters such as getLocation, getAndroidId and getInstalledPackages
 * return values for it.
 */
package com.quatatix.vivatb.core.api;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

/**
 * What the app lets the ad SDK read about the device.
 */
public interface IWMCustomController {
    boolean isCanUseLocation();

    Location getLocation();

    boolean isCanUseWriteExternal();

    String getDevOaid();

    boolean isCanUseAndroidId();

    String getAndroidId();

    boolean isCanUseOaid();

    boolean isCanUseAppList();

    List<PackageInfo> getInstalledPackages();

    boolean isCanUseSensor();

    boolean isCanUseSpaceSize();

    boolean isCanUsePermissionRecordAudio();

    boolean isCanUseSimOperator();

    String getDevSimOperatorCode();

    String getDevSimOperatorName();
}
