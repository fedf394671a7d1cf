/*
 * Runs the app's advertising service on top of an ad SDK. initAdvertisement configures and starts
 * the shared SDK object. initInteractionZhongJianSplash loads a splash ad into the given layout
 * and returns control through the splash callback. initInteractionZhongJianVideo loads a rewarded
 * video, or shows one that is already loaded, and hands a granted reward to UploadUtils for
 * reporting to the server. The splash and reward ad objects, and the last reward caller's
 * arguments, are kept in fields so that listeners running after an asynchronous load can reach
 * them.
 */
package com.brivirix.advertisement;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmetra.openads.HJAdsSdk;
import com.velmetra.openads.HJAdsSdkReward;
import com.velmetra.openads.HJAdsSdkSplash;
import com.velmetra.openads.HJRewardVerify;
import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkRewardListener;
import com.velmetra.openads.listener.HJOnAdsSdkSplashListener;
import com.velmetra.openads.req.HJRewardAdRequest;
import com.velmetra.openads.req.HJSplashAdRequest;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.SignInDaysBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.callback.ISplashAdCallback;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.InteractionAdCallback;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class AdvertiseImpl  implements IAdvertiseService {

    /**
     * Kept across calls, so a later call shows this ad directly while isReady() is true instead of
     * loading a new one.
     */
    private HJAdsSdkReward rewardAd;
    /**
     * Assigned before loadAdOnly() so that the load-success callback can call showAd on it.
     */
    HJAdsSdkSplash hjAdsSdkSplash ;
    private final   String QUBIAN_ID_SPLASH = "1336139456498909232";
    private final   String QUBIAN_ID_INTERACTION = "1336966805599567934";
    public static final String QUBIAN_ID = "1506917671852064787";
    private final   String QUBIAN_ID_SHORT_VIDEO = "1491606528933773401";
    private final   String QUBIAN_ID_VOICE = "1491606613092483157";
    public static final String QUBIAN_GAME_ID  = "1436158335341576279";
    public static final String QUBIAN_SIGN_IN_ID = "1506917164135759922";
     private final   String QUBIAN_XXL = "1519946828009717822";
    private boolean isTheCountdownOver=false;
    private boolean isTheAdVideoCountdownOver=false;
    private boolean isTheAdvertisingTaskCountdownOver=false;
    /**
     * Passed to every show(map) call. Nothing in this class adds entries, so show receives an
     * empty map.
     */
    private  HashMap<String, Object> map = new HashMap();
    /**
     * These four fields hold the most recent caller's arguments and are read when the listener
     * fires. A second call made before the first ad finishes therefore sends the toasts, the
     * submission and the callbacks to the second caller.
     */
    private BaseActivity rewardActivity;
    private String rewardType;
    private String rewardUid;
    private IQuBianAdCallBack rewardCallback;

    @Override
    public void initAdvertisement(BaseApplication mContext) {
        // The options are set on the shared SDK object before it is started with the application
        // context.
        HJAdsSdk ads = HJAdsSdk.sharedAds();
        ads.setSupportMultiProcess(false);
        ads.setAdult(true);
        ads.setDebugEnable(true);
        // 开屏广告是否支持个性化推荐广告
        ads.setPersonalizedAdvertisingOn(true);
        ads.startWithAppId(mContext,"YOUR_APP_ID");
    }

    @Override
    public void initSplashQubian(BaseActivity activity, FrameLayout advertisement_layout, ISplashAdCallback callback) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        AppUiUtils.px2Dip(activity, screenHeight);
    }

    @Override
    public void initInteractionZhongJianVideo(BaseActivity activity, String type, String uid, String external_order_sn, IQuBianAdCallBack callback) {
        // Clears the shared Common.type before each rewarded-video request.
        Common.type = "";
        // The given uid is the request's user. external_order_sn is passed neither to the SDK nor
        // to the later submission.
        HJRewardAdRequest request = new HJRewardAdRequest("5470467366167133", uid, null);
        rewardActivity = activity;
        rewardType = type;
        rewardUid = uid;
        rewardCallback = callback;
        // Ready ad: it is shown at once and no listener is created. The existing listener then
        // handles its events and reads the refreshed reward fields.
        if(rewardAd != null && rewardAd.isReady()){
            rewardAd.show(map);
        }else{
            rewardAd = new HJAdsSdkReward(activity, request, new HJOnAdsSdkRewardListener() {
                @Override
                public void onVideoAdLoadSuccess(String s) {
                    // Shows the ad only if the SDK reports it ready after loading. The caller's
                    // loading indicator is closed in either case.
                    if(rewardAd.isReady()){
                        rewardAd.show(map);
                    }
                    rewardCallback.onLoadingClose();
                }

                @Override
                public void onVideoAdLoadError(HJAdError hjAdError, String s) {
                    // Load and play failures both toast the SDK error message and close the
                    // loading indicator, and no reward is submitted.
                    Toast.makeText(rewardActivity, "视频播放失败: " + hjAdError.msg, Toast.LENGTH_SHORT).show();
                    rewardCallback.onLoadingClose();
                }

                @Override
                public void onVideoAdPlayError(HJAdError hjAdError, String s) {
                    Toast.makeText(rewardActivity, "视频播放失败: " + hjAdError.msg, Toast.LENGTH_SHORT).show();
                    rewardCallback.onLoadingClose();
                }

                @Override
                public void onVideoAdPlayStart() {
                    // onLoadingClose is also called on play end and on close, so the callback may
                    // receive it several times for one ad.
                    rewardCallback.onLoadingClose();
                }

                @Override
                public void onVideoAdPlayEnd() {
                    rewardCallback.onLoadingClose();
                }

                @Override
                public void onVideoRewarded(String s, HJRewardVerify hjRewardVerify) {
                    // The reward is reported to the server only from this event. The verification
                    // object is not inspected here.
                    UploadUtils.getInstance().toSubmit(rewardActivity, rewardType, rewardUid, rewardCallback);
                }

                @Override
                public void onVideoAdClicked() {

                }

                @Override
                public void onVideoAdClosed() {
                    rewardCallback.onLoadingClose();
                }
            });
            // Loading is asynchronous, and the ad is shown from onVideoAdLoadSuccess.
            rewardAd.loadAd();
        }
    }

    // 用户标识：构建环境前缀加会员 ID
    private String getUserId() {
        // With no user info or no infos, only the prefix is returned. Example: member id 42 in a
        // published build gives "release42", and "dev42" otherwise.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        StringBuilder userId = new StringBuilder();
        if (com.garbezo.xiaoba.life.common.BuildConfig.PUBLISH) {
            userId.append("release");
        } else {
            userId.append("dev");
        }
        if (userInfoBean != null) {
            UserInfoBean.Infos infos = userInfoBean.getInfos();
            if (infos != null) {
                userId.append(infos.getMember_id());
            }
        }
        return userId.toString();
    }

    @Override
    public void initInteractionQubian(BaseActivity activity,String type, String name, InteractionAdCallback ping) {

    }

    @Override
    public void initVoiceQubian(BaseActivity activity, String channel, String uid) {
    }
    private void showVoiceAd(BaseActivity activity, String channel, String uid) {
    }

    @Override
    public void destroySplash(BaseActivity activity) {
    }

    @Override
    public void initQuBian(BaseActivity activity, String channel, String uid, IQuBianAdCallBack callBack) {
    }

    @Override
    public void initSignInQuBian(BaseActivity activity, boolean whetherXD, SignInDaysBean bean, IQuBianAdCallBack callback) {

    }

    @Override
    public void initAdVideoQuBian(BaseActivity activity, IQuBianAdCallBack callBackHelper) {

    }

    @Override
    public void initPermission(BaseActivity activity) {

    }

    @Override
    public void openReader() {
    }

    @Override
    public void initInteractionYouLiang(BaseActivity activity) {

    }

    @Override
    public void initInteractionYouLiangSplash(BaseActivity activity, FrameLayout advertisement_layout, IQuBianAdCallBack callback) {

    }

    @Override
    public void initInteractionZhongJianSplash(BaseActivity activity, RelativeLayout advertisement_layout, IQuBianAdCallBack callback) {
        // Runs after loadAdOnly. A successful load shows the ad in the given layout. Both a load
        // failure and a close call startToNextActivity, so the caller moves on whether or not an
        // ad appeared.
        HJOnAdsSdkSplashListener splashListener = new HJOnAdsSdkSplashListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                hjAdsSdkSplash.showAd(advertisement_layout);
            }

            @Override
            public void onSplashAdFailToLoad(HJAdError hjAdError, String placementId) {
                Toast.makeText(activity,"加载出错:" + hjAdError,Toast.LENGTH_SHORT).show();
                callback.startToNextActivity();
            }

            @Override
            public void onSplashAdSuccessPresent() {
            }

            @Override
            public void onSplashAdClicked() {

            }

            @Override
            public void onSplashClosed() {
                callback.startToNextActivity();
            }
        };

        //创建开屏广告请求
        HJSplashAdRequest hjSplashAdRequest = new HJSplashAdRequest("1791955156234569",null,null);
        hjSplashAdRequest.setDisableAutoHideAd(true);
        hjSplashAdRequest.setAppTitle("乐享商城");
        hjSplashAdRequest.setAppDesc("好生活就是乐享商城");
        hjAdsSdkSplash = new HJAdsSdkSplash(activity,hjSplashAdRequest,splashListener);
        // Fetches the ad without displaying it. Display happens in onSplashAdSuccessLoad.
        hjAdsSdkSplash.loadAdOnly();

    }

    @Override
    public void initInteractionYouLiangVideo(BaseActivity activity,String type, String uid, String externalOrderSN, IQuBianAdCallBack callback) {

    }

    @Override
    public void openGameWebView(BaseActivity activity, WebView shouPage) {
    }

    @Override
    public void release() {

    }

    public void start(Context context) {
    }

}
