/*
 * Writes the current process ID and thread ID to the debug log.
 */
package com.ads.admob_lib;

import android.util.Log;

public class ProcessInfo {
    public static void logProcessAndThread() {
        Log.d("___Process___", "进程ID___线程ID" + android.os.Process.myPid() + "___" + android.os.Process.myTid());
    }
}
