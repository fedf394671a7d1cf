package com.garbezo.xiaoba.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.activity.GuideActivity;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The start path: launcher, splash, the first-launch guide with its agreement, then the main screen's tabs. */
@RunWith(LifeTestRunner.class)
public class StartTest {

    static {
        AppDriver.server();
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreen() {
        // A fresh install: the launch flag that an earlier test of this JVM left in the app's cached preferences goes.
        com.blankj.utilcode.util.SPUtils.getInstance("xb_first_launch").clear();
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.top() instanceof GuideActivity);
        assertTrue(app.texts().contains("同意"));

        app.tap("同意");
        // Agreeing starts the statistics SDK, which finds its companion library and says nothing.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        // Nor that the share SDK is too old for it.
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
        app.tap("立即体验");

        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("首页", "赚钱", "线下", "购物车", "我的")));
        assertTrue(FirstLaunchUtils.isNotFirstLaunch());
        assertEquals(0, ((MainActivity) app.top()).getCurrentIndex());
    }

    @Test
    public void laterLaunchesGoStraightToTheMainScreenAndTabsSwitch() {
        FirstLaunchUtils.asNotFirstLaunch();
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.top() instanceof MainActivity);

        app.tap("我的");
        assertEquals(4, ((MainActivity) app.top()).getCurrentIndex());
    }
}
