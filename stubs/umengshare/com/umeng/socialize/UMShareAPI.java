/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

import java.util.HashMap;

/**
 * Share and third-party login entry point. Whether a platform's client is installed is asked of
 * the package manager. The stand-in reaches no platform: removing a login always completes (there
 * is none to remove), and a login or user-info request answers as a user who cancels, on the main
 * thread.
 */
public class UMShareAPI {

    /** Action codes passed to UMAuthListener. */
    public static final int ACTION_AUTH = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    /**
     * The Umeng common library (9.4.4) takes the share SDK as new enough (7.1.0 or later) when this class declares a
     * field of this name; without it, its init toasts that the share SDK is too old.
     */
    private static boolean isZyb = true;

    private static UMShareAPI instance;

    private final UMWXHandler wxHandler = new UMWXHandler();
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                pkg = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                pkg = "com.tencent.mobileqq";
                break;
            default:
                return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onCancel(platform, ACTION_GET_PROFILE);
            }
        });
    }

    /** The WeChat handler for WEIXIN/WEIXIN_CIRCLE; null for other platforms. */
    public UMWXHandler getHandler(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? wxHandler : null;
    }

    /** No platform screen is ever opened, so no result is for the SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Frees the platform handlers; the stand-in holds none. */
    public void release() {
    }
}
