/*
 * Pays an unpaid group-buy order from start to finish. A group order with order_status 1 is
 * inserted into the server state, and the my-orders route opens on its list. 去支付 leads to
 * OrderConfirmPayActivity, where the personal balance channel is chosen and the pay password is
 * typed on PayPad. The test then checks on the server that the order moved to order_status 2 and
 * that the wallet balance fell by the order amount.
 */
package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Paying an unpaid group-buy order from my group-buy orders ("去支付"). */
@RunWith(LifeTestRunner.class)
public class GroupOrderPayTest {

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
    public void paysAnUnpaidGroupOrderFromTheList() {
        // The same state object is kept for the checks at the end, where it is locked again.
        State state = AppDriver.server().state();
        synchronized (state) {
            // A group of three the member has joined but not yet paid for.
            JsonObject g = JsonParser.parseString("{\"memberId\":1001,\"ordersn\":\"PT202406010004\",\"order_id\":504,"
                    + "\"activity_id\":1,\"group_id\":104,\"goods_id\":2,\"group_type\":1,\"group_num\":3,"
                    + "\"order_status\":1,\"shop_id\":1,\"shop_name\":\"小巴优选\",\"goods_name\":\"东北五常大米 5kg\","
                    + "\"specification_name\":\"5kg装\",\"sku_image\":\"\",\"quantity\":1,\"actual_amount\":\"39.90\","
                    + "\"sku_activity_price\":\"39.90\",\"sku_origin_price\":\"59.90\",\"member_head\":[\"\"],"
                    + "\"created_at\":\"2024-06-01 10:00:00\",\"group_end_at\":\"2099-06-02 10:00:00\",\"pay_time\":\"\"}")
                    .getAsJsonObject();
            state.insert("group_orders", g);
        }
        // "待付款" of the group-buy "mine" tab opens the list on its unpaid orders.
        Bundle tab = new Bundle();
        tab.putInt("type", 1);
        app.route("xblife://pintuan/my/order", tab);
        app.waitUntil("the unpaid order", () -> EarningSteps.screenTexts(app).contains("去支付"));

        EarningSteps.tapOnScreen(app, "去支付");
        assertTrue(app.top() instanceof OrderConfirmPayActivity);
        // Pay channels load from the server; the balance channel's text carries the seed balance
        // of 1280.50.
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        // PayPad.type enters the password, and the result screen is awaited after app.follow().
        PayPad.type("123456");
        app.follow();
        app.waitUntil("pay result", () -> app.texts().contains("支付成功"));
        synchronized (state) {
            JsonObject g = state.find("group_orders", "ordersn", "PT202406010004");
            assertEquals(2, State.num(g, "order_status"));
            // 1280.50 minus the order's actual_amount of 39.90 leaves 1240.60; the balance is
            // stored as a string with two decimals.
            assertEquals("1240.60", State.str(state.find("wallets", "memberId", 1001), "balance"));
        }
    }
}
