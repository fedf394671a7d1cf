/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.utility;

/** The account the SDK stored for automatic login; the stand-in stores none, so both are null. */
public final class IMAutoLoginInfoStoreUtil {

    private IMAutoLoginInfoStoreUtil() {
    }

    public static String getLoginUserId() {
        return null;
    }

    public static String getAppkey() {
        return null;
    }
}
