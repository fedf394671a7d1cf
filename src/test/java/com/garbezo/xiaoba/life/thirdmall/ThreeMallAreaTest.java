package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.activity.BrowserTbMainActivity;
import com.garbezo.xiaoba.life.onlineshopping.activity.TBExplainActivity;
import com.garbezo.xiaoba.life.taxi.Toasts;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.MainThreeMallActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallActivityAreaActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rebate mall home's areas: the A/B columns, the classify tabs, the brand activities and the
 * Pinduoduo red packet; and the Taobao rebate shopping's explanation leading to the Taobao web page.
 */
@RunWith(LifeTestRunner.class)
public class ThreeMallAreaTest {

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

    /** The red packet's popup while it shows. */
    static Dialog redPacket() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(R.id.find_layout) != null) {
                return d;
            }
        }
        return null;
    }

    /** The Pinduoduo red packet of the day pops up over the mall home first: the user closes it. */
    static void closeRedPacket(AppDriver app) {
        app.waitUntil("red packet", () -> redPacket() != null);
        app.tap(redPacket().getWindow().getDecorView().findViewById(R.id.close_layout));
    }

    @Test
    public void homeShowsTheAreasAndAnAreaListsItsGoods() {
        app.route("xblife://threemall/three/mall/home", null);
        assertTrue(app.top() instanceof MainThreeMallActivity);
        closeRedPacket(app);
        assertNull(redPacket());
        app.waitUntil("areas", () -> app.texts().contains("9块9包邮") && app.texts().contains("大牌半价"));
        assertTrue(app.texts().contains("零食"));
        assertTrue(app.texts().contains("天猫超市"));
        assertFalse(app.texts().contains("京东秒杀"));
        // A running activity leads to its platform's page; here the Taobao service is not to be had.
        app.tap("天猫超市");
        assertEquals("淘宝服务不可用", Toasts.latest());

        app.tap("9块9包邮");
        assertTrue(app.top() instanceof ThreeMallActivityAreaActivity);
        app.waitUntil("area goods", () -> app.texts().contains("维达抽纸 3层 24包"));
        assertFalse(app.texts().contains("三只松鼠坚果大礼包"));
    }

    @Test
    public void taobaoExplanationLeadsToTheTaobaoPage() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("url", "https://h5.m.taobao.invalid/");
        app.route("xblife://ol/taobao/explain", extras);
        assertTrue(app.top() instanceof TBExplainActivity);
        app.tap("确定");
        assertTrue(app.top() instanceof BrowserTbMainActivity);
        assertEquals("https://h5.m.taobao.invalid/", app.top().getIntent().getStringExtra("url"));
    }
}
