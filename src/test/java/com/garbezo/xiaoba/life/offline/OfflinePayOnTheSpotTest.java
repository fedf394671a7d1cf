/*
 * Pays a store on the spot. From the store's detail it enters an amount and pays it from the
 * balance through the pay pad. It then checks the scan order and the wallet in the server's State,
 * and finds that order in the offline order list by its order number.
 */
package com.garbezo.xiaoba.life.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Paying a store on the spot from the balance, and the offline orders' scan-order tab. */
@RunWith(LifeTestRunner.class)
public class OfflinePayOnTheSpotTest {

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
    public void paysAStoreFromTheBalance() {
        Bundle extras = new Bundle();
        extras.putInt("storeId", 101);
        app.route("xblife://offline/shop_detail", extras);
        // The follower count shows the detail has loaded before pay is tapped.
        app.waitUntil("the store detail", () -> EarningSteps.screenTexts(app).contains("收藏数 1"));
        app.tap(R.id.btn_pay);
        app.waitUntil("the store", () -> EarningSteps.screenTexts(app).contains("山城老火锅（解放碑店）"));
        app.type(R.id.ed_total_pay, "88.50");
        app.tap(R.id.tv_pay_immediately);
        // The Alipay entry marks the channel list as shown; only then is the balance entry tapped.
        app.waitUntil("pay channels", () -> app.texts().contains("支付宝支付"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        // Lets the work posted after the pay pad run, so the result screen can come up.
        app.follow();
        app.waitUntil("pay result", () -> app.texts().contains("支付成功"));

        String sn;
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject order = state.find("orders", "type", "scan_order");
            assertEquals(101, State.num(order, "shop_id"));
            assertEquals("88.50", State.str(order, "total"));
            assertEquals(1, State.num(order, "payState"));
            // 1280.50 minus the 88.50 paid leaves 1192.00.
            assertEquals("1192.00", State.str(state.find("wallets", "memberId", 1001), "balance"));
            // The order number is copied out of the lock so the list check below can look for it.
            sn = State.str(order, "order_sn");
        }

        app.route("xblife://offline/shop_order_list", null);
        app.waitUntil("the scan order", () -> EarningSteps.screenTexts(app).contains("订单编号 " + sn));
        assertTrue(EarningSteps.screenTexts(app).contains("已完成"));
    }
}
