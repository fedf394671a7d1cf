/*
 * Drives one rewarded video placement for a caller's HJOnAdsSdkRewardListener. The constructor
 * builds the current ad through RewardSupport and also builds a spare ad without loading it.
 * loadAd and show act on the current ad, and the ad SDK's callbacks are passed on to the caller's
 * listener. When playback starts, the spare becomes the current ad and starts loading, the played
 * ad is parked in notUsedList until the video closes, and a new spare is built. A strategy from
 * HJStorage and a shared play counter can also load an interstitial that is shown from
 * onVideoAdClosed. destroy() releases everything, and checkInit() then turns later calls into
 * no-ops.
 */
package com.velmetra.openads;

import android.app.Activity;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.velmetra.libs.strings.Texts;
import com.velmetra.libs.support.ErrorTexts;
import com.velmetra.libs.support.PidLog;
import com.velmetra.libs.support.PidTexts;
import com.velmetra.libs.support.RewardSupport;
import com.velmetra.libs.util.AdFrequency;
import com.velmetra.libs.util.PlacementIds;
import com.velmetra.libs.util.SdkLog;
import com.velmetra.libs.util.UuidUtil;
import com.velmetra.openads.constant.HJConstants;
import com.velmetra.openads.domain.HJAdDto;
import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkRewardListener;
import com.velmetra.openads.req.HJRewardAdRequest;
import com.quatatix.vivatb.WMAdSourceStatusListener;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.interstitial.WMInterstitialAd;
import com.quatatix.vivatb.interstitial.WMInterstitialAdListener;
import com.quatatix.vivatb.interstitial.WMInterstitialAdRequest;
import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.reward.WMRewardAd;
import com.quatatix.vivatb.reward.WMRewardAdListener;
import com.quatatix.vivatb.reward.WMRewardAdRequest;
import com.quatatix.vivatb.reward.WMRewardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one rewarded-video placement. It keeps the ad now in use (curReward), a second ad built
 * ahead of time (hjRewardCache) that replaces it when playback starts, and already-played ads
 * (notUsedList) that are destroyed once the video is closed or the wrapper is destroyed.
 */
public class HJAdsSdkReward {
    /**
     * Context for loading, showing, building spare ads and the frequency check. show(Activity,
     * HashMap) replaces it, so later spares and interstitials use the newer activity.
     */
    private Activity mActivity;
    /**
     * When non-null, used instead of mActivity to build and show the interstitial.
     */
    private Activity mPreActivity;
    private String placementId;
    /**
     * Caller options. Each spare ad's request gets a copy of them plus its own transaction id, so
     * this map itself is never modified here.
     */
    private Map<String, Object> lOption;
    private String userId;
    private HJOnAdsSdkRewardListener listener;
    /**
     * The ad that loadAd, show and isReady act on. It is null after destroy or a failed
     * constructor, and checkInit() then rejects every call.
     */
    private HJReward curReward;
    /**
     * Ads swapped out at play start. They are released at onVideoAdClosed or destroy rather than
     * at the swap, so the ad whose video just started stays alive until its video closes.
     */
    private List<HJReward> notUsedList = new ArrayList<>();
    private HJReward hjRewardCache; // 激励视频预加载

    /**
     * Set again on every interstitial trigger. It picks the interstitial's ad code, and when true,
     * RewardSupport.restoreApp is called after the interstitial loads, fails to load, or throws.
     */
    private boolean reloadFlag; // SDK重调标识
    /**
     * At most one interstitial exists at a time. It is nulled on close, load error, play error or
     * destroy, and a later trigger then builds a new one.
     */
    public WMInterstitialAd interstitialAd;


    /**
     * Delegates with a null preActivity, so the interstitial always uses mActivity.
     */
    public HJAdsSdkReward(Activity activity, HJRewardAdRequest data, HJOnAdsSdkRewardListener listener) {
        this(activity, null, data, listener);
    }

