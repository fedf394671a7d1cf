package com.garbezo.xiaoba.life.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTakingActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTaxiTakeActivity;
import com.garbezo.xiaoba.life.browser.web.CustomJsBridgeAction;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.activity.FlightChooseActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeAddressSelectActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakePickerActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.fragment.CancelOrderFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesWaitFragment;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import lifeserver.State;
import lifeserver.routes.TaxiRoutes;

/**
 * Taxi: hailing a ride between the member's saved places, following it through the driver's states to
 * paying and complaining, cancelling it and paying the cancel fee, picking a city, and the partner's H5
 * taxi.
 */
@RunWith(LifeTestRunner.class)
public class TaxiRideTest {

    static {
        AppDriver.server();
    }

    private Activity taxiScreen;

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The taxi screen is left, as the user leaves it: it no longer answers the app's taxi events. */
    @After
    public void leave() {
        if (taxiScreen != null) {
            taxiScreen.finish();
        }
    }

    private static List<JsonObject> orders() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("taxi_orders", o -> State.num(o, "member_id") == 1001);
        }
    }

    private static int points() {
        synchronized (AppDriver.server().state()) {
            return State.num(AppDriver.server().state().find("wallets", "memberId", 1001), "points");
        }
    }

    private AppDriver openTaxi() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://taketaxi/home", null);
        assertTrue(app.top() instanceof TakeTaxiActivity);
        taxiScreen = app.top();
        app.waitUntil("saved places", () -> app.texts().contains("中关村软件园"));
        return app;
    }

    /** From the taxi home: start at the saved home, go to the saved company, call the car types offered. */
    private AppDriver callARide() {
        // Location is off: the 开启定位 bar shows, and the departure row below it stays in sight.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(false);
        AppDriver app = openTaxi();
        Rect bar = new Rect();
        Rect row = new Rect();
        assertTrue(app.top().findViewById(R.id.rel_open_gps).getGlobalVisibleRect(bar));
        assertTrue(app.top().findViewById(R.id.cl_local).getGlobalVisibleRect(row));
        assertFalse(bar + " covers " + row, Rect.intersects(bar, row));
        app.tap(R.id.tv_departure_address);
        assertTrue(app.top() instanceof TakeAddressSelectActivity);
        app.tap(R.id.cv_home);
        assertTrue(app.top() instanceof TakeTaxiActivity);
        // The home screen is back once its loading is over.
        app.waitUntil("the saved places", () -> app.texts().contains("中关村软件园"));
        app.tap("中关村软件园");
        app.waitUntil("car types", () -> app.texts().contains("经济型"));
        // Both platforms' estimates of the economy type, for the 27 km between the two places.
        assertTrue(app.texts().contains("曹操出行"));
        assertTrue(app.texts().contains("首汽约车"));
        app.tap("立即呼叫");
        app.waitUntil("calling", () -> app.texts().contains("正在为您叫车"));
        return app;
    }

    /**
     * Waits with the app's clock and the wall clock going at the same pace: the trip screen polls the order every
     * 8 s and drops a poll that comes within 0.5 s (wall time) of the one before.
     */
    private static void waitPaced(AppDriver app, String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + AppDriver.describe(app.top()));
            }
            app.step();
            try {
                Thread.sleep(180);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Starts the screen's order polling again, as it does when it comes to the front, once the throttle's 0.5 s (wall
     * time) since the last poll is over, so that the first poll is not dropped.
     */
    private static void pollAgain(AppDriver app) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ((TakeTaxiActivity) app.top()).startOrderDetailHandler(true);
    }

    @Test
    public void hailsARideBetweenSavedPlaces() {
        callARide();
        List<JsonObject> orders = orders();
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(10, State.num(order, "status"));
        assertEquals("望京SOHO", State.str(order, "start_position"));
        assertEquals("中关村软件园", State.str(order, "end_address"));
        assertEquals(2, order.getAsJsonArray("list").size());
    }

    @Test
    public void followsTheDriverToTheEndOfTheTripAndComplains() {
        AppDriver app = callARide();
        AppDriver.server().state().advanceTime(TaxiRoutes.ACCEPT_MS);
        // The screen polls again as each time it comes to the front (a poll dropped by the throttle above ends the
        // polling until then).
        pollAgain(app);
        waitPaced(app, "driver coming", () -> AppDriver.visibleTexts(app.top()).contains("京B·D1234"));
        assertTrue(AppDriver.visibleTexts(app.top()).contains("张师傅"));
        if (AppDriver.dialog() != null) {
            app.tap(R.id.tv_i_see);
        }

        AppDriver.server().state().advanceTime(3 * 3600_000L);
        pollAgain(app);
        waitPaced(app, "trip ended", () -> AppDriver.visibleTexts(app.top()).contains("去支付"));
        assertTrue(app.texts().contains("68.00"));
        assertEquals(40, State.num(orders().get(0), "status"));

        // The fare is paid on the app's pay screen.
        app.tap("去支付");
        assertTrue(app.top() instanceof OrderConfirmPayActivity);
        assertEquals("68.00", app.top().getIntent().getStringExtra("pay_money"));
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        app.waitUntil("the fare paid", () -> State.num(orders().get(0), "pay_status") == 1);
        assertEquals(50, State.num(orders().get(0), "status"));
        synchronized (AppDriver.server().state()) {
            assertEquals("1212.50", State.str(AppDriver.server().state().find("wallets", "memberId", 1001), "balance"));
        }

        // The paid trip gives a point a yuan, which the member claims on the trip screen.
        app.follow();
        app.tap("查看订单");
        waitPaced(app, "the paid trip", () -> AppDriver.visibleTexts(app.top()).contains("点击领取积分"));
        assertTrue(AppDriver.visibleTexts(app.top()).contains("赠68.00积分"));
        int points = points();
        app.tap("点击领取积分");
        assertTrue(app.texts().contains("积分已领取"));
        assertEquals(points + 68, points());
        assertEquals(2, State.num(orders().get(0), "return_credits_status"));

        // The member complains about the driver (a trip under complaint gives no points, so they were claimed first).
        app.tap("投诉");
        app.tap("司机态度差");
        app.tap(R.id.tv_sure);
        assertEquals("司机态度差", State.str(orders().get(0), "complaint_reason"));
        assertTrue(app.texts().contains("已投诉"));
    }

    /**
     * A trip the member paid earlier, opened from her trips: its screen is recreated (the phone turned) and shows the
     * trip again (Mend DriverPaySuccessFragment.java).
     */
    @Test
    public void aPaidTripStaysShownWhenItsScreenIsRecreated() {
        State state = AppDriver.server().state();
        JsonObject trip = new JsonObject();
        synchronized (state) {
            trip.addProperty("member_id", 1001);
            trip.addProperty("taxis_order_sn", "TX20240601001");
            trip.addProperty("order_sn", "TX20240601001");
            trip.addProperty("status", 50);
            trip.addProperty("pay_status", 1);
            trip.addProperty("type", 1);
            trip.addProperty("start_position", "望京SOHO");
            trip.addProperty("end_address", "中关村软件园");
            trip.addProperty("expect_start_latitude", 39.9966);
            trip.addProperty("expect_start_longitude", 116.4806);
            trip.addProperty("expect_end_latitude", 40.0434);
            trip.addProperty("expect_end_longitude", 116.2891);
            trip.addProperty("called_ms", state.now());
            trip.addProperty("driver_id", 1);
            trip.addProperty("car_type_name", "经济型");
            trip.addProperty("platform_short_name", "caocao");
            trip.addProperty("platform_name", "曹操出行");
            trip.addProperty("pay_money", 68);
            trip.addProperty("finish_time", state.nowText());
            trip.addProperty("is_complain", 1);
            trip.addProperty("complaint_status", -1);
            trip.addProperty("is_read", "0");
            trip.add("list", new JsonArray());
            state.insert("taxi_orders", trip);
        }
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle extras = new Bundle();
        extras.putString("taxis_order_sn", "TX20240601001");
        app.route("xblife://taketaxi/detail", extras);
        taxiScreen = app.top();
        app.waitUntil("the paid trip", () -> AppDriver.visibleTexts(app.top()).contains("赠68.00积分"));

        taxiScreen.recreate();
        app.step();
        taxiScreen = app.top();
        app.waitUntil("the paid trip again", () -> AppDriver.visibleTexts(app.top()).contains("赠68.00积分"));
        assertTrue(AppDriver.visibleTexts(app.top()).contains("京B·D1234"));
    }

    @Test
    public void cancelsFreeWhileTheDriverComesAndForAFeeOnceHeWaitsWhichIsPaid() {
        AppDriver app = callARide();
        AppDriver.server().state().advanceTime(TaxiRoutes.ACCEPT_MS);
        pollAgain(app);
        waitPaced(app, "driver coming", () -> AppDriver.visibleTexts(app.top()).contains("京B·D1234"));
        if (AppDriver.dialog() != null) {
            app.tap(R.id.tv_i_see);
        }
        // The cancel page is told whether cancelling costs a fee.
        app.tap("取消订单");
        assertTrue(app.top() instanceof BrowserTaxiTakeActivity);
        assertTrue(app.top().getIntent().getStringExtra("url").contains("is_need_cancel_fee=0"));
        app.top().finish();

        // More than two minutes after taking the order the driver (two minutes away) waits at the start: cancelling
        // costs a fee now.
        State state = AppDriver.server().state();
        state.advanceTime(orders().get(0).get("called_ms").getAsLong() + TaxiRoutes.ACCEPT_MS + 140_000 - state.now());
        pollAgain(app);
        waitPaced(app, "driver waiting",
                () -> ((TakeTaxiActivity) app.top()).mCurrentFragment instanceof DriverStatuesWaitFragment);
        app.tap("取消订单");
        String url = app.top().getIntent().getStringExtra("url");
        assertTrue(url, url.contains("is_need_cancel_fee=1"));
        String sn = State.str(orders().get(0), "taxis_order_sn");
        new CustomJsBridgeAction((FragmentActivity) app.top()).taxiToCanelOrder(
                "{\"taxis_order_sn\":\"" + sn + "\",\"cancel_code\":1,\"cancel_reason\":\"司机迟到\"}");
        app.follow();
        assertEquals(80, State.num(orders().get(0), "status"));
        app.waitUntil("the fee", () -> app.texts().contains("5.00元"));
        assertTrue(app.texts().contains("京B·D1234张师傅"));

        // The fee is paid on the app's pay screen, from the balance.
        app.tap("去支付");
        assertTrue(app.top() instanceof OrderConfirmPayActivity);
        assertEquals("5.00", app.top().getIntent().getStringExtra("pay_money"));
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        app.waitUntil("the fee paid", () -> State.num(orders().get(0), "pay_status") == 1);
        assertEquals(80, State.num(orders().get(0), "status"));
        synchronized (state) {
            assertEquals("1275.50", State.str(state.find("wallets", "memberId", 1001), "balance"));
            assertEquals("-5.00", State.str(state.find("balance_logs", "orderNo", sn), "amount"));
        }
    }

    @Test
    public void cancelsWhileCalling() {
        AppDriver app = callARide();
        app.tap("取消叫车");
        app.tap("确认取消");
        assertTrue(app.top() instanceof BrowserTaxiTakeActivity);
        // The reasons page is a web page; its script hands the reason picked to the app's bridge.
        String sn = State.str(orders().get(0), "taxis_order_sn");
        new CustomJsBridgeAction((FragmentActivity) app.top()).taxiToCanelOrder(
                "{\"taxis_order_sn\":\"" + sn + "\",\"cancel_code\":2,\"cancel_reason\":\"行程有变\"}");
        app.follow();
        assertTrue(app.top() instanceof TakeTaxiActivity);
        assertTrue(((TakeTaxiActivity) app.top()).mCurrentFragment instanceof CancelOrderFragment);
        // A free cancel shows no fee to pay.
        assertFalse(AppDriver.visibleTexts(app.top()).contains("去支付"));
        assertEquals(70, State.num(orders().get(0), "status"));
        assertEquals("行程有变", State.str(orders().get(0), "cancel_reason"));
    }

    /** An airport pick-up: the flight by its number, the saved company as the destination, no delay picked. */
    @Test
    public void picksUpAtTheAirportAfterTheDefaultDelay() {
        AppDriver app = openTaxi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.tap("接送机");
        app.tap("输入航班号，司机按航班到达时间接机");
        assertTrue(app.top() instanceof FlightChooseActivity);
        app.type(R.id.et_flight_num1, "CA1858");
        app.tap("搜索");
        // The date dialog opens on today; the one flight of that number is taken.
        app.tap("确定");
        assertTrue(app.top() instanceof TakeTaxiActivity);
        app.tap("您要去哪儿");
        app.tap(R.id.cv_company);
        app.waitUntil("car types", () -> app.texts().contains("落地后20分钟用车"));
    }

    /** A tap on the flight number's row, beside its field, puts the cursor in that field (Mend FlightChooseActivity.java). */
    @Test
    public void theFlightNumberRowFocusesItsField() {
        AppDriver app = openTaxi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.tap("接送机");
        app.tap("输入航班号，司机按航班到达时间接机");
        assertTrue(app.top() instanceof FlightChooseActivity);
        app.tap(R.id.flight_num_layout1);
        assertTrue(app.top().findViewById(R.id.et_flight_num1).hasFocus());
    }

    @Test
    public void picksTheCityToLookForPlacesIn() {
        AppDriver app = openTaxi();
        app.tap(R.id.tv_departure_address);
        app.tap(R.id.tv_location_title);
        Activity picker = app.top();
        assertTrue(picker instanceof TakePickerActivity);
        // A hot city is a cell of the grid.
        app.tap("上海");
        // The picker answers the address screen, as the system hands a result back.
        Activity addresses = app.top();
        assertTrue(addresses instanceof TakeAddressSelectActivity);
        ReflectionHelpers.callInstanceMethod(addresses, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 6),
                ReflectionHelpers.ClassParameter.from(int.class, shadowOf(picker).getResultCode()),
                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(picker).getResultIntent()));
        app.follow();
        assertTrue(app.texts().contains("上海"));
    }

    @Test
    public void aLinkOpensThePartnersTaxiPageSignedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // A notification's link to the H5 taxi, handed to the main screen.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        link.putExtra("href", "xblife://browser/index/taking_taxi");
        app.open(link);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BrowserTakingActivity);
        String url = app.top().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("https://m.caocao.invalid/taxi?channel=xbsh&uid=1001&sign="));
    }
}
