/*
 * Builds and drives the settings screen: it fills views from stored user data, sends clicks to
 * other pages through router URIs, and keeps a few fields in step with network replies. initView
 * subscribes two CommonEvent listeners, and onDestroy removes them. getAuthInfo fills status,
 * isrealface and identifyInfoDataBean, and the certification click reads them to pick a page.
 * fetchData runs on every resume and sets is_to_adress, which the address click reads. geGuessLike
 * loads the recommendation flag and setGuessLike flips it. isclick is set when system notification
 * settings are opened and is read once in onRestart.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.AuthInfoApi;
import com.garbezo.xiaoba.life.component.api.GuessLikeApi;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.component.bean.GuessLikeBean;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserCallCenterUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.VersionUpdateApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.VersionUpdateBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.CookieDbUtil;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.AddressListApi;
import com.garbezo.xiaoba.life.mine.api.GuessLikeSetApi;
import com.garbezo.xiaoba.life.toolkit.CacheUtils;
import com.garbezo.xiaoba.life.toolkit.CheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.NewCheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.NotificationManagerCompat;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 设置主页面
 */
@SuppressWarnings({"CanBeFinal", "DialogTitleCapitalization", "NotifyDataSetChanged", "SameParameterValue", "VisibleForTests"})
public class SettingMainActivity extends AbstractTitleBarActivity implements
        EventListener<CommonEvent> {
    // Read once in initView and used only for the avatar and nickname, so changes made elsewhere
    // show only after the page is created again.
    private UserInfoBean userData;
    private TextView mCacheTxt;
    private TextView tv_nickname;
    private ImageView iv_head_portrait;
    private TextView tv_notification_state;
    private TextView tv_certification_status;
    private RelativeLayout rl_notification_switch;
    private RelativeLayout rl_notification_voice;
    // Set together with status by a getAuthInfo reply whose member_id is not 0; until then it
    // stays null.
    private String isrealface;
    // Certification status from the last auth reply; it defaults to 0, so before any reply the
    // certification row opens the apply page.
    private int status;
    // Non-null only after a reply with a non-zero member_id; it selects the auth_type branch in
    // onClick.
    private IdentifyInfoBean.DataBean identifyInfoDataBean;
    // 1 when the last address list request returned an empty list, 0 otherwise; the default of 0
    // opens the list page if the user taps before any reply.
    private int is_to_adress = 0;
    // Marks that this page opened system notification settings, so onRestart reports the new state
    // only for that return trip.
    private boolean isclick = false;
    private TextView tvAddressLocation;
    private String accountBelong;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_setting_main_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Subscribes the field listener and the activity itself for CommonEvent.
        EventManager.getInstance().subscribe(CommonEvent.class, commonEventEventListener);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        TextView mVersionCode = findViewById(R.id.tv_version_current);
         mCacheTxt = findViewById(R.id.tv_cache_total);
        TextView mVersionName = findViewById(R.id.tv_version_name);
        iv_head_portrait = findViewById(R.id.iv_head_portrait);
        tv_nickname = findViewById(R.id.tv_nickname);
        rl_notification_switch = findViewById(R.id.rl_notification_switch);
        rl_notification_voice = findViewById(R.id.rl_notification_voice);
        tv_notification_state = findViewById(R.id.tv_notification_state);
        tv_certification_status = findViewById(R.id.tv_certification_status);
        ivPersonalizedRecommendationSwitch = findViewById(R.id.iv_personalized_recommendation_switch);
        tvAddressLocation = findViewById(R.id.tv_address_location);
        mVersionName.setText(String.format(MyCommonUtils.getVersionName(this)));
        // Falls back to "" when the preference was never saved, which leaves the location label
        // blank.
        accountBelong = SPUtils.getInstance().getString(SharedPreParam.ACCOUNT_BELONG,"");
        tvAddressLocation.setText(String.format("%s", accountBelong));
        userData = UserServiceUtils.obtainUserInfo();
        // With no stored user, the avatar and nickname keep what the layout sets.
        if (userData != null) {
            NetImageUtils.display(iv_head_portrait, userData.getHead_pic(), R.mipmap.common_placeholder_avatar);
            StringUtils.setNotNullText(tv_nickname, userData.getNickname());
        }

        // The label names the action still open to the user: "去打开" while notifications are off,
        // "去关闭" while they are on.
        if (!NotificationManagerCompat.isNotifyEnabled(activity)) {
            tv_notification_state.setText("去打开");
        } else {
            tv_notification_state.setText("去关闭");
        }
        // Loads the recommendation switch state so the icon matches the server value.
        geGuessLike();
    }

    private void goToVolumeSettings() {
        // Opens the sound settings screen on API levels above 10 and the general settings screen
        // below that.
        if (Build.VERSION.SDK_INT > 10) {
            startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
        } else {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only these ids are routed to onClick; a new row must be added here or its branch below
        // never runs.
        addClickListener(R.id.iv_personalized_recommendation_switch,
                R.id.iv_personalized_recommendation_introduce,
                R.id.rl_notification_switch, R.id.rl_notification_voice, R.id.tv_address, R.id.tv_logout, R.id.tv_account_and_security,
                R.id.tv_privacy_settings, R.id.tv_feedback, R.id.tv_score, R.id.rl_about_xblife,
                R.id.rl_clear_cache, R.id.rl_version_update, R.id.rl_head_portrait, R.id.rl_xb_laboratory,
                R.id.rl_identify_certification_status, R.id.tv_corporate_account, R.id.tv_invoice, R.id.rl_account_address_location);
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("设置");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Shows a wait dialog and fills the certification label and the fields read by the
        // certification click.
        getAuthInfo();
        // A single-thread executor reads the image cache size and the general cache size away from
        // the main thread; shutdown right after execute still lets the queued task run, then frees
        // the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NetImageUtils.getCacheSize(activity);
                CacheUtils.getCacheSize(activity);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        executor.shutdown();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // super.onClick runs before this guard, so a fast repeat tap skips only the branches
        // below.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (vId == R.id.tv_address) {
            // An empty address list opens the editor in "add" mode; otherwise the list page opens
            // with is_add_adress set to 1.
            if (is_to_adress == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("mode", "add");
                UIRouterUtils.openRouterUri(this, "xblife://mine/address/update", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("is_add_adress", 1);
                UIRouterUtils.openRouterUri(this, "xblife://mine/address/list", bundle);
            }
        } else if (vId == R.id.tv_logout) {
            // On confirm, the two flags are saved before logout, and the event type passed is the
            // one onEvent in this class waits for to finish the page.
            showAlert("亲，您确定退出当前账号吗？",
                    new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            //标记首页签到和广告任务点击后再次显示提醒弹窗
                            SPUtils.getInstance().put("after_click_sign_in_is_show_remind_pop_again",true);
                            SPUtils.getInstance().put("after_click_ad_task_is_show_remind_pop_again",true);
                            UserServiceUtils.loginOut(activity, EventType.FINISH_SETTING_MAIN_PAGE);
                        }
                    });
        } else if (vId == R.id.tv_account_and_security) {
            // This row and the head portrait row open the same route and differ only in the
            // activity_type value ("2" here, "1" there).
            Bundle bundle = new Bundle();
            bundle.putString("activity_type", "2");
            UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/index", bundle);
        } else if (vId == R.id.rl_account_address_location) {
            UIRouterUtils.openRouterUri(this, "xblife://mine/account/address/location");
        } else if (vId == R.id.tv_privacy_settings) {
            // The privacy page opens only from onSuccess of the identity check; onError does
            // nothing, so a failed check leaves the user on this page.
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/index");
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        } else if (vId == R.id.tv_corporate_account) {
            // The corporate account page is gated by the same identity check and opens the browser
            // route with the PUBLIC_ACCOUNT URL.
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.PUBLIC_ACCOUNT);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        } else if (vId == R.id.rl_identify_certification_status) {
            // For auth_type 1 or 5, status 0 or 1 or an isrealface of "0" opens apply, and
            // anything else opens info. For example, status 2 with isrealface "1" opens info. For
            // other types, or with no data yet, only status 0 opens apply.
            if (identifyInfoDataBean!=null) {
                if (identifyInfoDataBean.getAuth_type()==1||identifyInfoDataBean.getAuth_type()==5) {
                    // When status is 0 the left side of || is true, so isrealface is not read.
                    if (status==0||isrealface.equals("0")){
                        UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/apply");
                    }else if (status==2&&isrealface.equals("0")){
                        UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/apply");
                    } else if (status==1){
                        UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/apply");
                    }else {
                        UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/info");
                    }
                } else {
                    if (status == 0) {
                        UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/apply");
                    } else {
                        UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/info");
                    }
                }
            }else {
                if (status == 0) {
                    UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/apply");
                } else {
                    UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/id_auth/info");
                }
            }
        } else if (vId == R.id.tv_feedback) {
            UIRouterUtils.openRouterUri(this, "xblife://mine/feedback/apply");
        } else if (vId == R.id.tv_score) {
            MyRouterUtils.goToScore(activity);
        } else if (vId == R.id.rl_about_xblife) {
            UIRouterUtils.openRouterUri(this, "xblife://mine/aboutus");
        } else if (vId == R.id.rl_clear_cache) {
            doCacheClear();
        } else if (vId == R.id.rl_version_update) {
            getVersionInfo();
        } else if (vId == R.id.rl_notification_switch) {
            // Set before leaving so onRestart shows the toast for the state the user chose in
            // system settings.
            isclick = true;
            JiGuangServiceUtils.goToAppNotificationSettings(activity);
        } else if (vId == R.id.rl_notification_voice) {
            goToVolumeSettings();
        } else if (vId == R.id.rl_head_portrait) {
            Bundle bundle = new Bundle();
            bundle.putString("activity_type", "1");
            UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/index", bundle);
        } else if (vId == R.id.rl_xb_laboratory) {
            UIRouterUtils.openRouterUri(this, "xblife://mine/xb/laboratory");
        } else if (vId == R.id.tv_invoice) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.INVOICE_CENTER);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (vId == R.id.iv_personalized_recommendation_introduce) {
            showTipDialog();
        } else if (vId == R.id.iv_personalized_recommendation_switch) {
            setGuessLike();
        }
    }


    /**
     * 清除缓存
     */
    private void doCacheClear() {
        // The wait dialog opened here is closed in the runOnUiThread block below, once all the
        // clearing has finished.
        showWait("缓存清除中"); //弹出loading提示信息
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NetImageUtils.clearCache(activity);
                CacheUtils.clearCache(activity);
                // When no service is registered under RouterService.BROWSER, WebView cookies are
                // left alone and the rest of the clearing still runs.
                IBrowserService service = (IBrowserService) Router.getInstance().getService(RouterService.BROWSER);
                if (null != service) {
                    service.clearWebViewCookie(activity.getApplicationContext());
                }
                // The dialog, the toast and the cookie database delete run back on the main
                // thread, after the image cache, the general cache and the WebView cookies have
                // been cleared.
                activity.runOnUiThread(() -> {
                    closeWait();  //关闭loading
                    CookieDbUtil.getInstance().deleteAllCookie();
                    showToast("缓存已清除！");
                });
            }
        });
        executor.shutdown();
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Both subscribed listeners receive every CommonEvent, and each acts only on its own type:
        // this one on FINISH_SETTING_MAIN_PAGE, the field listener on FACE_ID_FINISH.
        if (EventType.FINISH_SETTING_MAIN_PAGE == event.getType()) {
            //清除所有缓存的cookie
            CookieDbUtil.getInstance().deleteAllCookie();

            finish();
        }
    }

    // Reloads the certification info when a face check finishes, so the label and the click
    // routing use the new status.
    private EventListener<CommonEvent> commonEventEventListener =
            new EventListener<CommonEvent>() {
                @Override
                public void onEvent(CommonEvent event) {
                    if (event == null) {
                        return;
                    }
                    if (EventType.FACE_ID_FINISH == event.getType()) {
                        getAuthInfo();
                    }
                }
            };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an address added or removed on another page changes where the
        // address row leads next time.
        fetchData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only on return from the notification settings opened by this page; other restarts
        // leave the label alone.
        if (isclick) {
            if (!NotificationManagerCompat.isNotifyEnabled(activity)) {
                tv_notification_state.setText("去打开");
                showToast("消息通知已关闭");
            } else {
                tv_notification_state.setText("去关闭");
                showToast("消息通知已打开");
            }
            isclick = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both listeners subscribed in initView so that events after destroy do not reach
        // this finished activity.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(commonEventEventListener);
    }

    /**
     * 获取版本
     */
    private void getVersionInfo() {
        // The server gets the installed version name, the client type "android" and app_type "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("version", AppUtils.getAppVersionName());
        map.put("client_type", "android");
        map.put("app_type", "1");
        VersionUpdateApi api = new VersionUpdateApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A missing bean or empty data is taken to mean no update, and the user is told
                // the app is up to date.
                if (bean == null || TextUtils.isEmpty(bean.getData())) {
                    ToastUtils.showToast("当前版本为最新版本");
                    return;
                }
                VersionUpdateBean versionBean = bean.getDataAsBean(VersionUpdateBean.class);
                if (versionBean != null) {
                    String version = versionBean.getVersion();
                    String minimum_version = versionBean.getMinimum_version();
                    try {
                        // Versions compare part by part as numbers, so "1.10.0" is newer than
                        // "1.9.0" and "2.0" is older than "2.0.1".
                        if (UserCallCenterUtil.compareVersion(versionBean.getVersion(), AppUtils.getAppVersionName()) > 0) {//服务器上版本号 大于 本地版本号
                            String finalApkUrl = versionBean.getApk_url();
                            String update_log = versionBean.getUpdate_log();
                            // A download URL containing "qiniudns" goes to the in-app download
                            // dialog; any other URL goes to the store dialog, whose confirm calls
                            // goToStore.
                            if (finalApkUrl.contains("qiniudns")) {  //七牛云下载
                                // The second dialog argument is true only when minimum_version is
                                // above the installed version. For example, installed 1.2.0,
                                // server 1.5.0 and minimum 1.3.0 pass true; with minimum 1.1.0
                                // they pass false.
                                if (UserCallCenterUtil.compareVersion(minimum_version, AppUtils.getAppVersionName()) > 0) {//最低版本 大于 当前版本
                                    CheckVersionDialogUtil.showCheckVersionDialog(SettingMainActivity.this, true, update_log, finalApkUrl, version);
                                } else {//最低版本 小于等于当前版本
                                    if (!version.equals(AppUtils.getAppVersionName())) {
                                        CheckVersionDialogUtil.showCheckVersionDialog(SettingMainActivity.this, false, update_log, finalApkUrl, version);
                                    }
                                }
                            } else {  //应用市场下载
                                if (UserCallCenterUtil.compareVersion(minimum_version, AppUtils.getAppVersionName()) > 0) {//最低版本 大于 当前版本
                                    NewCheckVersionDialogUtil.showCheckVersionDialog(SettingMainActivity.this, true, update_log, finalApkUrl, version, new NewCheckVersionDialogUtil.UpdateCallback() {
                                        @Override
                                        public void onUpdateSure() {
                                            super.onUpdateSure();
                                            goToStore(SettingMainActivity.this, finalApkUrl);
                                        }
                                    });
                                } else {//最低版本 小于等于当前版本
                                    NewCheckVersionDialogUtil.showCheckVersionDialog(SettingMainActivity.this, false, update_log, finalApkUrl, version, new NewCheckVersionDialogUtil.UpdateCallback() {
                                        @Override
                                        public void onUpdateSure() {
                                            super.onUpdateSure();
                                            goToStore(SettingMainActivity.this, finalApkUrl);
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
            }

            // A failed request shows no message to the user.
            @Override
            public void onError(ApiException error) {

            }
        });
    }

    // Closes whatever dialog DialogFactory is showing, then opens the browser route with the
    // download URL and the title "更新版本". mContext must be an Activity because of the cast.
    public static void goToStore(Context mContext, String apkUrl) {
        DialogFactory.getInstance().dismissDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", apkUrl);
        bundle.putBoolean("change_title", true);
        bundle.putString("title_text", "更新版本");
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
    }

    //获取身份认证信息
    private void getAuthInfo() {
        AuthInfoApi mAuthInfoApi = new AuthInfoApi();
        // Skips the request when the activity is gone or finishing, so no wait dialog is shown
        // over a page that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any dialog already open from the factory before showing the wait dialog; the
        // reply handlers close it again.
        DialogFactory.getInstance().dismissDialog();
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        HttpUtils.doHttp(activity, mAuthInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                IdentifyInfoBean.DataBean AuthInfodataBean = bean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                DialogFactory.getInstance().dismissDialog();
                // A null payload leaves the label and the routing fields as they were.
                if (AuthInfodataBean != null) {//调用该接口身份信息不为空
                    //member_id==0为未认证
                    if (AuthInfodataBean.getMember_id() != 0) {
                        identifyInfoDataBean = AuthInfodataBean;
                        status = AuthInfodataBean.getStatus();
                        isrealface = AuthInfodataBean.getIsrealface();
                        // Shows "认证中" when status is 2, isrealface is "0" and auth_type is 1 or 5;
                        // in every other case it shows the server's status_text.
                        if (AuthInfodataBean.getStatus() == 2 && AuthInfodataBean.getIsrealface().equals("0")
                                && (AuthInfodataBean.getAuth_type()==1||AuthInfodataBean.getAuth_type()==5)) {
                            tv_certification_status.setText("认证中");
                        } else {
                            tv_certification_status.setText(AuthInfodataBean.getStatus_text());
                        }
                    } else {
                        // A member_id of 0 shows "未认证" without touching status, isrealface or
                        // identifyInfoDataBean, so values from an earlier reply stay in use.
                        tv_certification_status.setText("未认证");
                    }
                }

            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    private void fetchData() {
        Map<String, String> map = new HashMap<>();
        // Only the first page of up to 20 entries is requested, since only whether the list is
        // empty matters.
        map.put("page", "1");
        map.put("pageSize", "20");
        HttpUtils.doHttp(this, new AddressListApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                AddressBean addressBean = bean.getDataAsBean(AddressBean.class);
                // A null payload keeps the previous is_to_adress, and an error reply changes
                // nothing.
                if (addressBean != null) {
                    if (addressBean.getList().size() == 0) {
                        is_to_adress = 1;
                    } else {
                        is_to_adress = 0;
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private ImageView ivPersonalizedRecommendationSwitch;//个性化推荐开关
    // Written by geGuessLike and flipped by setGuessLike only after the server accepts the change;
    // it defaults to 0, which setGuessLike treats as off.
    private int mPersonalizedRecommendationSettingStatus;//0：不展示 1：展示

    private void geGuessLike() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", "guess_like");
        GuessLikeApi guessLikeApi = new GuessLikeApi(map);
        // The reply may be served from the request cache, with 10 * 60 = 600 given as its cache
        // time.
        guessLikeApi.setCache(true);
        guessLikeApi.setCookieNetWorkTime(10 * 60);
        HttpUtils.doHttp(activity, guessLikeApi, new HttpUtils.Callback() { //个性化推荐开关
            @Override
            public void onSuccess(CommonBean commonBean) {
                GuessLikeBean.DataBean guessLikeBean = commonBean.getDataAsBean(GuessLikeBean.DataBean.class);
                // Any value other than 1 shows the switch as off. A null guessLikeBean leaves
                // the switch as it was.
                if (guessLikeBean == null) {
                    return;
                }
                mPersonalizedRecommendationSettingStatus = guessLikeBean.getGuess_like();//0：不展示 1：展示
                if (mPersonalizedRecommendationSettingStatus == 1) {//0：不展示 1：展示
                    ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_on);
                } else {
                    ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_off);
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    private void setGuessLike() {
        Map<String, String> maps = new HashMap<>();
        maps.put("key", "guess_like");
        // Sends the opposite of the current state: 1 sends "0", and any other value sends "1".
        if (mPersonalizedRecommendationSettingStatus == 1) {
            maps.put("value", String.valueOf(0));//0：不展示 1：展示
        } else {
            maps.put("value", String.valueOf(1));//0：不展示 1：展示
        }
        GuessLikeSetApi guessLikeSetApi = new GuessLikeSetApi(maps);
        guessLikeSetApi.setShowProgress(true);
        guessLikeSetApi.setUseProgressWrapStyle(true);
        // The local flag and the icon change only in onSuccess, so a failed request leaves the
        // switch as shown. For example, a status of 0 sends "1" and, on success, becomes 1 with
        // the "on" icon.
        HttpUtils.doHttp(this, guessLikeSetApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (mPersonalizedRecommendationSettingStatus == 1) {//0：不展示 1：展示
                    mPersonalizedRecommendationSettingStatus = 0;
                    ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_off);
                } else {
                    ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_on);
                    mPersonalizedRecommendationSettingStatus = 1;
                }
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    public void showTipDialog() {//个性化推荐说明弹窗
        // Does nothing when the activity is missing or destroyed, so no dialog is attached to a
        // dead window.
        if (null == activity || isDestroyed()) {
            return;
        }
        Window view = DialogFactory.getInstance().createDialog(
                R.layout.theree_mall_personalized_recommendation_introduce_dialog,
                activity, 0.9, 1.0, false);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // The confirm button closes the dialog through the same DialogFactory that created it.
        tvConfirm.setOnClickListener(view1 -> DialogFactory.getInstance().dismissDialog());
    }
}
