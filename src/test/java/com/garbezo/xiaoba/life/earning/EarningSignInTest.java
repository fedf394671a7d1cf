/*
 * Drives the earning tab of the main screen with seed user 1001 logged in and checks the daily
 * sign-in against the server state. A first sign-in shows a dialog, adds 5 points (3560 to 3565)
 * and moves the row from 签到0/7 to 签到1/7. If a sign-in record for today is already stored, the
 * server refuses with a toast and the points stay the same. Each test starts from the seed through
 * EarningSteps.fresh() and closes its screens afterwards. points() reads the wallet straight from
 * the server state while holding its lock.
 */
package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Date;

import lifeserver.State;

/** The earning tab of the main screen, and signing in once a day for points. */
@RunWith(LifeTestRunner.class)
public class EarningSignInTest {

    static {
        AppDriver.server();
    }

    /**
     * Set by openEarningTab so that leave() can close the screens this test opened.
     */
    private AppDriver app;

    @Before
    public void fresh() {
        EarningSteps.fresh();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    /** Logs the seed user in and opens the earning tab of the main screen. */
    private AppDriver openEarningTab() {
        app = EarningSteps.launchLoggedIn();
        app.tap("赚钱");
        app.waitUntil("the sign-in row", () -> EarningSteps.screenTexts(app).contains("签到0/7"));
        return app;
    }

    static int points() {
        State state = AppDriver.server().state();
        // The server state object serves as the lock; every read and insert in these tests holds
        // it so they don't overlap the server's own writes.
        synchronized (state) {
            return State.num(state.find("wallets", "memberId", 1001), "points");
        }
    }

    @Test
    public void signingInOnceADayRaisesThePoints() {
        openEarningTab();
        assertTrue(EarningSteps.screenTexts(app).contains("可用积分 3560"));
        assertTrue(EarningSteps.screenTexts(app).contains("邀请好友"));
        app.waitUntil("the recommended goods", () -> EarningSteps.screenTexts(app).contains("手工红糖姜茶 12袋"));

        EarningSteps.tapOnScreen(app, "签到0/7");

        assertTrue(EarningSteps.dialogTexts().contains("签到成功"));
        assertTrue(EarningSteps.dialogTexts().contains("还差6天就能得到30积分啦"));
        // The 3560 seed points plus 5 for the first day give 3565; this is checked on the server
        // before the screen refreshes.
        assertEquals(3565, points());
        EarningSteps.tapInDialog(app, "我知道了");
        app.waitUntil("the new points", () -> EarningSteps.screenTexts(app).contains("可用积分 3565"));
        assertTrue(EarningSteps.screenTexts(app).contains("签到1/7"));
        assertTrue(!EarningSteps.screenTexts(app).contains("签到0/7"));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        openEarningTab();
        // Signed in meanwhile on another device.
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject record = new JsonObject();
            record.addProperty("memberId", 1001);
            // The date comes from the server clock state.now() in yyyy-MM-dd form, so the record
            // counts as today for the server whatever the real date is.
            record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(state.now())));
            state.insert("sign_records", record);
        }

        EarningSteps.tapOnScreen(app, "签到0/7");

        assertEquals("今日已签到，明天再来吧", EarningSteps.toast());
        // Still the seed value of 3560: the refused sign-in added nothing.
        assertEquals(3560, points());
    }
}