    public HJAdsSdkReward(Activity activity, Activity preActivity, HJRewardAdRequest data, HJOnAdsSdkRewardListener listener) {
        Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJAdsSdkReward").toString());
        // Logging only. A null data makes this block throw, and the exception is swallowed here.
        // The same failure is then caught by the next block.
        try {
            Log.d("HJ######TAG", "___" + Process.myPid() + "___HJAdsSdkReward_load_placementId=" + data.getPlacementId());
            Log.d("HJ######TAG", "___" + Process.myPid() + "___HJAdsSdkReward_load_userId=" + data.getUserId());
            if (data.getOptions() != null) {
                Log.d("HJ######TAG", "___" + Process.myPid() + "___HJAdsSdkReward_load_option=" + data.getOptions().toString());
            }
        } catch (Exception ignored) {

        }
        // If anything here throws, the fields after it stay unset. A null curReward then makes
        // every later call fail checkInit and do nothing.
        try {
            this.mPreActivity = preActivity;
            this.mActivity = activity;
            this.placementId = data.getPlacementId();
            this.lOption = data.getOptions();
            this.userId = data.getUserId();
            this.curReward = RewardSupport.createReward(activity, data, this.lOption);
            this.listener = listener;
            // true means load success and load errors of the current ad reach the caller's
            // listener.
            setRewardedAdListener(curReward.getRewardVideoAd(), true);
            // The spare is built but not loaded here. It is loaded only after it becomes the
            // current ad at play start.
            initRewardCache();
        } catch (Exception e) {
            SdkLog.error(Texts.builder("激励视频初始化异常：").append(e.getMessage()).toString());
        }
    }

    /**
     * Returns false when no ad is built or after destroy, instead of throwing.
     */
    public boolean isReady() {
        if (curReward != null && curReward.getRewardVideoAd() != null) {
            return curReward.getRewardVideoAd().isReady();
        }
        return false;
    }

    /**
     * Loads only when the current ad is not ready. A ready ad, such as a promoted spare that
     * finished preloading, is reported as a success right away with no SDK call.
     */
    public void loadAd() {
        Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJAdsSdkReward_loadAd").toString());
        try {
            if (checkInit()) {
                if (!curReward.getRewardVideoAd().isReady()) {
                    SdkLog.info("############### rewardAd load ###############");
                    // A promoted spare still carries the listener built with notFromCache false,
                    // which hides load results. Re-attaching with true makes this load's success
                    // or error reach the caller.
                    setRewardedAdListener(curReward.getRewardVideoAd(), true);
                    Log.d("HJ######TAG", "___" + Process.myPid() + "___HJManager_Reward_loadRewardVideo");
                    RewardSupport.prepare(mActivity);
                    curReward.getRewardVideoAd().loadAd();
                } else {
                    // Called synchronously, so the caller can get a success before loadAd returns.
                    listener.onVideoAdLoadSuccess(placementId);
                }
            }
        } catch (Exception e) {
            SdkLog.error(Texts.builder("######激励视频loadAd异常：").append(e.getMessage()).toString());
        }
    }

    /**
     * Shows the current ad on the stored mActivity.
     */
    public void show(HashMap option) {
        Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJAdsSdkReward_show1").toString());
        try {
            // Only the log line depends on option.toString(). A null option just skips this line
            // and is still passed to RewardSupport.show below.
            Log.d("HJ######TAG", "___" + Process.myPid() + "___HJAdsSdkReward_show_option=" + option.toString());
        } catch (Exception ignored) {

        }
        try {
            if (checkInit()) {
                RewardSupport.show(mActivity, curReward, option);
            }
        } catch (Exception e) {
            SdkLog.error(Texts.builder("######激励视频show异常：").append(e.getMessage()).toString());
        }
    }

    /**
     * Same as show(HashMap), but it first makes the given activity the stored one.
     */
    public void show(Activity activity, HashMap option) {
        Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJAdsSdkReward_show2").toString());
        try {
            Log.d("HJ######TAG", "___" + Process.myPid() + "___HJAdsSdkReward_show_option=" + option.toString());
        } catch (Exception ignored) {

        }
        try {
            if (checkInit()) {
                // Replaced only when checkInit passes. Later spares, interstitials and frequency
                // checks then use this activity.
                this.mActivity = activity;
                RewardSupport.show(activity, curReward, option);
            }
        } catch (Exception e) {
            SdkLog.error(Texts.builder("######激励视频show异常：").append(e.getMessage()).toString());
        }
    }

