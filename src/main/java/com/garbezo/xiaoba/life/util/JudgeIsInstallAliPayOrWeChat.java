/*
 * Checks whether one app package, WECHAT_PACKAGE, is installed by asking the package manager for
 * its info.
 */
package com.garbezo.xiaoba.life.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the WeChat or Alipay app is installed.
 */
public class JudgeIsInstallAliPayOrWeChat {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // The result is not used; the call succeeds only for an installed package.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // The package manager throws NameNotFoundException for a package that is not
            // installed.
            return false;
        }
    }
}
