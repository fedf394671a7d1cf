/*
 * Shows the privacy-policy and user-agreement consent dialog, and runs the app's deferred SDK
 * setup once the user agrees. initCheckAgreement builds the dialog through the shared
 * DialogFactory and makes the two bracketed titles clickable links to in-app browser pages. It
 * also wires the agree and decline buttons. Agreeing dismisses the dialog, then after a 50 ms post
 * marks first launch done and starts the third-party services in a fixed order ending with
 * initTigerTally and initBugly. Declining only dismisses, and first finishes the host activity
 * when showClose is true.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ThreeConstants;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.toolkit.DesktopCornerUtil;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.util.StreamingUtils;
import com.garbezo.xiaoba.life.widget.RedClickableSpan;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class CommonAgreementDialogUtil {

    /**
     * Account name that initTigerTally passes to TigerTallyAPI.setAccount before initialising that
     * SDK.
     */
    final static String account = "account";

    /**
     * 隐私政策和用户协议窗口
     * @param context
     * @param mITakeTaxiService
     * @param showClose 是否显示关闭
     */
    public static void initCheckAgreement(final Context context, final IAdvertiseService mIAdvertiseService, final ITakeTaxiService mITakeTaxiService, final boolean showClose) {
        Window window = DialogFactory.getInstance().createDialog(R.layout.common_view_user_agreement, context, false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tvAgreement = (TextView) window.findViewById(R.id.tv_agreement_content);
        // LinkMovementMethod is what lets the clickable spans receive taps; without it the links
        // render but clicks do nothing.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(TextSpanBuilder
                .create("请阅读并同意")
                .append("《本应用隐私政策》")
                .foregroundColor(0xFF333333)
                .click(new RedClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // A fast repeat tap returns early, so the browser page is not opened
                        // twice.
                        if (MyCommonUtils.isFastDoubleClick(view)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.USER_PRIVACY_POLICY);
                        bundle.putBoolean("change_title", true);
                        bundle.putBoolean("show_title", false);
                        bundle.putString("title_text", "隐私政策协议");
                        // Opens the in-app browser with the policy URL; change_title, show_title
                        // and title_text configure its title bar.
                        UIRouterUtils.openRouterUri((BaseActivity) context, "xblife://browser/index", bundle);
                    }
                })
                .append("和")
                .append("《用户协议》")
                .foregroundColor(0xFF333333)
                .click(new RedClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (MyCommonUtils.isFastDoubleClick(view)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.USER_REGISTER);
                        bundle.putBoolean("change_title", true);
                        bundle.putBoolean("show_title", false);
                        bundle.putString("title_text", "用户协议");
                        UIRouterUtils.openRouterUri((BaseActivity) context, "xblife://browser/index", bundle);
                    }
                })
                .build());
        //同意
        window.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the setup work below runs on the same thread.
                DialogFactory.getInstance().dismissDialog();
                Handler handler =new Handler();
                // new Handler() binds to the looper of the thread running onClick, which is the UI
                // thread. The 50 ms delay lets the dismissal be drawn before the SDK calls start.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The launch flag is set before the SDK calls, so it is recorded even if
                        // one of them throws.
                        FirstLaunchUtils.asNotFirstLaunch();
                        DialogFactory.getInstance().dismissDialog();
                        ShoppingServiceUtils.initJdSdk(BaseApplication.getApplication());
                        Utils.init(BaseApplication.getApplication());
                        FlutterServiceUtils.init(BaseApplication.getApplication());
                        LiveStreamServiceUtils.liveStreamInit(BaseApplication.getApplication(), StreamingUtils.getUserId(BaseApplication.getApplication()));
                        BrowserServiceUtils.initTbsSdk();
                        //首屏广告：展示闪屏广告
                        if(mIAdvertiseService!=null&&mITakeTaxiService!=null) {
                            mIAdvertiseService.initAdvertisement(BaseApplication.getApplication());
                            //红包雨
                            mITakeTaxiService.initRP(BaseApplication.getApplication());
                        }
                        ShareStatisticsUtils.initUMengSdk();
                        //极光推送
                        JiGuangServiceUtils.registerJiGuangSdk();
                        initTigerTally();
                        //初始化Bugly
                        initBugly(context);
                    }
                },50);

            }
        });
        //不同意
        window.findViewById(R.id.tv_not_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With showClose set, the host activity is finished too. Without it, the user goes
                // back to the screen beneath, and none of the agree-path setup has run.
                if(showClose)
                    ((BaseActivity)context).finish();
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Decides whether this process uploads crash reports: it does when its name equals the package
     * name, or when the name is unknown. For example, a process named "pkg:push" under package
     * "pkg" is not an upload process.
     */
    private static void initBugly(Context context){
        /* 设置是否为上报进程
         */
        Context applicationContext = context;
        String packageName = applicationContext.getPackageName();
        String processName = null;
        // Application.getProcessName exists only from API 28 (P); on older releases processName
        // stays null, so every process counts as an upload process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly
        Bugly.init(BaseApplication.getContext(), "YOUR_BUGLY_APP_ID", true);

        //桌面角标
        DesktopCornerUtil.init("com.garbezo.xiaoba.life","com.garbezo.xiaoba.life.activity.MainActivity",context);
    }

    /**
     * Sets the account before calling init, then initialises with the default collection type. The
     * return code ret is only written to the debug log.
     */
    private static void initTigerTally(){
        //传入您的客户名称，业务先区分。
        //后续可以在Tiger Tally控制台找到相应业务，如果不属于任何一个业务，就会自动被分类到默认业务。
        TigerTallyAPI.setAccount(account);

        //初始化TigerTally
        TigerTallyAPI.CollectType type = TigerTallyAPI.CollectType.DEFAULT;
        int ret = TigerTallyAPI.init(BaseApplication.getContext(), ThreeConstants.APP_ALI_KEY, type);
        LogUtils.d("AliSDKInit", "ret:" + ret);
    }
}
