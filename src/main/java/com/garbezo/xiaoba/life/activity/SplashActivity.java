/*
 * Runs the app's launch screen and decides where the user goes next: the guide page on first
 * install, a notification or deep-link target, or the main page after a splash ad. On a normal
 * launch it fetches the ad config from the server, then either hands the screen to the ad service
 * SDK or shows the server's own image or video ad with a skip countdown. Third-party SDKs are set
 * up when the window gains focus, so mIAdvertiseService is null until then. Exits go through
 * jumpToNextPage or openMain, and both finish the activity.
 */
package com.garbezo.xiaoba.life.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.api.SplashAdApi;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.bean.SplashAdBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShoppingServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.config.ThreeConstants;
import com.garbezo.xiaoba.life.http.RxRetrofitApp;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.GlideLoader;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.DesktopCornerUtil;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.util.SplashCountDownTimer;
import com.garbezo.xiaoba.life.widget.CustomVideoView;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends AbstractPermissionActivity {

    /**
     * Countdown length in milliseconds, passed to SplashCountDownTimer with a 1000 ms tick, so the
     * skip label counts down from about five seconds.
     */
    private static final int DELAY_AD_SECONDS = 5000;
    /**
     * Placeholder image over the video area; it receives the video's extracted frame and is hidden
     * once the video starts rendering.
     */
    ImageView ll_no_splash_data_content;
    private ImageView iv_splash_image;
    private TextView tv_countdown;
    private ImageView iv_splash_image_layout_bottom;
    private ImageView iv_viewView_layout_bottom;
    private RelativeLayout splash_image_layout;
    private FrameLayout advertisement_layout;
    private CustomVideoView mVideoView;
    private View viewView_layout;
    private SplashAdBean.AdDataBean mAdDataBean;
    /**
     * Created by startCutDown; cancelled by jumpToNextPage and onDestroy so its onFinish cannot
     * navigate a second time.
     */
    private SplashCountDownTimer mSplashCountDownTimer;
    /**
     * Looked up in onWindowFocusChanged; the ad methods check it for null because the server
     * response can arrive before the window has focus.
     */
    private IAdvertiseService mIAdvertiseService;
    private ITakeTaxiService mITakeTaxiService;
    private int LOGO_MIN_HEIGHT = 90;
    private int LOGO_MAX_HEIGHT = 250;
    private boolean isAdClosed;
    private boolean isPaused;
    private boolean isAdClicked;

    @Override
    protected int getLayoutRes() {
        return R.layout.main_activity_splash;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        if (NetworkUtils.isNetworkOk(this)) {
            LogUtils.d("APP启动，清空之前的所有缓存");
        } else {
            LogUtils.d("网络不可用，不清除缓存");
        }

        // Fresh installs go to the guide page and return before the network stack, views or ad
        // request are set up, so nothing below runs on first launch.
        if (!FirstLaunchUtils.isNotFirstLaunch()) {
            jumpToNextPage(true);
            return;
        }

        //通知栏打开页面
        if (notificationClick()) {
            return;
        }

        //初始化图片加载框架
        NetImageUtils.initInApplication(new GlideLoader());
        //初始化网络请求框架
        RxRetrofitApp.init(BaseApplication.getApplication(), true, ServerUrl.getBaseUrl());
        BaseApplication.handleSSLHandshake();

        tv_countdown = (TextView) findViewById(R.id.tv_countdown);
        ll_no_splash_data_content = (ImageView) findViewById(R.id.iv_no_splash_data_content);
        iv_splash_image = (ImageView) findViewById(R.id.iv_splash_image);
        iv_viewView_layout_bottom = (ImageView) findViewById(R.id.iv_viewView_layout_bottom);
        splash_image_layout = (RelativeLayout) findViewById(R.id.splash_image_layout);
        iv_splash_image_layout_bottom = (ImageView) findViewById(R.id.iv_splash_image_layout_bottom);
        advertisement_layout = (FrameLayout) findViewById(R.id.advertisement_layout);
        mVideoView = (CustomVideoView) findViewById(R.id.videoView);
        viewView_layout = findViewById(R.id.viewView_layout);
        // LAST_ENTER_TIME is only rewritten on the first launch of a new day, so it keeps that
        // day's first entry. Saved at 08:00 and launched again at 20:00 the same day, firstEnter
        // is false; launched the next morning, it is true and the value is overwritten.
        long lastEnterTime = (long) PreferencesUtil.getInstance().getParam(SharedPreParam.LAST_ENTER_TIME, 0L);
        long currentTimeMillis = System.currentTimeMillis();
        if (MyDateUtils.isSameDay(lastEnterTime, currentTimeMillis)) {
            //今天已经进入了
            getSplashData(false);
        } else {
            //第一次进入
            getSplashData(true);
            PreferencesUtil.getInstance().saveParam(SharedPreParam.LAST_ENTER_TIME, currentTimeMillis);
        }

        //点击事件
        addClickListener(R.id.tv_countdown, R.id.iv_splash_image);

        //H5分享跳转
        threeYearToActivityFromH5();

        //广告打开Flutter页面
        jumpToFlutter(getIntent());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained more than once (for example after returning from another window), so
        // this initialisation can run again on later focus changes.
        if (hasFocus) {
            //初始化广告
            mIAdvertiseService = (IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
            mIAdvertiseService.initAdvertisement(BaseApplication.getApplication());
            // The Handler is bound to the main looper; the one-second delay lets the ad service
            // start first and keeps the other SDK setup off the first frame.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //初始化打车服务
                    mITakeTaxiService = (ITakeTaxiService) Router.getInstance().getService(RouterService.TAKE_TAXI);
                    mITakeTaxiService.initRP(BaseApplication.getApplication());
                    //初始化京东SDK
                    ShoppingServiceUtils.initJdSdk(BaseApplication.getApplication());
                    //初始化TigerTally
                    initTigerTally();
                    //初始化bugly
                    initBugLy();
                }
            }, 1000);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * 通知栏打开页面
     */
    private boolean notificationClick() {
        //通知栏打开页面
        Intent intent = getIntent();
        // The "payload" extra marks a launch from a notification; the intent is passed on to the
        // Flutter side, which then takes over navigation.
        if (intent.hasExtra("payload")) {
            //保存到本地供flutter获取，再跳到首页
            FlutterServiceUtils.notificationClick(intent);
            finish();
            return true;
        }
        return false;
    }


    /**
     * Shows a self-hosted video ad: hides the image layout, extracts a preview frame in the
     * background, plays the video and starts the countdown only when rendering begins.
     */
    private void startSelfVideo(final String videoUrl, final String href) {
        viewView_layout.setVisibility(View.VISIBLE);// 设置视频的父布局可见
        splash_image_layout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(href)) {
            iv_viewView_layout_bottom.setVisibility(View.GONE);// 没有跳转链接时隐藏底部按钮
        }

        // 获取第一帧
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {

                    // Remote sources need the overload with a header map; any string without
                    // "http" is treated as a local path.
                    if (videoUrl.contains("http")) {
                        media.setDataSource(videoUrl, new HashMap<String, String>());
                    } else {
                        media.setDataSource(videoUrl);
                    }
                    final Bitmap bitmap = media.getFrameAtTime();// 获取第一帧图片
                    activity.runOnUiThread(() -> ll_no_splash_data_content.setImageBitmap(bitmap));
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        // Released in finally so the native retriever is freed even when
                        // setDataSource or frame extraction throws; release declares IOException
                        // on newer API levels.
                        media.release();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }.start();

        //点击事件
        iv_viewView_layout_bottom.setOnClickListener(view -> {
            // Pausing first stops playback before openMain finishes the activity; with no href the
            // tap does nothing, and the button is already hidden in that case.
            if (MyCommonUtils.isFastDoubleClick(mVideoView)) {
                return;
            }
            if (!TextUtils.isEmpty(href)) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
                openMain(href);
            }
        });


        mVideoView.setVisibility(View.VISIBLE);
        //设置显示的大小
        mVideoView.setMeasure(AppUiUtils.getScreenWidth(activity), AppUiUtils.getScreenHeight(activity) - AppUiUtils.dip2Px(activity, 100));
        //视频片源的加载
        mVideoView.setVideoPath(videoUrl);
        //请求焦点
        mVideoView.requestFocus();
        // Playback starts before the prepared listener is attached; the info listener is installed
        // on the MediaPlayer once it exists inside onPrepared.
        mVideoView.start();
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                    //这里就能够加载到MEDIA_INFO_VIDEO_RENDERING_START回调  结束Loading显示
                    if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The countdown starts only at the first rendered frame, so time spent
                        // buffering does not use up the five seconds.
                        ll_no_splash_data_content.setVisibility(View.GONE);// 视频开始播放立即隐藏
                        //初始化最后的计时时间
                        startCutDown();

                    }
                    return true;
                }
            });
        });
        // Any playback error skips the ad and goes straight to the main page.
        mVideoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            //出现错误   跳转到主页面
            jumpToNextPage(false);
            return false;
        });
    }


    /**
     * Shows a self-hosted image ad; the countdown starts right away, without waiting for the image
     * to finish loading.
     */
    private void resizeSelfImageView(String picUrl, String href) {
        splash_image_layout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(href)) {
            iv_splash_image_layout_bottom.setVisibility(View.GONE);// 没有跳转链接时隐藏底部按钮
        }

        //点击事件
        iv_splash_image_layout_bottom.setOnClickListener(view -> {
            if (MyCommonUtils.isFastDoubleClick(mVideoView)) {
                return;
            }
            if (!TextUtils.isEmpty(href)) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
                openMain(href);
            }
        });

        // Loading is left to whichever loader was registered with NetImageUtils in onViewCreated.
        NetImageUtils.display(iv_splash_image, picUrl);
        //初始化开屏图的计时
        startCutDown();
    }


    /**
     * firstEnter is true only for the first launch of the day, as worked out in onViewCreated.
     */
    private void getSplashData(Boolean firstEnter) {

        //1.从服务器获取开屏页数据
        SplashAdApi api = new SplashAdApi();

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                AdSpaceBean result = JsonUtils.fromJson(commonBean.getData(), AdSpaceBean.class);

                if (result != null) {
                    boolean third_ad_status = result.isThird_ad_status();
                    boolean is_tripartite_ad = result.isIs_tripartite_ad();
                    // On the first launch of the day, third_ad_status alone is enough to show the
                    // SDK splash, whatever else the response holds.
                    if (firstEnter && third_ad_status) {
                        //展示第三方广告
                        startZhongJianAd();
                        return;
                    }
                    // Every type value, including "8" and "3", ends in startZhongJianAd, so any
                    // tripartite flag means the SDK splash.
                    if (is_tripartite_ad) {
                        String type = result.getType();
                        if ("8".equals(type)) {

                            startZhongJianAd();

                            return;
                        }
                        if ("3".equals(type)) {

                            startZhongJianAd();

                            return;
                        }
                        startZhongJianAd();
                        return;
                    }
                    // Only the first entry is used: images_type "1" shows an image, "2" a video,
                    // and any other value goes straight to the main page.
                    List<AdSpaceBean.AdSpaceInfo> ad_list = result.getAd_list();
                    if (ad_list != null && ad_list.size() > 0) {
                        AdSpaceBean.AdSpaceInfo adSpaceInfo = ad_list.get(0);
                        String images_type = adSpaceInfo.getImages_type();

                        if ("1".equals(images_type)) {
                            //图片

                            resizeSelfImageView(adSpaceInfo.getImg_url(), adSpaceInfo.getHref());

                        } else if ("2".equals(images_type)) {
                            //视频
                            startSelfVideo(adSpaceInfo.getImg_url(), adSpaceInfo.getHref());
                        } else {
                            jumpToNextPage(false);
                        }
                    } else {
                        // An empty or missing list still keeps the splash on screen for one second
                        // before moving on.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jumpToNextPage(false);
                            }
                        }, 1000);
                    }

                } else {
                    jumpToNextPage(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Request or parse failures never block launch; they fall through to the main
                // page.
                jumpToNextPage(false);
            }
        });
    }

    private void startYouLiangAd() {
        splash_image_layout.setVisibility(View.GONE);
        advertisement_layout.setVisibility(View.VISIBLE);
        //优量汇开屏
        if (mIAdvertiseService != null) {
            mIAdvertiseService.initInteractionYouLiangSplash(this, advertisement_layout, new IQuBianAdCallBack() {
                @Override
                public void success() {
                    jumpToNextPage(false);
                }

                @Override
                public void onLoadingClose() {
                    jumpToNextPage(false);
                }

                @Override
                public void startToNextActivity() {
                    jumpToNextPage(false);
                }
            });
        }
    }

    /**
     * Lends splash_image_layout to the ad SDK as its container. Only startToNextActivity
     * navigates; success and onLoadingClose leave the screen as it is. Without the ad service
     * (window not yet focused) it goes straight to the main page.
     */
    private void startZhongJianAd() {
        splash_image_layout.setVisibility(View.VISIBLE);
        advertisement_layout.setVisibility(View.GONE);

        //终简开屏
        if (mIAdvertiseService != null) {
            mIAdvertiseService.initInteractionZhongJianSplash(this, splash_image_layout, new IQuBianAdCallBack() {
                @Override
                public void success() {

                }

                @Override
                public void onLoadingClose() {

                }

                @Override
                public void startToNextActivity() {
                    jumpToNextPage(false);
                }
            });
        } else {
            jumpToNextPage(false);
        }
    }


    //做一些进入首页操作
    private void jumpToNextPage(boolean isGuide) {
        // Timer expiry, the skip tap and ad callbacks can all arrive; once finish has been called
        // isFinishing is true, so later calls only log.
        if (isFinishing()) {
            LogUtils.d("splash finishing");
            return;
        }
        // Cancelling stops the countdown's onFinish from firing after navigation has started.
        if (mSplashCountDownTimer != null) {
            mSplashCountDownTimer.cancel();
        }
        // isGuide is true only on the first-launch path in onViewCreated.
        if (isGuide) {
            //跳转到引导页
            UIRouterUtils.openRouterUri(this, "xblife://app/guide");
        } else {
            //跳转到首页
            MyRouterUtils.openAppMainPage(this, 0);
        }
        finish();
    }


    final void startCutDown() {
        tv_countdown.setVisibility(View.VISIBLE);
        // Each call builds a new timer and stores it in mSplashCountDownTimer, the field
        // jumpToNextPage and onDestroy cancel.
        mSplashCountDownTimer = new SplashCountDownTimer(DELAY_AD_SECONDS, 1000, new SplashCountDownTimer.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 3600 ms left shows "跳过 3S".
                tv_countdown.setText(String.format("跳过 %sS", (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // When the countdown runs out with no tap, the user goes to the main page.
                jumpToNextPage(false);
            }
        });
        mSplashCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // openMain finishes without touching the timer, so it is cancelled here when the activity
        // is destroyed.
        if (mSplashCountDownTimer != null) {
            mSplashCountDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Repeated taps within the double-click window are dropped, so one skip cannot start two
        // navigations.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_countdown:
                jumpToNextPage(false);
                break;
            case R.id.iv_splash_image: //跳转到广告页
                if (mVideoView != null) {
                    mVideoView.pause();
                }
                if (mAdDataBean != null) {
                    openMain(mAdDataBean.getRoute_url());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void doNextWhenHasPermission() {

    }


    //从H5分享页进入
    private void threeYearToActivityFromH5() {
        // Reads the deep-link "type" query. Mall-style types cache message_type with a lifetime of
        // 300 and take the goods id from "id"; "fromShare" takes it from "goods_id". Other
        // non-empty types leave the cache unchanged, and a missing URI or type clears
        // message_type.
        Intent intent = getIntent();
        Uri uri = intent.getData();


        if (uri != null) {
            String type = uri.getQueryParameter("type");
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("grouprob") || type.equals("thirdYearMall") || type.equals("grouprobHome")
                        || type.equals("integralMall") || type.equals("silverFly") || type.equals("supportFarmers")) {
                    CacheMangerUtils.setCache(activity, "message_type", type, 300);

                    String goodsId = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(goodsId)) {
                        // goods_id is cached without a lifetime argument, unlike message_type, and
                        // is not cleared when message_type is removed.
                        CacheMangerUtils.setCache(activity, "goods_id", goodsId);
                    }
                } else if (type.equals("fromShare")) {
                    CacheMangerUtils.setCache(activity, "message_type", type, 300);
                    String goodsId = uri.getQueryParameter("goods_id");
                    if (!TextUtils.isEmpty(goodsId)) {
                        CacheMangerUtils.setCache(activity, "goods_id", goodsId);
                    }
                }
            } else {
                CacheMangerUtils.removeCache(activity, "message_type");
            }
        } else {
            CacheMangerUtils.removeCache(activity, "message_type");
        }
    }


    /**
     * 广告打开Flutter页面
     */
    private void jumpToFlutter(Intent intent) {
        // Only data strings containing "life_circle" are handed to Flutter, which then replaces
        // this screen; other links fall through to the normal splash flow.
        String dataString = intent.getDataString();
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        if (dataString.contains("life_circle")) {
            //圈子
            FlutterServiceUtils.openFlutterPage(intent.getDataString(), getIntent().getExtras());
            finish();
        }
    }

    /**
     * Opens the main page at tab 0 with the ad's href in the bundle, for that page to handle.
     */
    private void openMain(String str) {
        Bundle data = new Bundle();
        data.putInt("select_index", 0);//首页
        data.putString("href", str);
        UIRouterUtils.openRouterUri(activity, "xblife://app/index", data);
        finish();
    }

    /**
     * 初始化bugly
     */
    private void initBugLy() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = null;
        // Application.getProcessName needs API 28; below that processName stays null, which the
        // next line treats as the main process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports are uploaded only from the main process, whose name equals the package
        // name, or when the name is unknown.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);

        DesktopCornerUtil.init("com.garbezo.xiaoba.life", "com.garbezo.xiaoba.life.activity.SplashActivity", this);
    }


    /**
     * Passed to TigerTally before its init call.
     */
    final String account = "account"; //芝麻信用或者其他唯一登录id

    /**
     * 初始化阿里云TigerTally风控SDK
     */
    private void initTigerTally() {

        // The account is set before init so the SDK has it from the start.
        TigerTallyAPI.setAccount(account);


        // The return code is only logged; setup continues whatever value comes back.
        int ret = TigerTallyAPI.init(getApplicationContext(), ThreeConstants.APP_ALI_KEY, TigerTallyAPI.CollectType.DEFAULT);


        LogUtils.d("AliSDKInit", "ret:" + ret);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // isPaused is set only when leaving the screen after an ad click, so onResume can tell a
        // return from the ad apart from an ordinary pause.
        if (isAdClicked) {
            isPaused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning from a clicked ad that has also closed moves on to the main page; any other
        // resume clears isPaused.
        if (isPaused && isAdClosed) {
            jumpToNextPage(false);
        } else {
            isPaused = false;
        }
    }
}
