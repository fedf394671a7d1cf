/*
 * Pays a finished power-bank rental from the wallet. The seeded order SP202405020001 is set due
 * with its amount, and the order detail's 去支付 opens the shared pay screen. The balance channel and
 * the payment password then settle it, and the test checks both the order and the wallet.
 */
package com.garbezo.xiaoba.life.agent;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Paying a returned power-bank rental from the balance. */
@RunWith(LifeTestRunner.class)
public class PowerPayTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    private static State state() {
        return AppDriver.server().state();
    }

    @Test
    public void aDueRentalIsPaidFromTheBalance() {
        // The order object is kept outside the lock so the wait can poll its status until the
        // server sets 60 on it.
        JsonObject order;
        synchronized (state()) {
            // The station has taken the power bank back after three hours: the rental is due.
            order = state().find("power_orders", "ordersn", "SP202405020001");
            order.addProperty("status", 30);
            // A using_time of 180 is the three hours in minutes, charged 6.00, and 6.00 is the
            // pay_money the detail passes to the pay screen.
            order.addProperty("using_time", 180);
            order.addProperty("order_amount", "6.00");
        }
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("ordersn", "SP202405020001");
        app.route("xblife://shared_power/order/details", bundle);
        app.waitUntil("order detail", () -> app.texts().contains("去支付"));

        app.tap("去支付");
        app.waitUntil("pay screen", () -> app.top() instanceof OrderConfirmPayActivity);
        assertEquals("6.00", app.top().getIntent().getStringExtra("pay_money"));
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        app.waitUntil("the rental paid", () -> State.num(order, "status") == 60);
        synchronized (state()) {
            // The balance falls from the 1280.50 shown in the balance channel's label to 1280.50 −
            // 6.00 = 1274.50.
            assertEquals("1274.50", State.str(state().find("wallets", "memberId", 1001), "balance"));
        }
    }
}
