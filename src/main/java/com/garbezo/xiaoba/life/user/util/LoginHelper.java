/*
 * Keeps the signed-in user's record and drives login and logout. The record is UserInfoBean
 * serialized to JSON and stored through UserProvider's info path when a probe query succeeds,
 * otherwise in a SharedPreferences file. isLogin, obtainUserInfo and saveUserInfo probe again on
 * each call and then use the matching store. Login sends LoginApi and on success saves the record,
 * optionally starts IM and posts events. Logout clears the record, the IM session, applets,
 * preferences and caches, then opens the login route and drops the token.
 */
package com.garbezo.xiaoba.life.user.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.common.BuildConfig;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.QuickUserInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.LoginSuccessEvent;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.CacheUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.user.api.LoginApi;
import com.garbezo.xiaoba.life.user.api.LoginOutApi;
import com.garbezo.xiaoba.life.user.api.LoginOutXBApi;

import org.github.jimu.msg.EventManager;

public class LoginHelper {


    /**
     * The info path gives type 20 in the provider, so these rows never mix with the token path's
     * rows.
     */
    private static final Uri URI = Uri.parse("content://com.garbezo.xiaoba.life.user.provider.UserProvider/info");


    /**
     * Probes by running a real query: a null cursor or a SecurityException sends callers to the
     * preferences fallback. A call that probes and then reads therefore queries the provider
     * twice.
     */
    private static boolean providerAvailable() {
        try {
            ContentResolver contentResolver = BaseApplication.getContext().getContentResolver();
            Cursor cursor = contentResolver.query(URI, null, null, null, null);
            if (cursor == null) return false;
            cursor.close();
            return true;
        } catch (SecurityException e) {
            LogUtils.e(e);
            return false;
        }
    }

    /**
     * LOGIN_FILE keeps the full user JSON for the fallback store, and QUICK_LOGIN_FILE keeps a
     * username and avatar pair for quick login.
     */
    private static final String LOGIN_FILE = "shall_buy_login", LOGIN_INFO = "", QUICK_LOGIN_FILE = "quick_login_file", LOGIN_INFO_QUICK = "";

    /**
     * 获取登录状态
     */
    public static boolean isLogin() {
        // Until a first launch has been recorded nobody counts as logged in, whatever is stored.
        if (!FirstLaunchUtils.isNotFirstLaunch()) {
            return false;
        }
        // An expired token wipes the token, the user record and the IM session here, so every
        // later check also sees a logged-out state.
        if (TokenUtils.isExpired()) {
            TokenUtils.saveAuthorization(null);
            saveUserInfo(null);
            IMIntegrateUtils.loginOutIM(false);
            return false;
        }
        if (providerAvailable()) {
            // Logged in means the stored JSON parses to a non-null bean.
            return obtainUserInfo() != null;
        } else {
            // The fallback only checks that some text is stored and does not parse it.
            String userInfo = SPUtils.getInstance(LOGIN_FILE).getString(LOGIN_INFO);
            return !TextUtils.isEmpty(userInfo);
        }
    }

