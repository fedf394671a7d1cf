/*
 * Starts up the process and acts as the global access point for the application and its context.
 * onCreate stores the instance in a static field and enables logging. On launches other than the
 * first, it also sets up utilities, image loaders, screen density, networking, the crash screen
 * and a per-process WebView directory. It then picks CACHE_PATH and initializes preferences.
 * Static helpers read the stored instance to check the main process, save the server environment,
 * close tasks and kill the process, or install a default TLS factory. onTrimMemory clears caches
 * on a background thread, guarded by cacheClearState.
 */
package com.garbezo.xiaoba.life;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.crash.CaocConfig;
import com.garbezo.xiaoba.life.helper.ResultCallBack;
import com.garbezo.xiaoba.life.http.RxRetrofitApp;
import com.garbezo.xiaoba.life.image.GlideLoader;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.CacheUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.ScreenAdaptive;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class BaseApplication extends Application {

    public static String LOG_TAG = "shall-buy";

    /**
     * Volatile because the cache-clear callbacks reset it off the main thread while onTrimMemory
     * reads it.
     */
    private volatile int cacheClearState = -1;


    /**
     * getApplication and getContext throw through checkApplicationNotNull until onCreate assigns
     * this field.
     */
    private static BaseApplication application;
    /**
     * Ends with a slash so callers can append file names directly, and stays null until onCreate
     * sets it.
     */
    public static String CACHE_PATH;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before Utils.init(getApplication()) and ScreenAdaptive below, which read
        // the static field through getApplication.
        application = this;

        LogCatUtils.enable(this, LOG_TAG);
        MyLogUtils.init(this);
        // When isNotFirstLaunch returns false, this whole block is skipped, but the toast,
        // warning, cache path and preferences steps after it still run.
        if (FirstLaunchUtils.isNotFirstLaunch()) {
            Utils.init(getApplication());
            //利用Glide实现图片的加载
            NetImageUtils.initInApplication(new GlideLoader());
            Fresco.initialize(this);

            ScreenAdaptive.initDensity(getApplication());

            //初始化网络框架
            RxRetrofitApp.init(getApplication(), true, ServerUrl.getBaseUrl());

            // This reads the common module's BuildConfig, not the one in this package, so the
            // crash screen is only installed when that PUBLISH is false.
            if (!com.garbezo.xiaoba.life.common.BuildConfig.PUBLISH) {
                initCashCatch();
            }

            // From Android P, WebView cannot share one data directory across processes, so every
            // process except the main one gets its own suffix; getProcessName also needs API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName();
                if (!PROCESS_NAME.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }

        }
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);

        hiddenAndroid9Warning();

        /*判断是否拥有SD卡*/
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted external storage, or on Android Q and later, the internal cache
            // directory is used; only older versions with mounted storage use the hidden folder on
            // external storage.
            CACHE_PATH = getCacheDir().getAbsolutePath() + "/";

        } else {
            /*判断Android版本是否大于等于android Q版本*/
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CACHE_PATH = getCacheDir().getAbsolutePath() + "/";
            } else {
                //SD卡路径
                CACHE_PATH = Environment.getExternalStorageDirectory() +
                        "/.cache/shall_buy_life/";
            }
        }


        // 初始化本地存储
        PreferencesUtil.getInstance().init(this);

    }

    /*
     * 初始化异常捕捉界面
     */
    private void initCashCatch() {
        CaocConfig.Builder.create()
                // 背景模式
                .backgroundMode(0)
                // 是否启动全局异常捕获
                .enabled(true)
                // 是否显示错误详细信息
                .showErrorDetails(true)
                // 是否显示重启按钮
                .showRestartButton(true)
                // 是否跟踪Activity
                .trackActivities(true)
                // 崩溃的间隔时间(毫秒)
                .minTimeBetweenCrashesMs(2000)
                .apply();
    }

    /**
     * Equals APPLICATION_ID; the WebView check compares it with equals, and isAppMainProcess uses
     * equalsIgnoreCase.
     */
    private static final String PROCESS_NAME = "com.garbezo.xiaoba.life";

    /**
     * 判断是否是主进程
     */
    public static boolean isAppMainProcess() {
        // Leans toward true: an empty name or any exception counts as the main process, while a
        // name like "com.garbezo.xiaoba.life:push" returns false.
        try {
            int pid = android.os.Process.myPid();
            String process = getAppNameByPID(application, pid);
            if (TextUtils.isEmpty(process)) {
                return true;
            } else if (PROCESS_NAME.equalsIgnoreCase(process)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * 根据Pid得到进程名
     */
    public static String getAppNameByPID(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A linear scan of running processes; it returns "" when no process has this pid.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    private static void checkApplicationNotNull() {
        if (application == null) {
            throw new RuntimeException("Please call " + BaseApplication.class.getName() + " in your Application");
        }
    }


    /**
     * 隐藏android9的弹窗
     */
    private static void hiddenAndroid9Warning() {
        // The dialog only exists from Android P onward, so earlier versions return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Reflection marks the current ActivityThread's private flag as already shown so that
            // the system skips the dialog; any failure is printed and ignored.
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Method activityThreadMethod = activityThreadClazz.getDeclaredMethod("currentActivityThread");
            activityThreadMethod.setAccessible(true);
            Object activityThread = activityThreadMethod.invoke(null);
            Field mHiddenApiWarningShown = activityThreadClazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An unchecked cast: the caller chooses T, and a wrong T fails with ClassCastException at the
     * call site.
     */
    public static synchronized <T extends BaseApplication> T getApplication() {
        checkApplicationNotNull();
        return (T) application;
    }

    public static synchronized Context getContext() {
        checkApplicationNotNull();
        return application.getApplicationContext();
    }

    /**
     * Published builds always use RELEASE; otherwise the value saved by switchServerEnvironment is
     * used, with MOCK as the default.
     */
    public static int getServerEnvironment() {
        if (com.garbezo.xiaoba.life.common.BuildConfig.PUBLISH) {
            return ServerEnvironment.RELEASE;
        }
        return SPUtils.getInstance().getInt("server_environment", ServerEnvironment.MOCK);
    }

    public static void switchServerEnvironment(int env) {
        // This is only saved under the key that getServerEnvironment reads, and published builds
        // ignore it.
        SPUtils.getInstance().put("server_environment", env);
    }

    /**
     * 清除这个应用的任务栈
     */
    public static void clearAllActivityTask() {
        // getAppTasks needs Lollipop, so older versions return without removing tasks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;
        ActivityManager am = (ActivityManager) application.getSystemService(ACTIVITY_SERVICE);
        if (am == null)
            return;
        try {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                LogUtils.w("will finish and remove task: id=" + task.getTaskInfo().id);
                task.finishAndRemoveTask();
            }
        } catch (SecurityException e) {
            LogUtils.w(e);
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp() {
        // Activities are finished and tasks removed first; each later kill step runs only if the
        // step before it returns.
        ActivityStack.getInstance().finishAllActivity();

        clearAllActivityTask();

        int pid = android.os.Process.myPid();

        android.os.Process.killProcess(pid);

        try {
            Runtime.getRuntime().exec("kill -9 " + pid);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.exit(0);
    }

    public static void handleSSLHandshake() {
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Runs only at TRIM_MEMORY_RUNNING_LOW, and only when no clearing is running. A cacheClearState
        // of -1 means idle, and 0 means a clear is in progress.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            if (cacheClearState == -1) {
                cacheClearState = 0;
                // Each clear gets a new single-thread executor, and calling shutdown right after
                // execute lets the queued task finish before the thread ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the executor thread; the flag returns to -1 only when
                        // NetImageUtils reports success or error, so no new clear starts before
                        // then.
                        CacheUtils.clearCache(getContext());
                        //清除图片缓存
                        NetImageUtils.clearCache(getContext(), new ResultCallBack() {
                            @Override
                            public void onSuccess() {
                                cacheClearState = -1;
                            }

                            @Override
                            public void onError() {
                                cacheClearState = -1;
                            }
                        });
                    }
                });
                executor.shutdown();
            }
        }
    }
}
