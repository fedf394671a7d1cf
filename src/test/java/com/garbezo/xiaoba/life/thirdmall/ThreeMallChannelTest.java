/*
 * Checks the rebate mall home's platform channels once the red packet over the home is closed. A
 * closed channel only shows a notice and leaves the home on top. An open channel starts its own
 * platform screen, which loads its classifies and its recommended goods.
 */
package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.MainThreeMallActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallDYActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallJDActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The rebate mall's platform channels: an open channel opens its platform page with its classifies and its
 * recommended goods, a closed one does not.
 */
@RunWith(LifeTestRunner.class)
public class ThreeMallChannelTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void openChannelsOpenTheirPlatform() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://threemall/three/mall/home", null);
        ThreeMallAreaTest.closeRedPacket(app);
        app.waitUntil("channels", () -> app.texts().contains("唯品会"));

        app.tap("唯品会");
        // 唯品会 is closed: its dialog says the entry is closed, and confirming it keeps the home on
        // top.
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("当前入口已关闭"));
        app.tap(R.id.tv_confirm_button);
        assertTrue(app.top() instanceof MainThreeMallActivity);

        app.tap("京东");
        app.waitUntil("jd channel", () -> app.top() instanceof ThreeMallJDActivity);
        // The JD screen lists JD's recommended goods and its classify 数码家电, but no Taobao goods.
        app.waitUntil("jd's recommended goods", () -> app.texts().contains("小米充电宝 20000mAh"));
        assertTrue(app.texts().contains("数码家电"));
        assertFalse(app.texts().contains("三只松鼠坚果大礼包"));
        // Finishing the JD screen brings the home back on top, so 抖音 can be tapped there next.
        app.top().finish();

        app.tap("抖音");
        app.waitUntil("douyin channel", () -> app.top() instanceof ThreeMallDYActivity);
        app.waitUntil("douyin's recommended goods", () -> app.texts().contains("蓝莓果干 200g"));
    }
}