    /**
     * Releases curReward, the preload cache, parked ads and the interstitial. Once curReward is
     * null, checkInit() fails and every later load or show call is skipped.
     */
    public void destroy() {
        Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJAdsSdkReward_destroy").toString());
        try {
            if (curReward != null) {
                releaseReward(curReward);
                curReward = null;
            }
            if (hjRewardCache != null) {
                releaseReward(hjRewardCache);
                hjRewardCache = null;
            }
            // Parked ads are released here too, since no close callback may follow.
            clearNotUsedList();
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
        } catch (Exception e) {
            SdkLog.error(Texts.builder("######激励视频destroy异常：").append(e.getMessage()).toString());
        }
    }

    /**
     * Empties the options on the current ad's request only. The spare keeps its own copy with its
     * transaction id.
     */
    public void resetOption() {
        PidLog.debug(Texts.builder("___"), "___HJAdsSdkReward_resetOption", "HJ######TAG");
        if (checkInit()) {
            curReward.getRewardVideoAd().getRequest().setOptions(new HashMap());
        }
    }

    /**
     * The SDK listeners read the listener field each time a callback fires. Swapping it therefore
     * redirects callbacks from the current ad, the spare and parked ads too.
     */
    public void refreshRewardedAdListener(HJRewardAdRequest data, HJOnAdsSdkRewardListener listener) {
        PidLog.debug(Texts.builder("___"), "___HJAdsSdkReward_refreshRewardedAdListener", "HJ######TAG");
        this.listener = listener;
        if (curReward != null && curReward.getRewardVideoAd() != null) {
            // Re-attaching with true makes load results of the current ad reach the new listener,
            // even when it is a promoted spare.
            setRewardedAdListener(curReward.getRewardVideoAd(), true);
        }
    }

    /**
     * Logs a warning whenever it returns false.
     */
    private boolean checkInit() {
        if (curReward != null && curReward.getRewardVideoAd() != null) {
            return true;
        }
        SdkLog.warn("未初始化激励视频广告对象");
        return false;
    }

    /**
     * notFromCache false is used for spare ads. Their load success and errors are kept from the
     * caller, while play, click, close and reward callbacks are passed on either way.
     */
    private void setRewardedAdListener(WMRewardAd rewardAd, final boolean notFromCache) {
        Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJAdsSdkReward_setRewardedAdListener").toString());
        // This source status listener only prints bidding and load failures to standard output.
        rewardAd.setAdSourceStatusListener(new WMAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingStart(AdInfo adInfo) {

            }

            @Override
            public void onAdSourceBiddingFailed(AdInfo adInfo, WindMillError error) {
                System.out.println(ErrorTexts.appendCode(error, new StringBuilder().append("HJ######TAG").append("===BiddingFailed===").append(adInfo.getNetworkName()).append(adInfo.getPlacementId()).append("=="), ":").append(error.getMessage()).toString());
            }

            @Override
            public void onAdSourceBiddingSuccess(AdInfo adInfo) {

            }

            @Override
            public void onAdSourceLoadStart(AdInfo adInfo) {

            }

            @Override
            public void onAdSourceLoadFailed(AdInfo adInfo, WindMillError error) {
                System.out.println(ErrorTexts.appendCode(error, new StringBuilder().append("HJ######TAG").append("===LoadFailed===").append(adInfo.getNetworkName()).append(adInfo.getPlacementId()).append("=="), ":").append(error.getMessage()).toString());
            }

            @Override
            public void onAdSourceLoadSuccess(AdInfo adInfo) {
            }
        });
        rewardAd.setRewardAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoRewarded(final AdInfo adInfo, WMRewardInfo windMillRewardInfo) {
                Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoRewarded=").append(adInfo.toString()).append(":").append(windMillRewardInfo.toString()).toString());
                // The verify object carries only the SDK's reward flag. The transaction id is
                // passed alongside it.
                HJRewardVerify verify = new HJRewardVerify();
                verify.setReward(windMillRewardInfo.isReward());
                listener.onVideoRewarded(windMillRewardInfo.getTrans_id(), verify);
            }