    /**
     * 获取登录信息
     */
    public static UserInfoBean obtainUserInfo() {
        if (providerAvailable()) {
            ContentResolver contentResolver = BaseApplication.getContext().getContentResolver();
            Cursor cursor = contentResolver.query(URI, null, null, null, null);
            if (cursor == null) return null;
            UserInfoBean userInfoBean = null;
            // The provider returns at most one row, the newest for the info path; an empty cursor
            // yields null.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String json = cursor.getString(cursor.getColumnIndex("json"));
                userInfoBean = JsonUtils.fromJson(json, UserInfoBean.class);
            }
            cursor.close();
            return userInfoBean;
        } else {
            String userInfo = SPUtils.getInstance(LOGIN_FILE).getString(LOGIN_INFO);
            if (TextUtils.isEmpty(userInfo)) return null;
            return JsonUtils.fromJson(userInfo, UserInfoBean.class);
        }
    }

    /**
     * 保存登录信息
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        // Through the provider, null deletes all info rows and a bean replaces them, because
        // insert deletes before inserting.
        if (providerAvailable()) {
            ContentResolver contentResolver = BaseApplication.getContext().getContentResolver();
            if (userInfoBean == null) {
                contentResolver.delete(URI, null, null);
            } else {
                ContentValues values = new ContentValues();
                values.put("json", JsonUtils.toJson(userInfoBean));
                contentResolver.insert(URI, values);
            }
        } else {
            if (userInfoBean == null) {
                SPUtils.getInstance(LOGIN_FILE).remove(LOGIN_INFO);
            } else {
                SPUtils.getInstance(LOGIN_FILE).put(LOGIN_INFO, JsonUtils.toJson(userInfoBean));
                // Quick-login data is written only in the fallback branch and only when infos and
                // head_pic are non-null; saving null leaves it in place.
                if (userInfoBean.getInfos() != null && userInfoBean.getHead_pic() != null) {
                    QuickUserInfoBean quickUserInfoBean = new QuickUserInfoBean(userInfoBean.getUsername(), userInfoBean.getHead_pic());
                    SPUtils.getInstance(QUICK_LOGIN_FILE).put(LOGIN_INFO_QUICK, JsonUtils.toJson(quickUserInfoBean));
                }
            }
        }
    }

    /**
     * 获取急速登录信息
     */
    public static QuickUserInfoBean getQuickUserInfo() {
        // Always read from preferences regardless of the provider, so it reflects what the
        // fallback branch last wrote.
        String userInfo = SPUtils.getInstance(QUICK_LOGIN_FILE).getString(LOGIN_INFO_QUICK);
        if (TextUtils.isEmpty(userInfo)) return null;
        return JsonUtils.fromJson(userInfo, QuickUserInfoBean.class);
    }

    /**
     * 登录
     */
    public static void doLogin(final BaseActivity mActivity, final boolean isNotify) {
        // 将Token发送给flutter
        FlutterServiceUtils.sendHttpTokenToFlutter();
        // 登录
        HttpUtils.doHttp(mActivity, new LoginApi(), new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
                // A failed request only shows the display message; no user state changes.
                mActivity.showImageToast(error.getDisplayMessage(), R.mipmap.common_tips_icon);
                mActivity.closeWait();
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                mActivity.closeWait();
                // Any exception from parsing or saving is only logged, so DO_LOGIN_SUCCESS and
                // saveBindPhone are skipped when the bean can't be read.
                try {
                    // The caller's isNotify is passed through: true means a silent login, with the
                    // record saved but no toast, IM setup or event.
                    loginSuccess(mActivity, commonBean.getDataAsBean(UserInfoBean.class), isNotify);
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.DO_LOGIN_SUCCESS));
                    UserServiceUtils.saveBindPhone(true);
                } catch (Exception e) {
                    MyLogUtils.e("用户信息异常...", e.toString());
                }
            }
        });
    }


    /**
     * 登录成功
     */
    public static void loginSuccess(final BaseActivity mActivity, final UserInfoBean userInfoBean, boolean isNotify) {
        // The record is saved before any UI or event, so LoginSuccessEvent listeners can already
        // read it through obtainUserInfo.
        saveUserInfo(userInfoBean);
        if (!isNotify) {
            mActivity.showImageToast("登录成功", R.mipmap.common_warning_icon);
            // An id of 0 counts as missing: the record stays saved, but IM is not started and no
            // LoginSuccessEvent is posted.
            if (userInfoBean.getId() == 0) {
                MyLogUtils.e("RongIM 用户ID不存在");
                mActivity.showToast("IM用户ID不存在");
            } else {
                IMIntegrateUtils.initMessage(BaseApplication.getApplication());
                EventManager.getInstance().postEvent(new LoginSuccessEvent(userInfoBean));
            }
        }
    }

    /**
     * 清空Cookie
     */
    public static void clearWebViewCache() {
        // Removes every WebView cookie, session and persistent alike.
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 退出登录
     * <p>
     * eventType 为 0 时不请求退出接口；大于 0 时额外发送该事件
     */
    public static void loginOut(BaseActivity mActivity, int eventType) {
        // Any nonzero value, negative ones included, sends both logout requests. Their callbacks
        // are empty and the local cleanup below runs without waiting for replies.
        if (eventType != 0) {
            HttpUtils.doHttp(mActivity, new LoginOutApi(), false, new HttpUtils.Callback() {
                @Override
                public void onError(ApiException error) {
                }

                @Override
                public void onSuccess(CommonBean commonBean) {
                }
            });
            HttpUtils.doHttp(mActivity, new LoginOutXBApi(), false, new HttpUtils.Callback() {
                @Override
                public void onError(ApiException error) {
                }

                @Override
                public void onSuccess(CommonBean commonBean) {
                }
            });
        }
        // 清除用户信息
        saveUserInfo(null);
        // 退出IM
        IMIntegrateUtils.loginOutIM(false);
        // 关闭applets容器
        AppletsUtils.finishAllApplets();
        // 保存环境
        if (BuildConfig.PUBLISH) {
            // Publish builds wipe the default preferences entirely.
            SPUtils.getInstance().clear();
        } else {
            // Other builds read the selected server environment first and reapply it after the
            // wipe, so the choice survives logout.
            int environment = BaseApplication.getServerEnvironment();
            SPUtils.getInstance().clear();
            BaseApplication.switchServerEnvironment(environment);
        }
        // 清空缓存
        CacheUtils.clearCache(mActivity);

        // Zero opens login with no return route. Otherwise login returns to the index route,
        // CHECK_TAB_HOME is posted, and eventType itself is posted too when it is positive.
        if (eventType == 0) {
            MyRouterUtils.goToLogin(mActivity, "");
            TokenUtils.saveAuthorization(null);
        } else {
            // For example, eventType -1 sent both logout requests, comes here and posts
            // CHECK_TAB_HOME, but skips the extra event below.
            MyRouterUtils.goToLogin(mActivity, "xblife://app/index");
            TokenUtils.saveAuthorization(null);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_HOME));
            if (eventType > 0) {
                // The positive eventType is reused directly as the CommonEvent type.
                EventManager.getInstance().postEvent(new CommonEvent(eventType));
            }
        }
    }
}
