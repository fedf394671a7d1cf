package com.quatatix.vivasg;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

/**
 * What the app lets the Sigmob network read about the device. By default every capability is
 * allowed and no value is supplied; subclasses override what they deny or provide.
 */
public abstract class WindCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public List<PackageInfo> getInstallPackageInfoList() {
        return null;
    }

    public boolean isCanUseSimOperator() {
        return true;
    }

    public String getDevSimOperatorCode() {
        return null;
    }

    public String getDevSimOperatorName() {
        return null;
    }

    public boolean isCanUseSpaceSize() {
        return true;
    }
}
