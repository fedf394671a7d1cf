package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 70: the goods of the share task. (Reporting a finished share to the server fails in the app: its callback starts
 * the request off the main thread, which the lifecycle library refuses.)
 */
@RunWith(LifeTestRunner.class)
public class ShareTaskTest {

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
    public void showsTheGoodsOfTheShareTask() {
        app.route("xblife://earning/share/goods", null);

        app.waitUntil("the task goods", () -> EarningSteps.screenTexts(app).contains("东北五常大米 5kg"));
        assertTrue(EarningSteps.screenTexts(app).containsAll(java.util.Arrays.asList("手工红糖姜茶 12袋", "积分兑换 保温杯 500ml")));
        assertTrue(EarningSteps.screenTexts(app).contains("1520人已付款"));
    }
}