            @Override
            public void onVideoAdPlayStart(final AdInfo adInfo) {
                Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoAdPlayStart=").append(adInfo.toString()).toString());
                // The caller is told first, so failures in the strategy and swap code below can't
                // suppress this call.
                listener.onVideoAdPlayStart();
                // Looked up by the resolved placement id. A null strategy skips the interstitial,
                // but the swap below still runs.
                HJAdDto hjAdDto = HJStorage.getInstance().getStrategy(PlacementIds.resolve(placementId));
                if (hjAdDto != null) {
                    Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___reward_HJAdDto=").append(hjAdDto.toString()).toString());
                    String id = hjAdDto.getNextAdvertId();
                    String type = hjAdDto.getNextAdvertType();
                    // Counting starts only with a non-empty next advert id, a non-empty type and a
                    // positive count.
                    if (id != null && !id.isEmpty() && hjAdDto.getCountPoints() > 0) {
                        if (type != null && !type.isEmpty()) {
                            // countPointsShow lives on the HJStorage singleton and is shared by
                            // all its users. With getCountPoints() 3, plays take it to 1, 2 and 3.
                            // On the third play it resets to 0 and the type check runs, and the
                            // fourth play starts again at 1.
                            HJStorage.getInstance().countPointsShow++;
                            if (HJStorage.getInstance().countPointsShow >= hjAdDto.getCountPoints()) {
                                // The reset happens even when the type or frequency check below
                                // blocks the interstitial.
                                HJStorage.getInstance().countPointsShow = 0;
                                if ("3".equals(type) && !AdFrequency.check(mActivity, 2, 60)) {
                                    try {
                                        Log.d("HJ######TAG", "___" + Process.myPid() + "___reward_HJAdDto_type3");
                                        // true only when the old and new app ids are non-empty and
                                        // third-party info is present and non-empty.
                                        reloadFlag = !TextUtils.isEmpty(hjAdDto.getOldAppId()) && !TextUtils.isEmpty(hjAdDto.getNewAppId()) && hjAdDto.getThirdPlatInfo() != null && !hjAdDto.getThirdPlatInfo().isEmpty(); // 应用ID刷新标识
                                        if (reloadFlag) {
                                            // Switches before building the interstitial. Each
                                            // later exit path checks reloadFlag and calls
                                            // restoreApp.
                                            RewardSupport.switchApp(mActivity, hjAdDto);
                                        }
                                        Log.d("HJ######TAG", "___" + Process.myPid() + "___reward_HJAdDto: " + (mPreActivity == null));
                                        if (hjAdDto.getNewAdCode() != null) {
                                            Log.d("HJ######TAG", "___" + Process.myPid() + "___reward_HJAdDto_getNewAdCode=" + hjAdDto.getNewAdCode());
                                        }
                                        if (hjAdDto.getNextAdvertId() != null) {
                                            Log.d("HJ######TAG", "___" + Process.myPid() + "___reward_HJAdDto_getNextAdvertId=" + hjAdDto.getNextAdvertId());
                                        }
                                        // The interstitial is built only while the field is null.
                                        // Later triggers, until it closes or fails, call loadAd on
                                        // the same object, with the listeners and hjAdDto captured
                                        // when it was built.
                                        if (interstitialAd == null) {
                                            // newAdCode is used when the app was switched, and
                                            // nextAdvertId otherwise.
                                            WMInterstitialAdRequest request = new WMInterstitialAdRequest(reloadFlag ? hjAdDto.getNewAdCode() : hjAdDto.getNextAdvertId(), null, null);
                                            Log.d("HJ######TAG", "___" + Process.myPid() + "___reward_HJAdDto_request=" + request.getPlacementId());
                                            interstitialAd = new WMInterstitialAd(mPreActivity == null ? mActivity : mPreActivity, request);
                                            interstitialAd.setAdSourceStatusListener(new WMAdSourceStatusListener() {
                                                @Override
                                                public void onAdSourceLoadSuccess(AdInfo adInfo) {
                                                }

                                                @Override
                                                public void onAdSourceLoadFailed(AdInfo adInfo, WindMillError error) {
                                                    System.out.println(ErrorTexts.appendCode(error, new StringBuilder().append("HJ######TAG").append("===LoadFailed===").append(adInfo.getNetworkName()).append(adInfo.getPlacementId()).append("=="), ":").append(error.getMessage()).toString());
                                                }

                                                @Override
                                                public void onAdSourceLoadStart(AdInfo adInfo) {

                                                }

                                                @Override
                                                public void onAdSourceBiddingSuccess(AdInfo adInfo) {

                                                }

                                                @Override
                                                public void onAdSourceBiddingStart(AdInfo adInfo) {

                                                }

                                                @Override
                                                public void onAdSourceBiddingFailed(AdInfo adInfo, WindMillError error) {
                                                    System.out.println(ErrorTexts.appendCode(error, new StringBuilder().append("HJ######TAG").append("===BiddingFailed===").append(adInfo.getNetworkName()).append(adInfo.getPlacementId()).append("=="), ":").append(error.getMessage()).toString());
                                                }
                                            });
                                            interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
                                                @Override
                                                public void onInterstitialAdLoadSuccess(String s) {
                                                    // Restores right after load, before the interstitial
                                                    // is shown at video close.
                                                    PidLog.debug(Texts.builder("___"), "___reward_HJAdDto_onInterstitialAdLoadSuccess", "HJ######TAG");
                                                    if (reloadFlag) {
                                                        RewardSupport.restoreApp(mActivity, hjAdDto);
                                                    }
                                                }

                                                @Override
                                                public void onInterstitialAdPlayStart(AdInfo adInfo) {

                                                }

                                                @Override
                                                public void onInterstitialAdPlayEnd(AdInfo adInfo) {

                                                }

                                                @Override
                                                public void onInterstitialAdClicked(AdInfo adInfo) {

                                                }

                                                @Override
                                                public void onInterstitialAdClosed(AdInfo adInfo) {
                                                    // Clearing the field lets the next trigger build a
                                                    // fresh interstitial, with new listeners and a new
                                                    // hjAdDto.
                                                    interstitialAd.destroy();
                                                    interstitialAd = null;
                                                }

                                                @Override
                                                public void onInterstitialAdLoadError(WindMillError error, String s) {
                                                    Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___reward_HJAdDto_onInterstitialAdLoadError=").append(error.getMessage()).toString());
                                                    // Destroyed before the restore, so a failed load
                                                    // never leaves an instance for onVideoAdClosed to
                                                    // show.
                                                    interstitialAd.destroy();
                                                    interstitialAd = null;
                                                    if (reloadFlag) {
                                                        RewardSupport.restoreApp(mActivity, hjAdDto);
                                                    }
                                                }

                                                @Override
                                                public void onInterstitialAdPlayError(WindMillError error, String s) {
                                                    // No restoreApp here. Play errors only occur after a
                                                    // load, and the success path already restored.
                                                    interstitialAd.destroy();
                                                    interstitialAd = null;
                                                }
                                            });

                                        }
                                        // Runs on every trigger, whether the interstitial was just
                                        // built or is an existing one still loading or ready.
                                        interstitialAd.loadAd();
                                    } catch (Exception e) { // SDK重调异常捕获
                                        // A build or load that throws still gets restoreApp, so
                                        // the app switched above is switched back.
                                        if (reloadFlag) {
                                            RewardSupport.restoreApp(mActivity, hjAdDto);
                                        }
                                        Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___reward_HJAdDto=SDK recall error: ").append(e.getMessage()).toString());
                                    }
                                }
                            }
                        }
                    }
                }
                try { // 预加载；
                    // A no-op when a spare exists. It makes sure curReward is non-null after the
                    // promotion.
                    initRewardCache();
                    // Swap order matters. The played ad is saved first, then the spare is
                    // promoted, then the old ad is parked instead of destroyed. Only after that is
                    // a new spare built, because refreshRewardCache drops its reference without
                    // releasing it.
                    HJReward lastReward = curReward;
                    curReward = hjRewardCache;
                    notUsedList.add(lastReward);
                    refreshRewardCache();
                    // The promoted ad still has its notFromCache false listener, so this preload's
                    // result never reaches the caller.
                    curReward.getRewardVideoAd().loadAd();
                } catch (Exception e) {
                    Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoAdPlayStart=预加载异常：").append(e.getMessage()).toString());
                }
            }

            @Override
            public void onVideoAdPlayEnd(final AdInfo adInfo) {
                Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoAdPlayEnd=").append(adInfo.toString()).toString());
                listener.onVideoAdPlayEnd();
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, final String s) {
                Log.d("HJ######TAG", ErrorTexts.appendCode(windMillError, PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoAdPlayError="), ":").append(windMillError.getMessage()).append(":").append(s).toString());
                // SDK play errors are wrapped with code "9902" and the SDK message before going to
                // the caller.
                listener.onVideoAdPlayError(HJAdError.parseErr("9902", windMillError.getMessage()), s);
            }

            @Override
            public void onVideoAdClicked(final AdInfo adInfo) {
                Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoAdClicked=").append(adInfo.toString()).toString());
                listener.onVideoAdClicked();
            }

            @Override
            public void onVideoAdClosed(final AdInfo adInfo) {
                Log.d("HJ######TAG", PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoAdClosed=").append(adInfo.toString()).toString());
                // The interstitial is shown only if it is ready when the video closes. One still
                // loading stays in the field and is not shown here.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    PidLog.debug(Texts.builder("___"), "___reward_HJAdDto_show", "HJ######TAG");
                    interstitialAd.showAd(mPreActivity == null ? mActivity : mPreActivity, null);
                }
                // The caller is told before the parked ads, including the one that just closed,
                // are destroyed.
                listener.onVideoAdClosed();
                clearNotUsedList();
            }

            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJManager_Reward_onVideoAdLoadSuccess=").append(placementId).toString());
                // Only ads built with notFromCache true report load success to the caller.
                if (notFromCache) {
                    listener.onVideoAdLoadSuccess(placementId);
                }
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, final String s) {
                Log.d("HJ######TAG", ErrorTexts.appendCode(windMillError, PidTexts.withPid(Texts.builder("___"), "___HJManager_Reward_onVideoAdLoadError="), ":").append(windMillError.getMessage()).append(":").append(s).toString());
                // Load errors of spare ads are only logged, so a failed preload is invisible to
                // the caller until it calls loadAd.
                if (notFromCache) {
                    listener.onVideoAdLoadError(HJAdError.parseErr("9902", windMillError.getMessage()), s);
                }
            }
        });
    }

    /**
     * Destroys the SDK ad, if any, then clears the ad and uuid. A second call on the same HJReward
     * skips the destroy.
     */
    private static void releaseReward(HJReward reward) {
        if (reward.getRewardVideoAd() != null) {
            reward.getRewardVideoAd().destroy();
        }
        reward.setRewardVideoAd(null);
        reward.setUuid(null);
    }

    /**
     * If a release throws, the list is not cleared. A later call skips ads already released,
     * because their ad field is null.
     */
    private void clearNotUsedList() {
        Log.d("HJ######TAG", Texts.builder("___").append(Process.myPid()).append("___HJAdsSdkReward_clearNotUsedList").toString());
        try {
            if (!notUsedList.isEmpty()) {
                for (HJReward banner : notUsedList) {
                    releaseReward(banner);
                }
                notUsedList.clear();
            }
        } catch (Exception e) {
            SdkLog.error(Texts.builder("######激励视频clearNotUsed异常：").append(e.getMessage()).toString());
        }
    }

    /**
     * Builds a spare only when none exists, with mActivity as it is at that moment. Each spare
     * gets a fresh uuid.
     */
    private void initRewardCache() { // 预加载；
        PidLog.debug(Texts.builder("___"), "___HJAdsSdkReward_initRewardCache", "HJ######TAG");
        if (hjRewardCache == null) {
            HashMap<String, Object> lOptionTemp = new HashMap<>();
            String test = UuidUtil.generate();
            // A null or empty lOption leaves the copy holding only the transaction id.
            if (this.lOption != null && !this.lOption.isEmpty()) {
                lOptionTemp.putAll(this.lOption);
            }
            // For example, lOption {a=1} gives {a=1, BUSTRANSID_KEY=<new uuid>}. The same uuid is
            // stored on the HJReward below.
            lOptionTemp.put(HJConstants.BUSTRANSID_KEY, test);
            WMRewardAdRequest rewardAdRequest = new WMRewardAdRequest(PlacementIds.resolve(placementId), userId, lOptionTemp);
            WMRewardAd rewardAd = new WMRewardAd(mActivity, rewardAdRequest);
            HJReward data = new HJReward();
            data.setUuid(test);
            data.setRewardVideoAd(rewardAd);
            hjRewardCache = data;
            // false keeps this spare's load results from the caller until loadAd re-attaches a
            // listener.
            setRewardedAdListener(hjRewardCache.getRewardVideoAd(), false);
        }
    }

    /**
     * Drops the spare without releasing it, which is correct only after it has been moved into
     * curReward. Called earlier, the old spare would be lost without being destroyed.
     */
    private void refreshRewardCache() {
        PidLog.debug(Texts.builder("___"), "___HJAdsSdkReward_refreshRewardCache", "HJ######TAG");
        hjRewardCache = null;
        initRewardCache();
    }
}
