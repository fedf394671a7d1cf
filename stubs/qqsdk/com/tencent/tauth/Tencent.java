/* Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: only the members this app calls. */
package com.tencent.tauth;

/** QQ open platform entry point; only the privacy consent switch is used. */
public class Tencent {

    private static boolean permissionGranted;

    /** Records that the user agreed to the privacy policy, which the SDK needs before collecting data. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
