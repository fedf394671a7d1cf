/* Stand-in for the wxlib utilities of the OpenIM SDK (com.alibaba.wxlib), which no registry serves: only the members this app calls. */
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

/** Process helpers. The process name comes from Application.getProcessName(). */
public final class SysUtil {

    /** Whether the SDK writes its log to a file (the stand-in writes no log). */
    public static boolean sEnableLogToFile;

    private static Application application;

    private SysUtil() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /** True in the SDK's own ":TcmsService" process. */
    public static boolean isTCMSServiceProcess(Context context) {
        String name = Application.getProcessName();
        return name != null && name.endsWith(":TcmsService");
    }

    /** True in the app's main process (its name is the package name); true when unknown. */
    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        if (name == null || application == null) {
            return true;
        }
        return name.equals(application.getPackageName());
    }
}
