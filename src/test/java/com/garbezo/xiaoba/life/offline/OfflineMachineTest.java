/*
 * Checks the vending-machine aisle page that the app opens from a scanned code. It covers the
 * aisle's goods and price, the sold-out notice for an empty aisle, the red-packet deduction offer,
 * and a payment from the member's balance. Each test starts from EarningSteps.fresh() and a
 * logged-in app, drives the screen through AppDriver, then reads the server's State to see what
 * the payment changed.
 */
package com.garbezo.xiaoba.life.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** The goods of a scanned vending-machine aisle, a sold-out aisle, and paying for the goods. */
@RunWith(LifeTestRunner.class)
public class OfflineMachineTest {

    static {
        // Reaches the shared server once when the class loads, before any @Before runs.
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        // Resets before launching, so the launch below starts from the fresh data.
        EarningSteps.fresh();
        app = EarningSteps.launchLoggedIn();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    /** Opens the aisle's page as its scanned QR code does. */
    private void scan(String aisle) {
        // The machine serial and random number are the same for every scan; only the aisle
        // changes, and A1 gives goods while A2 gives the sold-out case.
        Bundle extras = new Bundle();
        extras.putString("serial_number", "XBM0001");
        extras.putString("aisle_number", aisle);
        extras.putString("rand_num", "4821");
        app.route("xblife://offline/machine_scan_detail", extras);
    }

    @Test
    public void showsTheAislesGoodsOrThatItIsSoldOut() {
        scan("A1");
        app.waitUntil("the aisle's goods", () -> EarningSteps.screenTexts(app).contains("农夫山泉 550ml"));
        assertTrue(EarningSteps.screenTexts(app).contains("￥ 2.00"));

        scan("A2");
        // A2 shows no goods; the sold-out text arrives as a toast instead.
        app.waitUntil("the sold-out notice", () -> "该货道商品已售罄".equals(EarningSteps.toast()));
    }

    @Test
    public void theAislesGoodsArePaidFromTheBalance() {
        scan("A1");
        app.waitUntil("the aisle's goods", () -> EarningSteps.screenTexts(app).contains("农夫山泉 550ml"));
        app.tap(R.id.tv_pay);
        // The balance entry carries the seeded 1280.50, and the tap below needs that exact text.
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        State state = AppDriver.server().state();
        // Polls the wallet under the state's lock until it holds 1280.50 minus the 2.00 price,
        // which is 1278.50.
        app.waitUntil("the payment", () -> {
            synchronized (state) {
                return "1278.50".equals(State.str(state.find("wallets", "memberId", 1001), "balance"));
            }
        });
        synchronized (state) {
            JsonObject order = state.findAll("orders", o -> "micro_shop".equals(State.str(o, "type"))).get(0);
            assertEquals(1, State.num(order, "payState"));
            // After one sale, the aisle's stock must read 11.
            assertEquals(11, State.num(state.find("machine_aisles", "aisle_number", "A1"), "inventory_number"));
        }
    }

    @Test
    public void moneyGoodsOfferTheRedPacketDeduction() {
        scan("A1");
        app.waitUntil("the red packet balance", () -> EarningSteps.screenTexts(app).stream().anyMatch(s -> s.startsWith("红包可用余额")));
        assertTrue(EarningSteps.screenTexts(app).contains("红包规则"));
    }
}
