/*
 * Sets up the app process and holds state shared across the whole app. A static initializer
 * registers the default pull-to-refresh header and footer when the class loads. onCreate stores
 * the singleton and installs the crash helper in every process, but runs the remaining setup only
 * in the main process: lifecycle logging, the initialization service and third-party SDKs. After
 * that, static helpers give other code the application context and one lazily built Volley queue.
 * They also save or clear login data in preferences, mirrored into Constants, and isLogin reads
 * that same preference back. Instance methods read and write the stored LocationInfo.
 */
package com.garbezo.xiaoba.life.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.CrashActivity;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.db.DaoSession;
import com.garbezo.xiaoba.life.module.im.OpenIMUtils;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.response.LoginResponse;
import com.garbezo.xiaoba.life.service.InitializeService;
import com.garbezo.xiaoba.life.utils.AlibcUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;

/**
 * 全局环境
 */
public class MyApplication extends MultiDexApplication {

    /**
     * Log tag used by the process and low-memory messages in this class.
     */
    private static final String TAG = "shall-buy";

    /**
     * Preference key for the logged-in user's JSON. saveLoginData writes it and isLogin reads it,
     * and an empty string there means logged out.
     */
    private static final String PREF_KEY_USER_DATA = "SAVE_USER_DATA";
    /**
     * Assigned in onCreate and null before then, so getContext throws NullPointerException if
     * called earlier.
     */
    private static MyApplication instance;
    /**
     * Built on the first getRequestQueue call and reused for the rest of the process.
     */
    private static RequestQueue mRequestQueue;
    private boolean isKFSDK = false;

    /**
     * Null until setDaoSession is called; nothing in this class creates it.
     */
    private DaoSession daoSession;

    /**
     * Public and mutable, but onCreate reads it only once, so changing it later does not change
     * which SDKs were initialized.
     */
    public static int SERVER_ENV = ServerEnvironment.RELEASE; //当期的服务器环境

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static accessors already work for anything called further down in
        // onCreate.
        instance = this;

        // Runs before the process check, so the crash helper is installed in every process, with
        // CrashActivity as the class it is given.
        CrashHelper.install(this, CrashActivity.class);

        // Application.onCreate runs once in each process of the app, and only the main process
        // gets the lifecycle logging, service start and SDK setup below.
        if (!InitializeService.isMainProcess(this)) {

            Log.w(TAG, "当前非主进程，不要初始化: myPid=" + android.os.Process.myPid());

        } else {

            Log.w(TAG, "当前是主进程，需要初始化: myPid=" + android.os.Process.myPid());

            // One SimpleLifecycle instance serves every activity. It also registers itself for
            // fragment events on each FragmentActivity it sees.
            registerActivityLifecycleCallbacks(new SimpleLifecycle());

            InitializeService.start(this);

            //集成阿里百川SDK
            AlibcUtils.initSDK(this);

            //OpenIM初始化
            OpenIMUtils.getInstance().init(this);

            // Chat setup runs only when the environment is RELEASE at the moment onCreate
            // executes.
            if (SERVER_ENV == ServerEnvironment.RELEASE) {
                RYChatUtils.init();
            }

        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.w(TAG, "APP内存不足");
        // Clears the activities tracked by AppManager when the system reports low memory.
        AppManager.getInstance().clearActivities();
    }

    public static MyApplication getInstance() {
        // Locks the class object, the same monitor that static synchronized getRequestQueue uses.
        synchronized (MyApplication.class) {
            return instance;
        }
    }

    public static Context getContext() {
        synchronized (MyApplication.class) {
            return getInstance().getApplicationContext();
        }
    }

    /**
     * Being synchronized on the class means two threads calling this at the same time for the
     * first time still get a single shared queue.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }


    /**
     * A null argument is a logout: it writes an empty string under the key, so isLogin becomes
     * false, and blanks every mirrored Constants field, the store info and the user cache.
     * Non-null data is stored as JSON, copied field by field, and the cache is switched to the
     * user's id.
     */
    public static void saveLoginData(@Nullable LoginResponse.UserData userData) {
        if (userData == null) {

            PrefUtils.putString(MyApplication.getContext(), PREF_KEY_USER_DATA, "");

            Constants.setMid("");
            Constants.setOpenid("");
            Constants.setWeiXin("");
            Constants.setToken("");
            Constants.setLevelId("");
            Constants.setUserName("");
            Constants.setUserPhone("");
            Constants.setUserAvatar("");
            Constants.setRyToken("");
            Constants.setStoreInfo(null);

            //清除个人缓存
            CacheKey.clearUserCache();

            Constants.setDealPassword("");
            Constants.setIdCardAuthValue("");

        } else {

            PrefUtils.putString(MyApplication.getContext(), PREF_KEY_USER_DATA, userData.toJsonString());

            Constants.setMid(userData.getId());
            Constants.setOpenid(userData.getOpenid());
            Constants.setWeiXin(userData.getWeixin());
            Constants.setToken(userData.getToken());
            // getLevel() is dereferenced directly, so user data without a level throws
            // NullPointerException here, after the JSON has already been saved.
            Constants.setLevelId(userData.getLevel().getId());
            Constants.setUserName(userData.getNickname());
            Constants.setUserPhone(userData.getMobile());
            Constants.setUserAvatar(userData.getAvatar());
            Constants.setRyToken(userData.getIm_token());

            //切换用户
            CacheKey.switchUser(userData.getId());

            Constants.setDealPassword(userData.getPaymentCodeIsSet());
            Constants.setIdCardAuthValue(userData.getIdentityAuthed());
        }
    }

