package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.pintuan.activity.PinTuanMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Jobs 72 and 73: browsing the group-buy activities, and being reminded of one to come. */
@RunWith(LifeTestRunner.class)
public class GroupBuyingTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        EarningSteps.fresh();
        app = EarningSteps.launchLoggedIn();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    @Test
    public void browsesRunningActivitiesAndSetsAReminderForOneToCome() {
        app.route("xblife://pintuan/main/home", null);
        assertTrue(app.top() instanceof PinTuanMainActivity);
        app.waitUntil("the running activities", () -> EarningSteps.screenTexts(app).contains("粮油年货拼团节"));
        assertFalse(EarningSteps.screenTexts(app).contains("家电拼手气专场"));
        assertFalse(EarningSteps.screenTexts(app).contains("夏日T恤拼团"));

        EarningSteps.tapOnScreen(app, "即将开始");
        app.waitUntil("the activities to come", () -> EarningSteps.screenTexts(app).contains("家电拼手气专场"));

        EarningSteps.tapOnScreen(app, "提醒我");

        app.waitUntil("the reminder set", () -> EarningSteps.screenTexts(app).contains("取消提醒"));
        assertEquals(1, reminders());

        EarningSteps.tapOnScreen(app, "取消提醒");

        app.waitUntil("the reminder gone", () -> EarningSteps.screenTexts(app).contains("提醒我"));
        assertEquals(0, reminders());
    }

    private static int reminders() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("activity_reminders", r -> State.num(r, "memberId") == 1001
                    && State.num(r, "activityId") == 2).size();
        }
    }
}
