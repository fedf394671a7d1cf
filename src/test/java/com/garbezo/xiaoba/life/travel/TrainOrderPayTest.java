/*
 * Completes a train booking and pays it from the wallet against the in-process server. It then
 * checks the stored balance, the balance log, the order's issued status, the passenger's ticket
 * number and the detail screen. A second test checks passenger selection when an accompanying
 * child is added between ticks. Both tests read and seed the shared server State under its
 * monitor.
 */
package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.activity.TrainOrderDetailsActivity;
import com.garbezo.xiaoba.life.train.activity.TrainPaymentSucceededActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

import lifeserver.State;

/** Paying a train order from the pay screen the booking opens, and its tickets issued. */
@RunWith(LifeTestRunner.class)
public class TrainOrderPayTest {

    static {
        // Runs once at class load, before any test or @Before method.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // A fresh server gives each test the seeded wallet balance this test's labels rely on.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void paysTheBookedOrderFromTheBalance() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();
        String g1;
        synchronized (state) {
            g1 = state.find("train_schedules", "trainCode", "G1").toString();
        }
        Bundle bundle = new Bundle();
        bundle.putString("train_details", g1);
        // Tomorrow's date: now plus 86400000 ms, one day.
        bundle.putString("selected_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)));
        app.route("xblife://train/number/details", bundle);
        app.waitUntil("rates", () -> ((RecyclerView) app.top().findViewById(R.id.rc_technical_service)).getAdapter() != null);
        app.tap(R.id.tv_choose_passenger);
        app.waitUntil("passengers", () -> app.texts().contains("林小满"));
        app.tap("林小满");
        app.tap(R.id.tv_sure);
        app.tap(R.id.cb_is_agree_to_the_agreement);
        app.tap(R.id.tv_bottom_pay);
        // The notice after tapping pay is a PopupWindow, taken as the latest one Robolectric
        // recorded.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.tapText(popup.getContentView(), "我已知晓");

        app.waitUntil("pay screen", () -> app.top() instanceof OrderConfirmPayActivity);
        // The channel label shows the fresh server's balance, 1280.50.
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        String sn;
        synchronized (state) {
            sn = State.str(state.find("train_orders", "member_id", 1001), "order_sn");
        }
        // The pay screen shows the order number the server assigned to the new order.
        assertTrue(app.texts().contains("订单编号：" + sn));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        app.follow();
        app.waitUntil("pay result", () -> app.top() instanceof TrainPaymentSucceededActivity);
        synchronized (state) {
            // Paying 580.65 from 1280.50 leaves 699.85, and the balance log records the debit as
            // -580.65 against this order number.
            assertEquals("699.85", State.str(state.find("wallets", "memberId", 1001), "balance"));
            assertEquals("-580.65", State.str(state.find("balance_logs", "orderNo", sn), "amount"));
        }

        // Paid, the tickets are issued: the order shows its ticket number and offers a refund.
        app.tap(R.id.tv_to_check_order);
        app.waitUntil("the order", () -> app.top() instanceof TrainOrderDetailsActivity && app.texts().contains("退票"));
        JsonObject passenger;
        synchronized (state) {
            JsonObject order = state.find("train_orders", "order_sn", sn);
            // Once paid, the stored order has status 40 and its first passenger has a ticket
            // number.
            assertEquals(40, State.num(order, "status"));
            passenger = order.getAsJsonArray("order_passenger").get(0).getAsJsonObject();
        }
        // The ticket number is "E" followed by nine digits, for example E123456789.
        assertTrue(State.str(passenger, "ticket_no").matches("E\\d{9}"));
        assertTrue(app.texts().containsAll(java.util.List.of("票号：" + State.str(passenger, "ticket_no"),
                State.str(passenger, "cxin"))));
        // A paid order shows no pay button.
        assertFalse(AppDriver.visibleTexts(app.top()).contains("去支付"));
    }

    @Test
    public void aPassengerTickedBelowAnAccompanyingChildIsChosenToo() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();
        String g1;
        synchronized (state) {
            g1 = state.find("train_schedules", "trainCode", "G1").toString();
            // Seeds a third passenger, copied from passenger row 2 with a new name and ID number,
            // so the list has three rows.
            JsonObject third = state.byId("train_passengers", 2).deepCopy();
            // The copy's id field is removed, so it does not carry row 2's id.
            third.remove("id");
            third.addProperty("name", "林小雨");
            third.addProperty("number", "440304199212017897");
            state.insert("train_passengers", third);
        }
        Bundle bundle = new Bundle();
        bundle.putString("train_details", g1);
        bundle.putString("selected_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)));
        app.route("xblife://train/number/details", bundle);
        app.waitUntil("rates", () -> ((RecyclerView) app.top().findViewById(R.id.rc_technical_service)).getAdapter() != null);
        app.tap(R.id.tv_choose_passenger);
        app.waitUntil("passengers", () -> app.texts().contains("林小雨"));
        // The last row, then the first; a child added for the first moves the rows below it down by one.
        app.tap("林小雨");
        app.tap("林小满");
        app.tap(R.id.rl_add_accompanying_children);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The child popup lists the ticked adults; picking one inserts a child row under that
        // adult.
        app.tapText(popup.getContentView(), "林小满");
        // The tap is by text rather than position, so it must still tick the passenger whose row
        // moved down.
        app.tap("林大海");
        app.tap(R.id.tv_sure);

        // Three ticked adults plus one accompanying child make four tickets.
        assertTrue(app.texts().contains("共4张"));
        assertTrue(app.texts().contains("林大海"));
    }
}
