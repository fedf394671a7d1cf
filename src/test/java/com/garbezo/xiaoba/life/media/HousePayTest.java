/*
 * Drives the app end to end against the shared test server. Each test starts from a reset server
 * with the first launch marked as done. It opens a house screen by its route with a Bundle of
 * arguments, then checks what the screen shows and what it hands on. The payment test follows the
 * order from the house pay screen into the cashier. It then reads the server's state, under its
 * lock, to see the order paid and the wallet charged. The map and video test needs no login.
 */
package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.house.activity.HouseMapViewerActivity;
import com.garbezo.xiaoba.life.house.activity.HousePayActivity;
import com.garbezo.xiaoba.life.house.activity.HouseVideoActivity;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import cn.jzvd.JzvdStd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** House screens: paying a house order through the cashier, the house on the map, its video. */
@RunWith(LifeTestRunner.class)
public class HousePayTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Reset before each test, so a paid order or a charged wallet from an earlier test doesn't
        // carry over.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void theHouseOrderGoesToTheCashier() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // The bundle carries what the pay screen shows and passes on: the amount and the order
        // serial are checked on screen and again in the cashier's intent.
        Bundle order = new Bundle();
        order.putString("orderType", "house");
        order.putString("pay_money", "800.00");
        order.putString("order_id", "58");
        order.putString("order_sn", "HS202405200058");
        app.route("xblife://house/order_pay", order);
        assertTrue(app.top() instanceof HousePayActivity);
        assertTrue(app.texts().toString(), app.texts().contains("¥800.00"));
        assertTrue(app.texts().contains("HS202405200058"));

        // Kept before the tap, because afterwards top() is the cashier and this screen is only
        // checked for finishing.
        HousePayActivity pay = (HousePayActivity) app.top();
        app.tap("去支付");
        // The hand-over finishes the pay screen rather than leaving it under the cashier.
        assertTrue(pay.isFinishing());
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof OrderConfirmPayActivity);
        assertEquals("HS202405200058", app.top().getIntent().getStringExtra("order_sn"));
        assertEquals("800.00", app.top().getIntent().getStringExtra("pay_money"));

        // The cashier finds the house order and pays it from the balance.
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        // The balance channel is tapped only after the wait above has seen the cashier's channels;
        // its label shows the balance before paying.
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        // The payment is settled by the server asynchronously, so the checks that follow poll the
        // state instead of reading it once.
        PayPad.type("123456");
        // The state is shared with the server's thread, so every read below holds its lock.
        State state = AppDriver.server().state();
        app.waitUntil("the house order paid", () -> {
            synchronized (state) {
                // Status 2 is the value the test waits for on the paid order.
                return State.num(state.find("house_orders", "order_sn", "HS202405200058"), "status") == 2;
            }
        });
        synchronized (state) {
            // 1280.50 minus the 800.00 paid leaves 480.50; the balance is compared as a string, so
            // its two-decimal form must match too.
            assertEquals("480.50", State.str(state.find("wallets", "memberId", 1001), "balance"));
        }
    }

    @Test
    public void theHouseIsShownOnTheMapAndItsVideoIsSetUp() {
        AppDriver app = new AppDriver();
        app.launch();
        Bundle house = new Bundle();
        house.putDouble("latitude", 30.274);
        house.putDouble("longitude", 120.155);
        house.putString("house_title", "西湖花园 3室2厅");
        house.putString("house_address", "杭州市西湖区文三路100号");
        app.route("xblife://house/details/map", house);
        assertTrue(app.top() instanceof HouseMapViewerActivity);
        // A dialog may be up when the map opens; it is cancelled only when present, so the next
        // tap reaches the screen.
        if (AppDriver.dialog() != null) {
            app.tap("取消");
        }
        app.tap("导航");
        // With no map app installed under the test, navigating shows this prompt.
        assertTrue(app.texts().toString(), app.texts().contains("需要先安装高德地图或者百度地图才能进行导航"));

        // The URL points at the test server, so the player's source can be compared with exactly
        // what was routed.
        String video = AppDriver.server().baseUrl() + "media/house-58.mp4";
        Bundle args = new Bundle();
        args.putString("video_url", video);
        app.route("xblife://house/video", args);
        assertTrue(app.top() instanceof HouseVideoActivity);
        JzvdStd player = app.top().findViewById(com.garbezo.xiaoba.life.house.R.id.jz_video);
        // Reading the player's data source shows what the screen set up, without playing anything.
        assertEquals(video, String.valueOf(player.jzDataSource.getCurrentUrl()));
    }
}
