package com.garbezo.xiaoba.life.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.activity.SplashActivity;
import com.garbezo.xiaoba.life.agent.Steps;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.Router;
import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.reward.WMRewardAd;
import com.quatatix.vivatb.reward.WMRewardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import lifeserver.State;

/**
 * The open-screen ad from the server's ad space, the reward a watched video ad earns, and the sign-in's ad as its ad
 * place calls for it.
 */
@RunWith(LifeTestRunner.class)
public class SplashAdTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    private static State state() {
        return AppDriver.server().state();
    }

    @Test
    public void theSplashAdLeadsToARewardVideoWhoseRewardTheServerGrants() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        synchronized (state()) {
            JsonObject ad = new JsonObject();
            ad.addProperty("space", "open");
            ad.addProperty("status", 1);
            ad.addProperty("images_type", "1");
            ad.addProperty("img_url", "https://img.invalid/ads/open-video-task.jpg");
            ad.addProperty("href", "xblife://advertisement/sdk?type=23");
            ad.addProperty("start_time", "2020-01-01 00:00:00");
            ad.addProperty("end_time", "");
            state().insert("ads", ad);
        }

        // The next start shows the ad with its countdown; the user taps it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup().get();
        TextView countdown = splash.findViewById(R.id.tv_countdown);
        app.waitUntil("the ad's countdown", () -> countdown.getVisibility() == View.VISIBLE
                && countdown.getText().toString().startsWith("跳过"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_splash_image_layout_bottom).getVisibility());
        app.tap(splash.findViewById(R.id.iv_splash_image_layout_bottom));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        // No ad network fills here: the video reports that it can't play.
        assertTrue(Steps.toast(), Steps.toast().startsWith("视频播放失败"));

        // The network reports the video watched (played by the test): the app claims the reward from the server.
        rewardVideo().rewardAdListener.onVideoRewarded(stub(AdInfo.class), rewardInfo());
        app.waitUntil("reward claimed", () -> "“观看广告”任务完成，积分将稍后赠送".equals(Steps.toast()));
        synchronized (state()) {
            List<JsonObject> rewards = state().findAll("ad_rewards", r -> State.num(r, "member_id") == 1001);
            assertEquals(1, rewards.size());
            assertEquals("23", State.str(rewards.get(0), "channel"));
            assertEquals(10, State.num(rewards.get(0), "points"));
        }
    }

    /** An open-screen ad that names no media type (neither picture nor video): the start goes on to the main screen. */
    @Test
    public void anOpenScreenAdWithoutAMediaTypeLeadsToTheMainScreen() {
        synchronized (state()) {
            JsonObject ad = new JsonObject();
            ad.addProperty("space", "open");
            ad.addProperty("status", 1);
            ad.addProperty("img_url", "https://img.invalid/ads/open.jpg");
            ad.addProperty("start_time", "2020-01-01 00:00:00");
            ad.addProperty("end_time", "");
            state().insert("ads", ad);
        }
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
    }

    /** The ad space calls for the third-party open-screen ad, which fills nothing here: the start goes on to the main screen. */
    @Test
    public void aThirdPartyOpenScreenAdLeadsToTheMainScreen() {
        synchronized (state()) {
            state().find("ad_spaces", "code", "open").addProperty("is_tripartite_ad", true);
        }
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
    }

    @Test
    public void theSignInShowsTheVideoItsAdPlaceCallsFor() {
        synchronized (state()) {
            state().find("ad_places", "label", "sign_in").addProperty("show_type", 1);
        }
        AppDriver app = EarningSteps.launchLoggedIn();
        app.tap("赚钱");
        app.waitUntil("the sign-in row", () -> EarningSteps.screenTexts(app).contains("签到0/7"));
        EarningSteps.tapOnScreen(app, "签到0/7");
        // The sign-in's ad place calls for a video first: the app says so and does not sign in yet.
        assertTrue(EarningSteps.dialogTexts().toString(), EarningSteps.dialogTexts().contains("【需观看视频后，才可完成签到】"));
        synchronized (state()) {
            assertTrue(state().findAll("sign_records", r -> State.num(r, "memberId") == 1001).isEmpty());
        }
    }

    /** The home's red envelope, shown while the coin transfer is open: 领取, with no video called for, takes it. */
    @Test
    public void theHomesRedEnvelopeIsTakenWithItsButton() {
        synchronized (state()) {
            state().find("transfer_switches", "accountType", 1).addProperty("open", 1);
            state().find("ad_places", "label", "reward_video").addProperty("status", 0);
        }
        AppDriver app = EarningSteps.launchLoggedIn();
        app.waitUntil("the red envelope", () -> envelope() != null);
        android.app.Dialog envelope = envelope();
        java.math.BigDecimal coins = new java.math.BigDecimal(State.str(wallet(), "coins"))
                .add(new java.math.BigDecimal(State.num(wallet(), "points")).movePointLeft(2));
        app.tapText(envelope.getWindow().getDecorView(), "领取");
        app.waitUntil("the envelope taken", () -> !envelope.isShowing());
        // the member's points went into his coins, a hundred points a coin
        app.waitUntil("the points turned into coins", () -> coins.compareTo(new java.math.BigDecimal(State.str(wallet(), "coins"))) == 0);
        assertEquals(0, State.num(wallet(), "points"));
    }

    private static JsonObject wallet() {
        synchronized (state()) {
            return state().find("wallets", "memberId", 1001);
        }
    }

    /** The showing dialog that offers 领取, or null. */
    private static android.app.Dialog envelope() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppDriver.find(dialog.getWindow().getDecorView(), "领取") != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The rewarded video the ad service holds (AdvertiseImpl.rewardAd's current ad). */
    private static WMRewardAd rewardVideo() {
        Object service = Router.getInstance().getService(RouterService.ADVERTISEMENT);
        Object hjReward = field(service, "rewardAd");
        Object current = field(hjReward, "curReward");
        return (WMRewardAd) field(current, "rewardVideoAd");
    }

    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static WMRewardInfo rewardInfo() {
        return (WMRewardInfo) Proxy.newProxyInstance(WMRewardInfo.class.getClassLoader(), new Class<?>[]{WMRewardInfo.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isReward":
                            return true;
                        case "getTrans_id":
                            return "trans-1";
                        case "toString":
                            return "reward";
                        default:
                            return null;
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("toString")) {
                return "ad";
            }
            Class<?> r = method.getReturnType();
            return r == boolean.class ? false : r == int.class ? 0 : r == long.class ? 0L : r == double.class ? 0.0 : null;
        });
    }
}
