package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.threemall.activity.MainThreeMallActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeGoodsDetailsActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The rebate mall's home: the platforms' goods from the server, below its header, open their detail. */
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
        // The goods lie below the home's header: it scrolls away as the user goes down to them.
        app.tap("三只松鼠坚果大礼包");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ThreeGoodsDetailsActivity);
        assertEquals("650011112222", app.top().getIntent().getStringExtra("goods_id"));
    }
}
