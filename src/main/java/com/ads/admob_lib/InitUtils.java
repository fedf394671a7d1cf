/*
 * Turns an app configuration string into an array of init values, and clears the locally stored
 * init data. parseAppConfig reports unusable strings to the listener and returns null;
 * clearLocalSp resets both PrefsStore entries.
 */
package com.ads.admob_lib;

import android.content.Context;
import android.util.Log;

import com.ads.admob.AdmobManager;
import com.ads.admob.bean.AdmobTag;
import com.ads.admob_lib.utils.PrefsStore;

public class InitUtils {
    public static String[] parseAppConfig(String appConfig, AdmobManager.IsInitListener listener) {
        String[] initData = null;
        // The format checks run only when a listener is given; with a null listener the string
        // goes straight to splitting.
        if (listener != null) {
            if (!appConfig.contains("-") && !appConfig.contains("M")) {
                listener.onFail("app配置信息不完整，请联系商务!");
                Log.d(AdmobTag.QbManager, "___" + android.os.Process.myPid() + "___TbManager_init___app配置信息不完整，请联系商务!");
                return initData;
            }

            // A string without "-" but with "M" needs at least 15 characters; a string with "-" is
            // accepted at any length.
            if (!appConfig.contains("-") && appConfig.contains("M") && appConfig.length() < 15) {
                listener.onFail("app配置信息不完整，请联系商务!");
                Log.d(AdmobTag.QbManager, "___" + android.os.Process.myPid() + "___TbManager_init___app配置信息不完整，请联系商务!");
                return initData;
            }
        }

        if (appConfig.contains("-")) {
            // String.split drops trailing empty pieces, so "ab-cd-" gives ["ab", "cd"].
            initData = appConfig.split("-");
        } else if (appConfig.contains("M")) {
            // For a 15-character string, element 0 is the 13 characters from index 2 on and
            // element 1 is the single character at index 1, in that reversed order.
            initData = new String[]{appConfig.substring(2), appConfig.substring(1, 2)};
        }
        return initData;
    }

    public static void clearLocalSp(Context context) {
        Log.d(AdmobTag.QbManagerHolder, "___" + android.os.Process.myPid() + "___InitUtils_emptySP___初始化关闭，清空本地sp数据");
        // Passes null for the state map and an empty string for the init data.
        PrefsStore.appendInitStateMap(context, null);
        PrefsStore.setInitData(context, "");
    }
}
