/*
 * Opens the in-app customer-service chat for the current user. On app versions below a fixed
 * threshold it checks the server for an update instead. getUserIdentifyStatus builds an
 * otherParams map of display name, device and version fields, serializes it to JSON, and opens the
 * chat page through UIRouterUtils' browser route. getVersionInfo calls VersionUpdateApi and shows
 * a forced or optional update dialog, whose confirm may lead to goToStore. compareVersion orders
 * dotted version strings numerically and is shared by both paths.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.VersionUpdateApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.VersionUpdateBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.CheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.NewCheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserCallCenterUtil {

    /**
     * Does nothing for a null or finishing activity.
     */
    public static void getUserIdentifyStatus(final BaseActivity baseActivity) {
        if (null == baseActivity ||baseActivity.isFinishing()){
            return;
        }
        if (compareVersion("2.8.4.0", AppUtils.getAppVersionName())>0){
            getVersionInfo(baseActivity);
            return;
        }
        Bundle bundle = new Bundle();
        // The user info must be non-null and include a member team, because obtainUserInfo is
        // called three times here without checks. In practice the caller must be logged in.
        String nickname = String.valueOf(UserServiceUtils.obtainUserInfo().getNickname());
        String user_link_id="XiaoBa-"+UserServiceUtils.obtainUserInfo().getMember_team().getMember_id();
        String phone = String.valueOf(UserServiceUtils.obtainUserInfo().getUsername());
        Map<String,Object> otherParams=new HashMap<>();
        // With the default nickname, only the phone is shown. Otherwise the nickname, phone,
        // manufacturer-model, Android release, current version and latest known version are joined
        // with "/".
        if (nickname.equals("未设置昵称")){
            nickname=phone;
        }else{
            nickname=nickname+"/"+phone+"/"+ Build.MANUFACTURER+"-"+Build.MODEL+"/"+"安卓"+Build.VERSION.RELEASE+"/"+"当前版"+AppUtils.getAppVersionName()+"/"+"最新版"+Common.newNersion;
        }
        otherParams.put("nickName",nickname);
        otherParams.put("agent","8000");
        otherParams.put("peerId","YOUR_PEER_ID");
        Map<String,String> postVariable=new HashMap<>();
        postVariable.put("手机型号", Build.MANUFACTURER+"-"+Build.MODEL);
        postVariable.put("手机系统版本号", "安卓"+Build.VERSION.RELEASE);
        postVariable.put("当前APP版本号", AppUtils.getAppVersionName());
        postVariable.put("最新APP版本号", Common.newNersion);
        postVariable.put("phone", phone);
        // customField is a nested map, so it becomes a nested object when otherParams is turned
        // into JSON.
        otherParams.put("customField",postVariable);

        // The JSON is passed through Uri.encode so its quotes, braces and Chinese keys travel as
        // one query value. clientId is "XiaoBa-" plus the member id, also encoded.
        bundle.putString("url", "https://ykf-weixin01.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&otherParams="  + Uri.encode(JsonUtils.toJson(otherParams))+"&clientId="+Uri.encode(user_link_id));
        bundle.putBoolean("change_title", true);
        bundle.putBoolean("show_title", true);
        UIRouterUtils.openRouterUri(baseActivity, "xblife://browser/index", bundle);

    }

    /**
     * 检查版本更新
     */
    private static void getVersionInfo(final BaseActivity baseActivity) {

        HashMap<String, String> map = new HashMap<>();
        map.put("version", AppUtils.getAppVersionName());
        map.put("client_type", "android");
        map.put("app_type", "1");
        HttpUtils.doHttp(baseActivity, new VersionUpdateApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                //更新版本
                if (response != null && !TextUtils.isEmpty(response.getData())) {
                    VersionUpdateBean versionUpdateBean = response.getDataAsBean(VersionUpdateBean.class);
                    if (versionUpdateBean != null) {
                        // Any exception here is only printed, for example from a null version or
                        // APK URL, and no dialog or toast follows.
                        try {
                            String finalVersion = versionUpdateBean.getVersion();
                            String minVersion = versionUpdateBean.getMinimum_version();
                            // A dialog appears only when the server version is newer. It is forced
                            // when the minimum version is also newer than the running one. For
                            // example, server "3.0.0", minimum "2.9.0" and current "2.8.5" give a
                            // forced dialog. An APK URL containing "qiniudns" uses
                            // CheckVersionDialogUtil, and any other URL uses
                            // NewCheckVersionDialogUtil with a confirm callback.
                            if (compareVersion(finalVersion, AppUtils.getAppVersionName()) > 0) {
                                final String finalApkUrl = versionUpdateBean.getApk_url();
                                String updateInfo = versionUpdateBean.getUpdate_log();
                                if (finalApkUrl.contains("qiniudns")) {
                                    if (compareVersion(minVersion, AppUtils.getAppVersionName()) > 0) {//强制升级
                                        CheckVersionDialogUtil.showCheckVersionDialog(baseActivity,
                                                true, updateInfo, finalApkUrl, finalVersion);
                                    } else if (!finalVersion.equals(AppUtils.getAppVersionName())) {
                                        CheckVersionDialogUtil.showCheckVersionDialog(baseActivity,
                                                false, updateInfo, finalApkUrl, finalVersion);
                                    }
                                } else {
                                    if (compareVersion(minVersion, AppUtils.getAppVersionName()) > 0) {
                                        NewCheckVersionDialogUtil.showCheckVersionDialog(baseActivity,
                                                true, updateInfo, finalApkUrl, finalVersion, new NewCheckVersionDialogUtil.UpdateCallback() {
                                                    @Override
                                                    public void onUpdateSure() {
                                                        // The parent handler runs before the browser opens.
                                                        super.onUpdateSure();
                                                        goToStore(baseActivity, finalApkUrl);
                                                    }
                                                });
                                    } else {//正常升级
                                        NewCheckVersionDialogUtil.showCheckVersionDialog(baseActivity,
                                                false, updateInfo, finalApkUrl, finalVersion, new NewCheckVersionDialogUtil.UpdateCallback() {
                                                    @Override
                                                    public void onUpdateSure() {
                                                        super.onUpdateSure();
                                                        goToStore(baseActivity, finalApkUrl);
                                                    }
                                                });
                                    }
                                }
                            } else {
                                ToastUtils.showToast("当前版本为最新版本");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils.showToast("当前版本为最新版本");
                }
            }

            @Override
            public void onError(ApiException exception) {

            }
        });
    }

    /**
     * 打开下载页面更新
     */
    public static void goToStore(Context mContext, String apkUrl) {
        // The DialogFactory dialog is dismissed first. The context must be an Activity because of
        // the cast below.
        DialogFactory.getInstance().dismissDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", apkUrl);
        bundle.putBoolean("change_title", true);
        bundle.putString("title_text","更新版本");
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index",bundle);
    }

    /**
     * Compares dotted versions part by part as numbers, so "2.10.0" is newer than "2.9.0".
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int c = Long.compare(versionPart(a, i), versionPart(b, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // Everything from the first non-digit onward is cut off, so "5-beta" counts as 5 and "rc1"
        // counts as 0. A part of more than 19 digits makes Long.parseLong throw
        // NumberFormatException.
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    public interface CallCenterCallback {
        void onSuccess();

        void onError();
    }
}
