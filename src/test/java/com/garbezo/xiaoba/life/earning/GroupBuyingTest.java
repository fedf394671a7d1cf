/*
 * Covers the group-buy home of seed user 1001. The running list first shows only running
 * activities, and the 即将开始 tab lists those to come. 提醒我 and 取消提醒 add and remove an activity
 * reminder on the server. An activity opens its goods with the count bought, and a goods reminder
 * set there shows on the goods reminder screen. Reminders inserted straight into the server state
 * show on both reminder screens of the mine tab. The tests count reminders in the server state
 * under its lock and move between screens by finishing the top one and calling app.follow().
 */
package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.pintuan.activity.PinTuanMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Browsing the group-buy activities and their goods, being reminded of one to come, the reminders. */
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
        // At first only running activities show: 家电拼手气专场 appears later under 即将开始, and 夏日T恤拼团 does
        // not appear in this test at all.
        assertFalse(EarningSteps.screenTexts(app).contains("家电拼手气专场"));
        assertFalse(EarningSteps.screenTexts(app).contains("夏日T恤拼团"));

        EarningSteps.tapOnScreen(app, "即将开始");
        app.waitUntil("the activities to come", () -> EarningSteps.screenTexts(app).contains("家电拼手气专场"));

        EarningSteps.tapOnScreen(app, "提醒我");

        // The button turns to 取消提醒 once the server has stored the reminder, and reminders() then
        // finds exactly one row for member 1001 and activity 2.
        app.waitUntil("the reminder set", () -> EarningSteps.screenTexts(app).contains("取消提醒"));
        assertEquals(1, reminders());

        EarningSteps.tapOnScreen(app, "取消提醒");

        app.waitUntil("the reminder gone", () -> EarningSteps.screenTexts(app).contains("提醒我"));
        // Cancelling removes that row again and leaves none.
        assertEquals(0, reminders());
    }

    /**
     * An activity on the group-buy home opens its goods, with how many of each were bought in its groups; a goods of an
     * activity to come is reminded of, and the group-buy goods reminders list it.
     */
    @Test
    public void opensTheGoodsOfAnActivity() {
        app.route("xblife://pintuan/main/home", null);
        app.waitUntil("the running activities", () -> EarningSteps.screenTexts(app).contains("粮油年货拼团节"));

        EarningSteps.tapOnScreen(app, "粮油年货拼团节");

        // 已拼2件 is the count of this goods bought in the activity's groups, loaded from the server.
        app.waitUntil("its goods", () -> EarningSteps.screenTexts(app).contains("已拼2件"));
        assertTrue(EarningSteps.screenTexts(app).stream().anyMatch(t -> t.contains("金龙鱼 花生油 1.8L")));

        // The next tap goes to app.top(), so the goods screen is finished and app.follow() called
        // first to get back to the group-buy home.
        app.top().finish();
        app.follow();
        EarningSteps.tapOnScreen(app, "即将开始");
        app.waitUntil("the activities to come", () -> EarningSteps.screenTexts(app).contains("家电拼手气专场"));
        EarningSteps.tapOnScreen(app, "家电拼手气专场");
        app.waitUntil("its goods", () -> EarningSteps.screenTexts(app).stream().anyMatch(t -> t.contains("智能变频空调 1.5匹")));
        EarningSteps.tapOnScreen(app, "提醒我");
        app.waitUntil("the reminder set", () -> EarningSteps.screenTexts(app).contains("取消提醒"));
        State state = AppDriver.server().state();
        synchronized (state) {
            // A goods reminder is stored per member, goods and activity: here exactly one row for
            // goods 4 of activity 2 and member 1001.
            assertEquals(1, state.findAll("goods_reminders", r -> State.num(r, "memberId") == 1001
                    && State.num(r, "goodsId") == 4 && State.num(r, "activityId") == 2).size());
        }
        app.top().finish();
        app.follow();
        EarningSteps.tapOnScreen(app, "我的");
        EarningSteps.tapOnScreen(app, "拼团商品提醒");
        app.waitUntil("the reminder", () -> EarningSteps.screenTexts(app).stream().anyMatch(t -> t.contains("智能变频空调 1.5匹")));
    }

    /** The reminders stored (here from another device) show on the two reminder screens of the group-buy mine tab. */
    @Test
    public void listsTheStoredReminders() {
        // Inserted before the home opens, so the reminder screens read them on their first load:
        // activity 2, and goods 5 of activity 3.
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject activity = new JsonObject();
            activity.addProperty("memberId", 1001);
            activity.addProperty("activityId", 2);
            state.insert("activity_reminders", activity);
            JsonObject goods = new JsonObject();
            goods.addProperty("memberId", 1001);
            goods.addProperty("goodsId", 5);
            goods.addProperty("activityId", 3);
            state.insert("goods_reminders", goods);
        }
        app.route("xblife://pintuan/main/home", null);
        EarningSteps.tapOnScreen(app, "我的");

        EarningSteps.tapOnScreen(app, "拼团活动提醒");
        // Activity 2 is listed by its title 家电拼手气专场, the same activity the other tests set
        // reminders for.
        app.waitUntil("the activity", () -> EarningSteps.screenTexts(app).contains("家电拼手气专场"));
        app.top().finish();
        app.follow();
        EarningSteps.tapOnScreen(app, "拼团商品提醒");
        app.waitUntil("the goods", () -> EarningSteps.screenTexts(app).stream().anyMatch(t -> t.contains("滚筒洗衣机 10公斤")));
    }

    /**
     * Counts only the activity reminders of member 1001 for activity 2, so other rows in the table
     * don't change the result.
     */
    private static int reminders() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("activity_reminders", r -> State.num(r, "memberId") == 1001
                    && State.num(r, "activityId") == 2).size();
        }
    }
}
