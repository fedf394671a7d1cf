/*
 * Checks two travel flows as member 1002: the scenic-spot footprint list and its count of places
 * been to, and refunding a train ticket with an uploaded photo. logInAs1002 first edits that
 * member's stored record and then logs in by password. Before logging in, the refund test edits
 * the seeded train order in the shared state so its departure is tomorrow. It keeps a reference to
 * that order and reads the server's changes to passenger status and the refund list from it, and
 * reads the wallet balance from the state.
 */
package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.train.activity.TrainRefundDetailActivity;
import com.google.gson.JsonObject;

import org.github.jimu.msg.EventManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import lifeserver.State;

/** Footprints and places been to; the train tickets to travel on and refunding one. */
@RunWith(LifeTestRunner.class)
public class TravelHistoryTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Each call fetches the state again from AppDriver.server().
     */
    private static State state() {
        return AppDriver.server().state();
    }

    /** Logs in as 周一帆 (1002), whose account then asks for no device check (as 1001's). */
    private static AppDriver logInAs1002() {
        // Edits the record before the app logs in, so the server's login check runs without the
        // field.
        synchronized (state()) {
            state().userById(1002).remove("device_check");
        }
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000002", "pass2024");
        return app;
    }

    @Test
    public void footprintsListClearsAndPlacesBeenToCount() {
        AppDriver app = logInAs1002();
        Bundle bundle = new Bundle();
        bundle.putString("scenic_id", "10001");
        app.route("xblife://attractionstickets/scenic/spot/details", bundle);
        // Waits for the detail's title text, so the detail request has returned before the test
        // moves on to the footprint list.
        app.waitUntil("detail", () -> AppDriver.visibleTexts(app.top()).contains("故宫博物院"));

        app.route("xblife://attractionstickets/footprint", null);
        app.waitUntil("footprints", () -> AppDriver.visibleTexts(app.top()).contains("故宫博物院"));
        // tv_operate starts clearing and 确认 confirms it. The wait then checks the server for
        // 1002's footprint rows, not the screen.
        app.tap(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_operate);
        app.tap("确认");
        app.waitUntil("cleared", () -> {
            synchronized (state()) {
                return state().findAll("tickets_footprints", f -> State.num(f, "member_id") == 1002).isEmpty();
            }
        });

        // the seeded ticket of 八达岭长城 (its day is past) makes one place been to
        app.route("xblife://attractionstickets/have/been/to", null);
        // tv_size shows the count as text; the wait polls it until it reads 1.
        app.waitUntil("been to", () -> "1".equals(((android.widget.TextView) app.top()
                .findViewById(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_size)).getText().toString()));
    }

    @Test
    public void refundsOneTrainTicketWithAPhoto() throws Exception {
        // Tomorrow's date in yyyy-MM-dd, taken as now plus 86400000 ms (24 hours), so the ticket
        // is still one to travel on.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        JsonObject order;
        synchronized (state()) {
            // The test keeps this reference and, after the app's requests, reads the refund array
            // and passenger status from it.
            order = state().find("train_orders", "member_id", 1002);
            // Departure time, train date and arrival date all move to tomorrow, so the order's
            // dates agree with one another.
            order.addProperty("depart_time", tomorrow + " 07:00:00");
            order.getAsJsonObject("order_car").addProperty("train_date", tomorrow);
            order.getAsJsonObject("order_car").addProperty("arrival_date", tomorrow);
            // the order was paid from the balance (35.00 left), as the pay logs it
            JsonObject log = new JsonObject();
            log.addProperty("id", state().nextId("balance_logs"));
            log.addProperty("memberId", 1002);
            // The amount is negative for the payment, and orderNo ties the entry to this order's
            // order_sn.
            log.addProperty("amount", "-580.65");
            log.addProperty("type", "13");
            log.addProperty("orderNo", State.str(order, "order_sn"));
            state().insert("balance_logs", log);
        }
        AppDriver app = logInAs1002();
        // the ticket is among those to travel on
        app.route("xblife://train/ticket/for/travel", null);
        // The travel list must show the train, the passenger name masked with * and the coach and
        // seat text.
        app.waitUntil("the trip", () -> app.texts().containsAll(java.util.List.of("G1", "*一帆", "05车12F号")));
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", State.str(order, "order_sn"));
        app.route("xblife://train/order/details", bundle);
        app.waitUntil("detail", () -> AppDriver.visibleTexts(app.top()).contains("周一帆"));

        // 退票 starts the refund and 确认退票 confirms it; the refund then asks for a photo.
        app.tap("退票");
        app.tap("确认退票");
        // the photo picker is a device screen: hand over a picked photo as it does
        File photo = File.createTempFile("id-card", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Posts the ImagesUploadEvent the picker posts, carrying the file's path; app.follow()
        // then lets the app handle it.
        EventManager.getInstance().postEvent(new ImagesUploadEvent(142, photo.getPath()));
        app.follow();
        // The refund is processed asynchronously, so the test polls the order's refund array under
        // the lock until it holds one entry.
        app.waitUntil("refunded", () -> {
            synchronized (state()) {
                return order.getAsJsonArray("refund").size() == 1;
            }
        });
        JsonObject refund = order.getAsJsonArray("refund").get(0).getAsJsonObject();
        // The refunded passenger's after_sales_status must read 40.
        assertEquals(40, State.num(order.getAsJsonArray("order_passenger").get(0).getAsJsonObject(),
                "after_sales_status"));
        // The wallet must hold the 35.00 left after paying plus refund_money. A refund of 500.00,
        // for example, would leave 535.00; the doubles are compared within 0.001.
        assertEquals(new BigDecimal("35.00").add(new BigDecimal(State.str(refund, "refund_money"))).doubleValue(),
                Double.parseDouble(State.str(state().find("wallets", "memberId", 1002), "balance")), 0.001);

        app.waitUntil("shown", () -> AppDriver.visibleTexts(app.top()).contains("退款成功"));
        app.tap("退款成功");
        assertTrue(app.top() instanceof TrainRefundDetailActivity);
        // The amount is built with Double's string form, so a refund of 500 is looked for as
        // ¥500.0, not ¥500.00.
        app.waitUntil("refund detail", () -> AppDriver.visibleTexts(app.top())
                .contains("¥" + refund.get("refund_money").getAsDouble()));
        // refunded, it is no longer one to travel on
        app.route("xblife://train/ticket/for/travel", null);
        app.waitUntil("no trip", () -> app.texts().contains("您还没有相关订单"));
    }
}
