package com.garbezo.xiaoba.life.agent;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.activity.BrowserSharedPowerActivity;
import com.garbezo.xiaoba.life.mine.activity.BusinessCallCenterActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.activity.BecomeIdentityActivity;
import com.garbezo.xiaoba.life.sharedpower.activity.JoinUsActivity;
import com.garbezo.xiaoba.life.sharedpower.activity.MainActivity;
import com.garbezo.xiaoba.life.sharedpower.activity.NearbyListActivity;
import com.garbezo.xiaoba.life.sharedpower.activity.PersonalCenterActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The power-bank home (map, GIF poster, shortcuts): the stores nearby, the personal centre and becoming a partner. */
@RunWith(LifeTestRunner.class)
public class PowerHomeTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
    }

    @Test
    public void theHomeOpensTheStoresNearby() {
        app.route("xblife://shared_power/index", null);
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().contains("附近门店"));

        app.tap(R.id.ll_main_nearby_store);
        assertTrue(app.top() instanceof NearbyListActivity);
        app.waitUntil("stores listed", () -> app.texts().contains("星河湾便利店"));
    }

    @Test
    public void thePersonalCentreLeadsToBecomingAPartner() {
        app.route("xblife://shared_power/index", null);
        app.tap(R.id.ll_main_center);
        assertTrue(app.top() instanceof PersonalCenterActivity);
        // The centre shows the login number 13800000001 with its middle four digits hidden, as
        // 138****0001.
        assertTrue(app.texts().contains("138****0001"));

        app.tap("关于我们");
        assertTrue(app.top() instanceof JoinUsActivity);
        app.tap(R.id.rel_partner);
        assertTrue(app.top() instanceof BecomeIdentityActivity);
        assertTrue(app.texts().contains("成为合伙人"));
        // The operator's switch puts the entry over the poster.
        app.waitUntil("entry shown", () -> app.top().findViewById(R.id.gif_router).getVisibility() == View.VISIBLE);
        // A verified member goes on to the partner's business page.
        app.tap(R.id.gif_router);
        app.waitUntil("business page", () -> app.top() instanceof BrowserSharedPowerActivity);
        // The business page is a browser screen whose url extra ends with "business".
        assertTrue(app.top().getIntent().getStringExtra("url").endsWith("business"));
    }

    /** The personal centre's help centre is the power bank's business of the service centre, with its questions. */
    @Test
    public void theHelpCentreAnswersThePowerBanksQuestions() {
        app.route("xblife://shared_power/index", null);
        app.tap(R.id.ll_main_center);
        app.tap("帮助中心");
        // The test waits for both the screen and one question, because the questions are drawn
        // after the screen opens.
        app.waitUntil("the power bank's questions",
                () -> app.top() instanceof BusinessCallCenterActivity && app.texts().contains("怎样租借充电宝？"));
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("共享充电宝", "押金什么时候退还？",
                "问题没有解决？拨打客服热线")));
    }
}
