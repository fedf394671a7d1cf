/*
 * Stores "not first time" flags in SPUtils preference files, with keys built from the app version
 * code. Each new version code therefore starts again with the flag unset.
 */
package com.garbezo.xiaoba.life.toolkit;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

public class FirstLaunchUtils {

    private static final String FILE_NAME = "xb_first_launch";

    private static final String FILE_HOME_NAME = "xb_first_home_page";
    private static final String FILE_NEW_IM_NAME = "xb_new_im_page";

    /**
     * 是否不是首次 APP 启动
     *
     * @return
     */
    public static boolean isNotFirstLaunch() {
        // A missing key reads as false, so a fresh install or a new version reports a first launch
        // until asNotFirstLaunch runs.
        return SPUtils.getInstance(FILE_NAME).getBoolean(obtainPrefKey(), false);
    }

    /**
     * 记录启动标识
     */
    public static void asNotFirstLaunch() {
        SPUtils.getInstance(FILE_NAME).put(obtainPrefKey(), true);
    }

    private static String obtainPrefKey() {
        // For version code 12 the key is "is_not_first_launch_12".
        return "is_not_first_launch_" + AppUtils.getAppVersionCode();
    }


    /**
     * 是否不是首次 APP 启动 MainPage
     *
     * @return
     */
    public static boolean isNotFirstHomePage() {
        return SPUtils.getInstance(FILE_HOME_NAME).getBoolean(obMainPrefKey(), false);
    }

    /**
     * 记录启动标识
     */
    public static void asNotFirstHomePage() {
        SPUtils.getInstance(FILE_HOME_NAME).put(obMainPrefKey(), true);
    }

    private static String obMainPrefKey() {
        // Uses a separate prefix and file from the launch flag, so the two flags are set
        // independently.
        return "is_not_first_home_" + AppUtils.getAppVersionCode();
    }
}
