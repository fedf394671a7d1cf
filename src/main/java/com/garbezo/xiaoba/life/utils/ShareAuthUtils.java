/*
 * Wraps the Umeng share SDK to share a web page to WeChat friends, WeChat Moments, QQ or Qzone,
 * and to sign in with WeChat. Each call gets the UMShareAPI for its context through initInstance.
 * The four share methods each pick a target platform and the app that must be installed, and share
 * checks for that app before it builds the page. Sign-in answers come back asynchronously, so the
 * calling activity forwards its results through onActivityResult, and release passes the end of
 * use on to the SDK.
 */
package com.garbezo.xiaoba.life.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * WeChat sign-in and web-page sharing to WeChat and QQ for the legacy screens, through Umeng
 * share.
 */
public class ShareAuthUtils {

    /**
     * Returns the SDK's instance for the context. The other methods call this every time rather
     * than keeping the instance in a field.
     */
    public static UMShareAPI initInstance(Context context) {
        return UMShareAPI.get(context);
    }

    public static void release(Activity activity) {
        initInstance(activity).release();
    }

    /** Hands activity results on, so share and sign-in answers reach their listeners. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        initInstance(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void shareToWeixinFriend(Activity activity, String title, String content, String url, String img) {
        share(activity, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN, title, content, url, img);
    }

    public static void shareToWeixinCircle(Activity activity, String title, String content, String url, String img) {
        // Moments is a separate target, but it needs the WeChat app, so WEIXIN is passed as app.
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, title, content, url, img);
    }

    public static void shareToQQ(Activity activity, String title, String content, String url, String img) {
        share(activity, SHARE_MEDIA.QQ, SHARE_MEDIA.QQ, title, content, url, img);
    }

    public static void shareToQzone(Activity activity, String title, String content, String url, String img) {
        // Qzone is reached through the QQ app, so the install check looks for QQ.
        share(activity, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, title, content, url, img);
    }

    /**
     * Shares a web page; app is the application that must be installed for platform.
     */
    private static void share(Activity activity, SHARE_MEDIA platform, SHARE_MEDIA app,
                              String title, String content, String url, String img) {
        UMShareAPI api = initInstance(activity);
        // Without the app nothing is shared. The toast names WeChat when app is WEIXIN and QQ in
        // every other case.
        if (!api.isInstall(activity, app)) {
            ToastUtils.showToast(activity, app == SHARE_MEDIA.WEIXIN ? "微信还未安装！" : "手机QQ还未安装！");
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        // The thumbnail is optional; a null or empty img leaves the page without one.
        if (!TextUtils.isEmpty(img)) {
            web.setThumb(new UMImage(activity, img));
        }
        // No listener is attached, so success or failure of the share is not reported back to the
        // caller.
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }

    /**
     * Asks WeChat for the user's identity: onNotInstall without WeChat, onAuthSuccess with the
     * user's ids, name and picture, or onAuthError.
     */
    public static void authByWeixin(final Activity activity, final AuthCallback callback) {
        UMShareAPI api = initInstance(activity);
        // When WeChat is missing, the callback receives only onNotInstall and nothing is
        // requested.
        if (!api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            callback.onNotInstall();
            return;
        }
        api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int action, Map<String, String> map) {
                // A completed request that carries no data is treated as a failure.
                if (map == null) {
                    callback.onAuthError();
                    return;
                }
                WeixinAuthInfo info = new WeixinAuthInfo();
                info.setOpenid(map.get("openid"));
                // Each field falls back to a second key when the first is empty: unionid falls
                // back to uid, name to screen_name, and iconurl to profile_image_url. For example,
                // an empty unionid with uid set gives that uid.
                info.setUnionid(TextUtils.isEmpty(map.get("unionid")) ? map.get("uid") : map.get("unionid"));
                info.setName(TextUtils.isEmpty(map.get("name")) ? map.get("screen_name") : map.get("name"));
                info.setIconurl(TextUtils.isEmpty(map.get("iconurl")) ? map.get("profile_image_url") : map.get("iconurl"));
                callback.onAuthSuccess(info);
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
                callback.onAuthError();
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int action) {
                // A cancel is reported as an error, so callers cannot tell it apart from a
                // failure.
                callback.onAuthError();
            }
        });
    }

    /**
     * Only onAuthSuccess must be implemented. The error and not-installed hooks do nothing unless
     * they are overridden.
     */
    public abstract static class AuthCallback {
        public abstract void onAuthSuccess(WeixinAuthInfo info);

        public void onAuthError() {
        }

        public void onNotInstall() {
        }
    }

    /** The WeChat user behind a sign-in. */
    public static class WeixinAuthInfo {
        private String openid;
        private String unionid;
        private String name;
        private String iconurl;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconurl() {
            // Unlike the other getters, this one never returns null: a missing picture address
            // reads as empty text.
            return iconurl == null ? "" : iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        @Override
        public String toString() {
            return "WeixinAuthInfo{openid=" + openid + ", unionid=" + unionid + ", name=" + name
                    + ", iconurl=" + iconurl + "}";
        }
    }
}
