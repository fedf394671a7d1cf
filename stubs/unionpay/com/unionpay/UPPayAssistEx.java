/* Stand-in for the UnionPay payment plug-in SDK (com.unionpay), which no registry serves: only the members this app calls. */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * UnionPay payment control. The wallet check asks the package manager for the UnionPay app; the
 * stand-in has no payment plug-in, so startPay opens nothing, returns {@link #PLUGIN_NOT_FOUND}
 * and no payment result ever comes back (the order stays unpaid).
 */
public final class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    private static final String WALLET_PACKAGE = "com.unionpay";

    private UPPayAssistEx() {
    }

    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** mode "00" is production, "01" test. */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
