/*
 * Keeps a per-install user id in private SharedPreferences and checks whether a named process is
 * running in the background. The id is created with a random UUID on the first request and reused
 * after that.
 */
package com.garbezo.xiaoba.life.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;

public class StreamingUtils {

    /**
     * 拿到当前应用的userId
     */
    public static String getUserId(Context context){

        SharedPreferences preferences = context.getSharedPreferences("LiveStreamingUserId", Context.MODE_PRIVATE);
        String uid = preferences.getString("userId", "");
        // An empty string means no id has been stored, because it is also the default passed to
        // getString. apply writes to disk asynchronously but updates the in-memory preferences at
        // once, so later calls get the same id.
        if ("".equals(uid)){
            uid = userId();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("userId", uid);
            editor.apply();
        }
        return uid;
    }

    /**
     * 获取随机userId
     */
    private static String userId(){
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }



    /**
     * 判断当前应用程序处于前台还是后台
     */

    public static boolean isBackGround(Context context,String pacetName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null. In that case, or when no process has the given
        // name, the method returns false.
        if (lists != null) {
            int size = lists.size();
            for (int i = 0; i < size; i++) {
                if (lists.get(i).processName.equals(pacetName)) {
                    // Only foreground or visible importance counts as in front. Any other
                    // importance for the matching process, such as service or cached, returns
                    // true.
                    if (lists.get(i).importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && lists.get(i).importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


}
