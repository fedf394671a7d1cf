/*
 * Shows the privacy agreement dialogs and holds back most third-party SDK setup until the user
 * answers them. initCheckAgreement fills the agreement dialog with policy text and two links that
 * open in-app browser pages. Accepting closes it and, after a short delay, runs network, image,
 * analytics, push, risk-control and crash-reporting setup; declining exits the app. againAgreement
 * offers a second chance: reopening calls initCheckAgreement again, while declining sets up only
 * networking, images and screen density before opening the main page. Every dialog is closed
 * through the DialogFactory singleton rather than a held Window reference.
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.config.ThreeConstants;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.RxRetrofitApp;
import com.garbezo.xiaoba.life.image.GlideLoader;
import com.garbezo.xiaoba.life.toolkit.DesktopCornerUtil;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.ScreenAdaptive;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.util.StreamingUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class GuideAgreementDialogUtil {

    /**
     * Builds and wires the first agreement dialog. context must be a BaseActivity, because both
     * link handlers cast it before routing. mITakeTaxiService may be null; only its own setup step
     * is then skipped.
     */
    public static void initCheckAgreement(final Context context , final ITakeTaxiService mITakeTaxiService) {
            Window mDialogWindowAgreement = DialogFactory.getInstance().createDialog(R.layout.guide_view_user_agreement, context, false);
            // Clears the window's default decor padding so the layout's own dimensions set the
            // dialog edges.
            mDialogWindowAgreement.getDecorView().setPadding(0, 0, 0, 0);
            TextView agreementText = mDialogWindowAgreement.findViewById(R.id.tv_agreement_content);
            // LinkMovementMethod is what lets clickable spans in the text react to taps; without
            // it they render but do nothing.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(TextSpanBuilder.create("一、适用范围\n")
                            .append("(一) 本政策仅适用于销巴生活 APP 软件、销巴生活网站（http://www.site.example/site/index）、销巴生活微信公众号等客户端服务（以下统称“销巴生活客户端”）的运营主体及可能存在的运营关联单位，具体指示例科技有限公司（注册地址：示例省示例市示例区示例大厦 1 幢 101 室） 及其关联公司。使用前述销巴生活相关客户端服务的使用人在本政策中称为“用户”，或称为“您”。\n")
                            .append("(二) 请您在使用销巴生活客户端的各项产品及服务前，仔细阅读并充分理解本隐私保护政策协议，重点内容我们已经用粗体表示，请您特别关注。您在点击“确认”按钮后，本政策即构成对双方有约束力的法律文件，即表示您同意销巴生活按照本政策收集、使用、处理和存储您的相关信息。 如果您对本隐私政策有任何疑问、意见或建议，可通过本政策第 9 条提供的联系方式与我们联系。\n")
                            .append("(三) 销巴生活深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。我们致力于维持您对我们的信任，并恪守以下原则，保护您的个人信息： 权责一致原则、目的明确原则、选择同意原则、最少够用原则、确保安全原则、主体参与原则、公开透明原则等。同时，销巴生活承诺，我们将按业界成熟的安全标准，采取相应的安全保护措施来保护您的个人信息。\n")
                            .build()
            );
            TextView xiaoba1 = mDialogWindowAgreement.findViewById(R.id.tv_pingtai_yhysxy1);
            TextView xiaoba = mDialogWindowAgreement.findViewById(R.id.tv_pingtai_yhysxy2);
            xiaoba1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a second tap that lands too soon after the first, so the browser page
                    // is not pushed twice.
                    if (MyCommonUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.USER_PRIVACY_POLICY);
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", false);
                    bundle.putString("title_text", "隐私政策协议");
                    // Opens the shared browser route with the privacy policy URL. The title flags
                    // in the bundle are read by that page.
                    UIRouterUtils.openRouterUri((BaseActivity) context, "xblife://browser/index", bundle);
                }
            });
            // Same route as the privacy link, differing only in the URL and the title text.
            xiaoba.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyCommonUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.USER_REGISTER);
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", false);
                    bundle.putString("title_text", "用户协议");
                    UIRouterUtils.openRouterUri((BaseActivity) context, "xblife://browser/index", bundle);
                }
            });
            mDialogWindowAgreement.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first; the setup below is posted so that it runs on
                    // a later pass of the main loop.
                    DialogFactory.getInstance().dismissDialog();
                    // A Handler built with no Looper binds to the current thread's looper. This is
                    // a click callback, so the Runnable runs on the main thread about 50 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseApplication.handleSSLHandshake();
                            RxRetrofitApp.init(BaseApplication.getApplication(), true, ServerUrl.getBaseUrl());
                            NetImageUtils.initInApplication(new GlideLoader());
                            Fresco.initialize(BaseApplication.getContext());
                            // Only this step depends on the service, so a null service leaves the
                            // rest of the setup unchanged.
                            if (mITakeTaxiService != null) {
                                mITakeTaxiService.initRP(BaseApplication.getApplication());
                            }
                            ShoppingServiceUtils.initJdSdk(BaseApplication.getApplication());
                            Utils.init(BaseApplication.getApplication());
                            ScreenAdaptive.initDensity(BaseApplication.getApplication());
                            FlutterServiceUtils.init(BaseApplication.getApplication());
                            LiveStreamServiceUtils.liveStreamInit(BaseApplication.getApplication(), StreamingUtils.getUserId(BaseApplication.getApplication()));
                            ShareStatisticsUtils.initUMengSdk();
                            //极光推送
                            JiGuangServiceUtils.registerJiGuangSdk();
                            // Risk-control and crash reporting are started last, once network,
                            // image and utility setup has run.
                            initTigerTally();
                            initBugly(context);
                        }
                    }, 50);
                }
            });

            mDialogWindowAgreement.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining at this stage ends the app instead of continuing with limited
                    // features.
                    BaseApplication.exitApp();
                }
            });
    }


    /**
     * Fixed literal passed to TigerTallyAPI.setAccount before that SDK is initialised.
     */
    static final String account = "account";

    /**
     * Second-chance dialog with the same context requirement as initCheckAgreement, since
     * declining casts context to BaseActivity to finish it.
     */
    public static void againAgreement(final Context context , final ITakeTaxiService mITakeTaxiService) {
        Window mDialogWindowAgreement = DialogFactory.getInstance().createDialog(R.layout.guide_view_user_again_agreement, context, false);
        mDialogWindowAgreement.getDecorView().setPadding(0, 0, 0, 0);
        mDialogWindowAgreement.findViewById(R.id.tv_into_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
                // Reopening the full agreement means accepting there runs the complete SDK setup.
                initCheckAgreement(context , mITakeTaxiService);
            }
        });
        mDialogWindowAgreement.findViewById(R.id.tv_not_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining here runs only the basic subset, which covers networking, images,
                // utilities and density. Analytics, push, the taxi service, risk control and crash
                // reporting stay off.
                BaseApplication.handleSSLHandshake();
                RxRetrofitApp.init(BaseApplication.getApplication(), true, ServerUrl.getBaseUrl());
                NetImageUtils.initInApplication(new GlideLoader());
                Fresco.initialize(BaseApplication.getContext());
                Utils.init(BaseApplication.getApplication());
                ScreenAdaptive.initDensity(BaseApplication.getApplication());
                // The 200 ms delay leaves the setup calls above time to finish before the dialog
                // closes and navigation starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogFactory.getInstance().dismissDialog();
                        // Opens the main page with argument 0, then finishes the calling activity
                        // so Back does not return to the dialog.
                        MyRouterUtils.openAppMainPage(context,0);
                        ((BaseActivity) context).finish();
                    }
                }, 200);
            }
        });
    }


    /**
     * Sets up crash reporting so that only the main process uploads, then registers the launcher
     * badge helper.
     */
    private static void initBugly(Context context) {
        String packageName = context.getPackageName();
        String processName = null;
        // Application.getProcessName exists only from API 28. Below that processName stays null,
        // and the check below then allows upload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
// 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // True when the process name is unknown or equals the package name. For example, a process
        // named "com.garbezo.xiaoba.life:push" gives false, so that process does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // Initialises with the application context, while the strategy was built from the passed
        // context.
        Bugly.init(BaseApplication.getContext(), "YOUR_BUGLY_APP_ID", true, strategy);

        // Package and activity names are fixed strings here, so renaming either needs this call
        // updated.
        DesktopCornerUtil.init("com.garbezo.xiaoba.life",
                "com.garbezo.xiaoba.life.activity.MainActivity", context);
    }

    private static void initTigerTally() {
        // The account has to be set before init so that the SDK picks it up.
        TigerTallyAPI.setAccount(account);
        int ini = TigerTallyAPI.init(BaseApplication.getContext(), ThreeConstants.APP_ALI_KEY, TigerTallyAPI.CollectType.DEFAULT);
        // The init return code is only logged and never checked, so a failed init shows up only in
        // the log.
        LogUtils.d("AliSDKInit", "ret:" + ini);

    }


}
