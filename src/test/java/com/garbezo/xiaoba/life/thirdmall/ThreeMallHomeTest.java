package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.threemall.activity.MainThreeMallActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The rebate mall's home (job 109): the platforms' goods from the server. */
@RunWith(LifeTestRunner.class)
public class ThreeMallHomeTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void homeShowsTheGoods() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://threemall/three/mall/home", null);
        ThreeMallAreaTest.closeRedPacket(app);
        assertTrue(app.top() instanceof MainThreeMallActivity);
        app.waitUntil("goods", () -> app.texts().contains("三只松鼠坚果大礼包"));
    }
}
