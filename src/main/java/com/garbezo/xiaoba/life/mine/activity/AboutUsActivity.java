/*
 * Builds the About Us menu: a current-version label plus rows that open router pages, in-app
 * browser pages for legal and platform documents, a rating flow, or a version check. The version
 * check sends the installed version to the server and, when the returned version is newer, shows
 * an upgrade dialog. The download URL picks which dialog utility is used, and the minimum
 * supported version decides whether the upgrade is forced. goToStore opens a download URL in the
 * in-app browser; it is public static and casts its context to Activity.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserCallCenterUtil;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.VersionUpdateApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.VersionUpdateBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.CheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NewCheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends AbstractTitleBarActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tv_version_name = findViewById(R.id.tv_version_name);
        // The label takes its version from MyCommonUtils, while the update check below uses
        // AppUtils; for version name 2.9.0 it reads "当前版本V2.9.0".
        tv_version_name.setText(String.format("当前版本V%s", MyCommonUtils.getVersionName(this)));
        // 初始化标题栏
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        // 添加点击监听事件
        addClickListener(R.id.rl_version_info, R.id.rl_click_thumb_up, R.id.rl_disclose_ones_secret, R.id.rl_about_platform,
                R.id.rl_version_update, R.id.rl_privacy_policy, R.id.user_service_agreement, R.id.rl_license_message);
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化标题栏
        showTitleBar("关于我们");
        // A white window background is set after the title bar is shown.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 库模块中的资源id不是常量，不能用于switch
        int id = v.getId();
        if (id == R.id.rl_version_info) {
            UIRouterUtils.openRouterUri(this, "xblife://mine/setting/app_version_history");
        } else if (id == R.id.rl_click_thumb_up) {
            MyRouterUtils.goToScore(activity);
        } else if (id == R.id.rl_disclose_ones_secret) {
            UIRouterUtils.openRouterUri(this, "xblife://mine/feedback/apply");
        } else if (id == R.id.rl_about_platform) {
            // Each browser row sends the same four keys to the same route and differs only in url
            // and title_text; change_title is false and show_title is true in all four.
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", Html5Url.ABOUT_PLATFORM);
            bundle1.putBoolean("change_title", false);
            bundle1.putBoolean("show_title", true);
            bundle1.putString("title_text","平台信息");
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle1);
        } else if (id == R.id.rl_version_update) {
            // Triggers a network request; any dialog or toast appears only after the response
            // arrives.
            getVersionInfo();
        } else if (id == R.id.rl_license_message) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("url", Html5Url.LICENSE);
            bundle2.putBoolean("change_title", false);
            bundle2.putBoolean("show_title", true);
            bundle2.putString("title_text","证照信息");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle2);
        } else if (id == R.id.rl_privacy_policy) {
            Bundle bundle3 = new Bundle();
            bundle3.putString("url", Html5Url.ABOUT_US_USER_PRIVACY_POLICY);
            bundle3.putBoolean("change_title", false);
            bundle3.putBoolean("show_title", true);
            bundle3.putString("title_text","隐私政策");
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle3);
        } else if (id == R.id.user_service_agreement) {
            Bundle bundle4 = new Bundle();
            bundle4.putString("url", Html5Url.ABOUT_US_USER_REGISTER);
            bundle4.putBoolean("change_title", false);
            bundle4.putBoolean("show_title", true);
            bundle4.putString("title_text","用户服务协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle4);
        }
    }


    /**
     * 查询版本更新
     */
    private void getVersionInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The version sent to the server is the same AppUtils value that the response is compared
        // against below.
        params.put("version", AppUtils.getAppVersionName());
        params.put("client_type", "android");
        params.put("app_type","1");

        //设置post请求api
        VersionUpdateApi versionUpdateApi = new VersionUpdateApi(params);

        HttpUtils.doHttp(activity, versionUpdateApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean result) {
                // A null result or empty data is read as "no update" and shows the up-to-date
                // toast.
                if (null == result || TextUtils.isEmpty(result.getData())) {
                    //如果获取的结果为空
                    ToastUtils.showToast("当前版本为最新版本");
                    return;
                }
                // If parsing the data gives null, nothing is shown at all, not even the up-to-date
                // toast.
                VersionUpdateBean updateBean = result.getDataAsBean(VersionUpdateBean.class);
                if (null != updateBean) {
                    // Any exception inside this block is only printed, so neither a dialog nor a
                    // toast appears; for example, a null apk URL makes the contains check throw.
                    try {
                        //根据返回数据中version>当前app的版本号，才进行提示升级
                        String apkVersion = updateBean.getVersion();
                        String minVersion = updateBean.getMinimum_version();
                        // Versions are compared part by part as numbers. For example, "2.10.0"
                        // against a current "2.9.0" gives a positive result and offers the update.
                        if (UserCallCenterUtil.compareVersion(apkVersion, AppUtils.getAppVersionName()) > 0) {
                            final String finalApkUrl = updateBean.getApk_url();
                            String updateLog = updateBean.getUpdate_log();
                            // A URL containing this marker goes to CheckVersionDialogUtil. Any
                            // other URL goes to NewCheckVersionDialogUtil with a callback that
                            // opens the URL through goToStore.
                            if(finalApkUrl.contains("qiniudns")){
                                //是调原生的弹框升级
                                if (UserCallCenterUtil.compareVersion(minVersion, AppUtils.getAppVersionName()) > 0) {
                                    //判断阈值，是强制升级
                                    CheckVersionDialogUtil.showCheckVersionDialog(AboutUsActivity.this, true, updateLog, finalApkUrl, apkVersion);
                                } else {
                                    //不强制升级，最新版本号与当前版本号不一样就提示
                                    if (!apkVersion.equals(AppUtils.getAppVersionName())) {
                                        CheckVersionDialogUtil.showCheckVersionDialog(AboutUsActivity.this, false, updateLog, finalApkUrl, apkVersion);
                                    }
                                }
                            }else {
                                //打开更新页面升级
                                if (UserCallCenterUtil.compareVersion(minVersion, AppUtils.getAppVersionName()) > 0) {
                                    //判断阈值，是强制升级
                                    NewCheckVersionDialogUtil.showCheckVersionDialog(AboutUsActivity.this, true, updateLog, finalApkUrl, apkVersion, new NewCheckVersionDialogUtil.UpdateCallback() {
                                        @Override
                                        public void onUpdateSure() {
                                            // Runs the callback's base behaviour first, then
                                            // leaves the upgrade to goToStore.
                                            super.onUpdateSure();
                                            // finalApkUrl is declared final so that this anonymous
                                            // callback can capture it.
                                            goToStore(AboutUsActivity.this, finalApkUrl);
                                        }
                                    });
                                } else {
                                    //不强制升级
                                    NewCheckVersionDialogUtil.showCheckVersionDialog(AboutUsActivity.this, false, updateLog, finalApkUrl, apkVersion, new NewCheckVersionDialogUtil.UpdateCallback() {
                                        @Override
                                        public void onUpdateSure() {
                                            super.onUpdateSure();
                                            goToStore(AboutUsActivity.this, finalApkUrl);
                                        }
                                    });

                                }
                            }

                        }else {
                            //当前版本是最新的不提示更新
                            ToastUtils.showToast("当前版本为最新版本");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Network errors show nothing, so a failed check gives the user no feedback.
            @Override
            public void onError(ApiException e) {

            }

        });
    }

    /**
     * 在浏览器页面打开更新地址
     */
    public static void goToStore(Context mContext, String apkUrl) {
        DialogFactory.getInstance().dismissDialog();
        Bundle bundle3 = new Bundle();
        bundle3.putString("url", apkUrl);
        bundle3.putBoolean("change_title", true);
        bundle3.putString("title_text","更新版本");
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle3);
    }
}
