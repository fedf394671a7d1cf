/*
 * Default privacy answers for the SDK: every isCanUse method returns true and every value getter
 * returns null. The class is abstract, so a host must subclass it, even anonymously. A subclass
 * can turn a check off or supply its own value, e.g. overriding isCanUseLocation to return false,
 * or getLocation to hand over a chosen Location.
 */
package com.quatatix.vivatb;

import android.content.pm.PackageInfo;
import android.location.Location;

import com.quatatix.vivatb.core.api.IWMCustomController;

import java.util.List;

/**
 * 用户自定义行为控制
 */
public abstract class WMCustomController implements IWMCustomController {

    @Override
    public boolean isCanUseLocation() {
        return true;
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return true;
    }

    @Override
    public String getDevOaid() {
        return null;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return true;
    }

    @Override
    public String getAndroidId() {
        return null;
    }

    @Override
    public boolean isCanUseOaid() {
        return true;
    }

    @Override
    public boolean isCanUseAppList() {
        return true;
    }

    @Override
    public List<PackageInfo> getInstalledPackages() {
        return null;
    }

    @Override
    public boolean isCanUseSensor() {
        return true;
    }

    @Override
    public boolean isCanUseSpaceSize() {
        return true;
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    @Override
    public boolean isCanUseSimOperator() {
        return true;
    }

    @Override
    public String getDevSimOperatorCode() {
        return null;
    }

    @Override
    public String getDevSimOperatorName() {
        return null;
    }

}