    public static boolean isLogin() {
        // True whenever any non-empty string is stored. The "" default means a missing key, for
        // example on a fresh install, counts as logged out.
        return !PrefUtils.getString(MyApplication.getContext(), MyApplication.PREF_KEY_USER_DATA, "").equals("");
    }

    /**
     * Never returns null: if nothing is stored, a new empty LocationInfo is returned without being
     * saved.
     */
    public LocationInfo getLocationInfo() {
        LocationInfo info = new LocationInfo();
        LocationInfo locationInfo = (LocationInfo) info.deserialize(getContext());
        if (locationInfo == null) {
            locationInfo = info;
        }
        return locationInfo;
    }

    /**
     * A null argument is ignored and leaves the previously stored location unchanged.
     */
    public void setLocationInfo(LocationInfo locationInfo) {
        if (locationInfo != null) {
            locationInfo.serialize(getContext());
        }
    }

    /**
     * Read-modify-write: loads the stored info (or a new one), changes only the city, and writes
     * it back, so other stored fields are kept.
     */
    public void setCity(String city) {
        LocationInfo info = new LocationInfo();
        LocationInfo locationInfo = (LocationInfo) info.deserialize(getContext());
        if (locationInfo == null) {
            locationInfo = info;
        }
        locationInfo.setCity(city);
        locationInfo.serialize(getContext());
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * In-memory flag that defaults to false and is not persisted, so it resets on every process
     * start.
     */
    public boolean isIsKFSDK() {
        return isKFSDK;
    }

    public void setIsKFSDK(boolean isKFSDK) {
        this.isKFSDK = isKFSDK;
    }

    //加载下拉刷新资源
    static {
        // Runs when the class is initialized, which happens before onCreate, so every
        // SmartRefreshLayout created later picks up these creators.
        initSmartRefreshLayout();
    }

    /**
     * 初始化下拉刷新和上拉加载布局
     */
    private static void initSmartRefreshLayout(){
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull final Context context, @NonNull RefreshLayout layout) {
                // Called for each layout that needs a header, so each layout gets its own
                // ClassicsHeader with 12 title text, size 20 drawables and the app's arrow and
                // loading images.
                return new ClassicsHeader(context).setTextSizeTitle(12) //  设置标题文本大小
                        .setDrawableSize(20) // 箭头，"下拉刷新"图片的大小
                        .setArrowResource(R.drawable.goicon) // 自定义下拉箭头
                        .setProgressResource(R.drawable.ic_loading_cycle);// 自定义“加载中”图片
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The footer uses the same text size, drawable size and images as the header, so
                // both ends of a list look alike.
                return new ClassicsFooter(context)
                        .setTextSizeTitle(12) //  设置标题文本大小
                        .setDrawableSize(20) // 箭头，"下拉刷新"图片的大小
                        .setArrowResource(R.drawable.goicon) // 自定义下拉箭头
                        .setProgressResource(R.drawable.ic_loading_cycle); // 自定义“加载中”图片
            }
        });
    }

    /**
     * 生命周期
     */
    public static class SimpleLifecycle extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Holds the manager of the most recently created FragmentActivity only.
         * onActivityDestroyed unregisters from the manager of the activity being destroyed.
         */
        private FragmentManager fragmentManager;

        @CallSuper
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Each event adds one record of the class name plus event name, for example
            // "com.x.MainActivity.onActivityCreated".
            LogUtils.insertRecord(activity.getClass().getName() + ".onActivityCreated");
            if (activity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // false means not recursive: fragments nested inside other fragments are not
                // reported, only those of the activity's own manager.
                fragmentManager.registerFragmentLifecycleCallbacks(this, false);
            }
        }

        @CallSuper
        @Override
        public void onActivityStarted(Activity activity) {
            LogUtils.insertRecord(activity.getClass().getName() + ".onActivityStarted");
        }

        @CallSuper
        @Override
        public void onActivityResumed(Activity activity) {
            LogUtils.insertRecord(activity.getClass().getName() + ".onActivityResumed");
        }

        @CallSuper
        @Override
        public void onActivityPaused(Activity activity) {
            LogUtils.insertRecord(activity.getClass().getName() + ".onActivityPaused");
        }

        @CallSuper
        @Override
        public void onActivityStopped(Activity activity) {
            LogUtils.insertRecord(activity.getClass().getName() + ".onActivityStopped");
        }

        @CallSuper
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            LogUtils.insertRecord(activity.getClass().getName() + ".onActivitySaveInstanceState");
        }

        @CallSuper
        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtils.insertRecord(activity.getClass().getName() + ".onActivityDestroyed");
            // Unregisters from the destroyed activity's own manager, which pairs with the
            // registration in onActivityCreated for that same activity.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
            }
        }

        /**
         * Fragment events arrive only from managers registered in onActivityCreated, and each
         * records the fragment's class name plus the event name.
         */
        @CallSuper
        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentPreAttached");
        }

        @CallSuper
        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentAttached");
        }

        @CallSuper
        @Override
        public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentPreCreated");
        }

        @CallSuper
        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentCreated");
        }

        @CallSuper
        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentActivityCreated");
        }

        @CallSuper
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentViewCreated");
        }

        @CallSuper
        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentStarted");
        }

        @CallSuper
        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentResumed");
        }

        @CallSuper
        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentPaused");
        }

        @CallSuper
        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentStopped");
        }

        @CallSuper
        @Override
        public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentSaveInstanceState");
        }

        @CallSuper
        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentViewDestroyed");
        }

        @CallSuper
        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentDestroyed");
        }

        @CallSuper
        @Override
        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            LogUtils.insertRecord(f.getClass().getName() + ".onFragmentDetached");
        }
    }

}
