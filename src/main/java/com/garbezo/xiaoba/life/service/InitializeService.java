/*
 * Runs the app's one-time startup work on an IntentService worker thread. start() sends an intent
 * carrying a private action, and onHandleIntent runs performInit only for that action. performInit
 * sets up, in order, the local database, the image loader, the map SDK, sharing, analytics, the
 * push SDK and the customer-service library, then logs the elapsed time. IntentService handles
 * intents one at a time, so repeated start() calls queue repeated runs rather than running them in
 * parallel. isMainProcess is a separate static helper that compares the current process name with
 * the package name.
 */
package com.garbezo.xiaoba.life.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.moor.imkf.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.db.DaoMaster;
import com.garbezo.xiaoba.life.db.RealOpenHelper;
import com.garbezo.xiaoba.life.module.qmservice.util.FaceConversionUtil;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class InitializeService extends IntentService {

    /**
     * onHandleIntent ignores intents with any other action, so only start() triggers
     * initialization.
     */
    private static final String ACTION_APP_INIT = "action.APP_INIT";

    /**
     * The same string is used as the log tag and, below, as the database file name passed to
     * RealOpenHelper.
     */
    private static final String TAG = "shall-buy";
    private static final String DB_NAME = "shall-buy";

    public InitializeService() {
        // The worker thread takes the simple name of IntentService itself, "IntentService", not
        // the name of this class.
        super(IntentService.class.getSimpleName());
    }


    /**
     * Returns as soon as the service is requested; performInit runs later on the worker thread, so
     * callers cannot assume initialization has finished.
     */
    public static void start(Application application) {
        Intent intent = new Intent(application, InitializeService.class);
        intent.setAction(ACTION_APP_INIT);
        application.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an unknown action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_APP_INIT.equals(action)) {
                performInit();
            }
        }
    }

    private void performInit() {
        Log.d(TAG, "APP init start: myPid=" + Process.myPid());

        // The start time is taken before the priority drop, so the logged duration covers every
        // step below.
        long startTime = System.currentTimeMillis();

        //将init线程保持在较低的优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        Application application = getApplication();

        // initGreenDao catches its own failures, so a database error does not stop the SDK setups
        // that follow.
        initGreenDao(application);
        initImageLoader(application);

        // Only ExceptionInInitializerError is caught here; any other throwable from the map SDK
        // ends performInit before the remaining steps run.
        try {
            SDKInitializer.initialize(application);
        } catch (ExceptionInInitializerError error) {
            Log.w(TAG, "百度地图导航SDK初始化出错", error);
        }

        ShareAuthUtils.initInstance(application);
        AnalyticsUtils.init(application);

        //个推相关配置
        PushManager.getInstance().initialize(application, GTPushService.class);
        // Registered after initialize; payloads from the push SDK are then delivered to
        // PushIntentService.
        PushManager.getInstance().registerPushIntentService(application, PushIntentService.class);

        // initQiMo returns after starting its own thread, so emoji loading may still be running
        // when the end time is logged.
        initQiMo(application);

        // Converts milliseconds to seconds; for example 1234 ms gives 1.234, which logs as
        // "1.23s". Locale.ENGLISH keeps the decimal point a dot.
        float inintDuration = (System.currentTimeMillis() - startTime) / 1000.0f;
        Log.d(TAG, "APP init end: " + String.format(Locale.ENGLISH, "%.2fs", inintDuration));
    }

    /**
     * Returns true only when the running-process entry whose pid matches this process has a name
     * equal to the package name. It returns false if the ActivityManager or the process list is
     * null, or if no entry matches.
     */
    public static boolean isMainProcess(Application application) {
        boolean result = false;
        ActivityManager am = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }

        int myPid = Process.myPid();
        // Stops at the first pid match. A matching process named with a suffix after the package
        // name does not equal the package name, so it gives false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                String mainProcessName = info.processName;
                if (mainProcessName != null) {
                    Log.w(TAG, "processName=" + mainProcessName);
                    result = application.getPackageName().equals(mainProcessName);
                }
                break;
            }
        }
        return result;
    }

    /**
     * Any Throwable is logged. On failure setDaoSession is never called and startup continues.
     */
    private void initGreenDao(Application application) {
        try {
            //首次创建数据库
            RealOpenHelper helper = new RealOpenHelper(application, DB_NAME);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
            // The session is stored on the MyApplication singleton; if any earlier step throws, it
            // is never set.
            MyApplication.getInstance().setDaoSession(daoMaster.newSession());
        } catch (Throwable ignore) {
            Log.e(TAG, "GreenDao init failed", ignore);
        }
    }

    /**
     * 初始化ImageLoader——图片加载
     */
    private void initImageLoader(Application application) {
        // Turns off the library's own logging, debug output included.
        L.writeLogs(false);
        L.writeDebugLogs(false);

        // Images are decoded to at most 480x800. Five download threads run at priority
        // NORM_PRIORITY - 2, which is 5 - 2 = 3. LIFO ordering loads the most recently requested
        // image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application)
                // max width, max height，即保存的每个缓存文件的最大长宽 内存缓存文件的最大长宽
                .diskCacheExtraOptions(480, 800, null)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                // You can pass your own memory cache implementation/你可以通过自己的内存缓存实现
                .memoryCache(new LRULimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(15 * 1024 * 1024)
                .diskCacheSize(100 * 1024 * 1024)
                .diskCacheFileCount(100)
                // You can pass your own disk cache implementation/你可以通过自己的内存缓存实现
                .diskCache(createImageDiskCache())
                /**
                 * 防止图片地址改变，内容没变的情况
                 */
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                // connectTimeout (10 s), readTimeout (30 s)超时时间
                .imageDownloader(new BaseImageDownloader(this, 10 * 1000, 30 * 1000))
                .build();

        /**
         * 把配置好的参数给 imageLoader
         */
        ImageLoader.getInstance().init(config);
    }

    /**
     * Builds the image disk cache in the "image" folder under CACHE_PATH. It is an LRU cache
     * capped at 100 MB (104,857,600 bytes) and 100 files, with MD5 file names. If the LRU cache
     * throws IOException, an unlimited cache in the same folder is used instead.
     */
    private DiskCache createImageDiskCache() {
        File dir = new File(Constants.CACHE_PATH, "image");
        try {
            return new LruDiskCache(dir, null, new Md5FileNameGenerator(), 100 * 1024 * 1024, 100);
        } catch (IOException e) {
            Log.w(TAG, "LruDiskCache init failed", e);
            return new UnlimitedDiskCache(dir);
        }
    }

    /**
     * Utils.init runs synchronously. The emoji library is then loaded on a new plain thread rather
     * than the service's worker thread, so it can outlive onHandleIntent.
     */
    private void initQiMo(Application application) {
        Utils.init(application);
        new Thread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 初始化，加载本地表情资源库
                 */
                FaceConversionUtil.getInstace().getFileText(application);
            }
        }).start();
    }
}
