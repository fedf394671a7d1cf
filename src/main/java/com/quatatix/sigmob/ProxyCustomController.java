/*
 * Answers the ad SDK's device-data questions by forwarding each one to the WMCustomController held
 * in the AdapterProxy, falling back to the superclass default when none is set. The controller is
 * read from the proxy on every call, so setting or replacing it later takes effect at once. The
 * four methods covering installed apps and location first read the global personalized-advertising
 * flag and log it. When the flag is off they answer with an empty list, null or false without
 * consulting the controller.
 */
package com.quatatix.sigmob;

import android.content.pm.PackageInfo;
import android.location.Location;

import com.quatatix.vivasg.WindCustomController;
import com.quatatix.vivatb.WMCustomController;
import com.quatatix.vivatb.WindMillAd;
import com.quatatix.vivatb.common.logger.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class ProxyCustomController extends WindCustomController {
    public final AdapterProxy proxy;

    public ProxyCustomController(AdapterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public String getAndroidId() {
        // Same pattern for each ungated method here: a set controller decides, otherwise the
        // superclass answer is used.
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.getAndroidId();
        } else {
            return super.getAndroidId();
        }
    }

    @Override
    public String getDevOaid() {
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.getDevOaid();
        } else {
            return super.getDevOaid();
        }
    }

    @Override
    public String getDevSimOperatorCode() {
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.getDevSimOperatorCode();
        } else {
            return super.getDevSimOperatorCode();
        }

    }

    @Override
    public String getDevSimOperatorName() {
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.getDevSimOperatorName();
        } else {
            return super.getDevSimOperatorName();
        }
    }

    @Override
    public List<PackageInfo> getInstallPackageInfoList() {
        // Installed-package data is withheld entirely when personalized advertising is off: a new
        // empty list is returned and the controller is never asked.
        boolean supp = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
        LogFactory.getDebugger().d("sigmob.AdapterProxy", () -> "getInstallPackageInfoList setSupportPersonalized: " + supp);
        if (!supp) {
            return new ArrayList<>();
        }
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            // The controller's method is getInstalledPackages, a different name from the SDK's
            // getInstallPackageInfoList.
            return controller.getInstalledPackages();
        } else {
            return super.getInstallPackageInfoList();
        }
    }

    @Override
    public Location getLocation() {
        boolean supp = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
        LogFactory.getDebugger().d("sigmob.AdapterProxy", () -> "getLocation setSupportPersonalized: " + supp);
        // Returning null here means no location is supplied while personalized advertising is off.
        if (!supp) {
            return null;
        }
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.getLocation();
        } else {
            return super.getLocation();
        }
    }

    @Override
    public boolean isCanUseAndroidId() {
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.isCanUseAndroidId();
        } else {
            return super.isCanUseAndroidId();
        }
    }

    @Override
    public boolean isCanUseAppList() {
        // The permission check is gated the same way as the data it guards, so with the flag off
        // app-list use is refused even if the controller would allow it.
        boolean supp = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
        LogFactory.getDebugger().d("sigmob.AdapterProxy", () -> "isCanUseAppList setSupportPersonalized: " + supp);
        if (!supp) {
            return false;
        }
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.isCanUseAppList();
        } else {
            return super.isCanUseAppList();
        }
    }

    @Override
    public boolean isCanUseLocation() {
        // Mirrors isCanUseAppList: with personalization off, location use is refused before the
        // controller is consulted.
        boolean supp = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
        LogFactory.getDebugger().d("sigmob.AdapterProxy", () -> "isCanUseLocation setSupportPersonalized: " + supp);
        if (!supp) {
            return false;
        }
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.isCanUseLocation();
        } else {
            return super.isCanUseLocation();
        }
    }

    /**
     * Unlike the app-list and location checks, the OAID, Android ID, SIM operator and storage-size
     * answers are not gated by the personalization flag.
     */
    @Override
    public boolean isCanUseOaid() {
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.isCanUseOaid();
        } else {
            return super.isCanUseOaid();
        }
    }

    @Override
    public boolean isCanUseSimOperator() {
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.isCanUseSimOperator();
        } else {
            return super.isCanUseSimOperator();
        }
    }

    @Override
    public boolean isCanUseSpaceSize() {
        WMCustomController controller = this.proxy.customController;
        if (controller != null) {
            return controller.isCanUseSpaceSize();
        } else {
            return super.isCanUseSpaceSize();
        }
    }
}
