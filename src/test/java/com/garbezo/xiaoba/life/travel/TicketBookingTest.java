/*
 * Covers two travel flows end to end against the in-process server. One books a train ticket
 * through the choose-passenger screen, pays, lists the order and cancels it. The other covers the
 * attractions home's recommendations and paging, searching scenic spots by city, and the city
 * picker when the screen behind it is recreated. Each test reads the shared server State under its
 * monitor to check what was stored. The helpers find the latest popup and deliver a picker's
 * result by hand.
 */
package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsCityPickerActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsScenicSpotDetailsActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsSearchActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsSearchResultActivity;
import com.garbezo.xiaoba.life.attractionstickets.fragment.AttractionsTicketsMainFragment;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.activity.TrainChoosePassengerListActivity;
import com.garbezo.xiaoba.life.train.activity.TrainNumberDetailsActivity;
import com.garbezo.xiaoba.life.train.activity.TrainOrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lifeserver.State;

/**
 * Booking a train ticket, the order list and cancelling; the attractions home's recommendations and
 * searching scenic spots.
 */
@RunWith(LifeTestRunner.class)
public class TicketBookingTest {

    static {
        // Runs once at class load, before any test or @Before method.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // The server reset and the cleared city_code together make every test start from the same
        // home state.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        // the attractions home remembers its last recommended city for as long as the process lives
        AttractionsTicketsMainFragment.city_code = "";
    }

    /**
     * Returns all train_orders rows of member 1001, queried while holding the State monitor.
     */
    private static List<JsonObject> trainOrders() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("train_orders", o -> State.num(o, "member_id") == 1001);
        }
    }

    @Test
    public void booksATrainTicketAndFindsItInTheOrderList() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        String g1;
        State state = AppDriver.server().state();
        synchronized (state) {
            // The G1 schedule row is passed to the detail screen as its JSON text in the
            // train_details extra.
            g1 = state.find("train_schedules", "trainCode", "G1").toString();
        }
        // Tomorrow's date: now plus 86400000 ms, which is 24 × 60 × 60 × 1000, one day.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        Bundle bundle = new Bundle();
        bundle.putString("train_details", g1);
        bundle.putString("selected_date", date);
        app.route("xblife://train/number/details", bundle);
        assertTrue(app.top() instanceof TrainNumberDetailsActivity);
        // The rates list gets its adapter only after the detail screen has loaded, so this is the
        // signal the screen is ready.
        app.waitUntil("rates", () -> ((RecyclerView) app.top().findViewById(R.id.rc_technical_service)).getAdapter() != null);

        app.tap(R.id.tv_choose_passenger);
        assertTrue(app.top() instanceof TrainChoosePassengerListActivity);
        app.waitUntil("passengers", () -> app.texts().contains("林小满"));
        app.tap("林小满");
        app.tap(R.id.tv_sure);
        assertTrue(app.top() instanceof TrainNumberDetailsActivity);
        // One passenger was ticked, so the booking summary shows one ticket.
        assertTrue(app.texts().contains("共1张"));

        app.tap(R.id.cb_is_agree_to_the_agreement);
        app.tap(R.id.tv_bottom_pay);
        // Paying opens a notice popup instead of a new screen; the order is created only after the
        // notice is acknowledged.
        tapInPopup(app, "我已知晓");
        app.waitUntil("order", () -> trainOrders().size() == 1);
        JsonObject order = trainOrders().get(0);
        // The order must carry the server-side money, the asserted status and the chosen passenger
        // as contact.
        assertEquals("580.65", State.str(order, "order_money"));
        assertEquals(15, State.num(order, "status"));
        assertEquals("林小满", State.str(order, "contact"));
        app.waitUntil("pay screen", () -> app.top() instanceof OrderConfirmPayActivity);

        app.route("xblife://train/main", null);
        app.tap("订单");
        // The order list's tab shows the pending state text once the new order has loaded.
        app.waitUntil("order list", () -> AppDriver.visibleTexts(app.top()).contains("待支付"));
        assertTrue(AppDriver.visibleTexts(app.top()).contains("G1"));

        app.tap("待支付");
        assertTrue(app.top() instanceof TrainOrderDetailsActivity);
        app.waitUntil("detail", () -> AppDriver.visibleTexts(app.top()).contains("林小满"));
        app.tap(R.id.tv_cancel_order);
        app.tap("狠心取消");
        // Cancelling through the confirm dialog must change the stored order's status to 70.
        app.waitUntil("cancelled", () -> State.num(trainOrders().get(0), "status") == 70);
    }

    @Test
    public void searchesScenicSpotsOfACityAndOpensOne() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // the home recommends the most booked spots of all cities, then a city's, the next city's on demand
        app.route("xblife://attractionstickets/main", null);
        app.waitUntil("recommendations", () -> app.texts().containsAll(List.of("「全国」人气景点，一票畅游",
                "「北京」皇城古韵，名胜云集", "上海野生动物园")));
        // Tapping the swap button loads the next city's recommendations.
        app.tap("换一批");
        app.waitUntil("the next city", () -> app.texts().contains("「上海」都市风情，亲子同游"));
        app.tap(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_choose_city);
        app.waitUntil("the cities", () -> app.texts().containsAll(List.of("北京", "上海", "杭州")));
        // Closes the city picker without picking, leaving the home's city unchanged.
        app.tap(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_cancel);

        Bundle bundle = new Bundle();
        bundle.putString("city", "北京");
        app.route("xblife://attractionstickets/search", bundle);
        assertTrue(app.top() instanceof AttractionsTicketsSearchActivity);
        app.type(com.garbezo.xiaoba.life.attractionstickets.R.id.et_search, "历史");
        app.tap(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_search);
        assertTrue(app.top() instanceof AttractionsTicketsSearchResultActivity);
        app.waitUntil("results", () -> app.texts().contains("八达岭长城"));
        assertTrue(app.texts().contains("故宫博物院"));
        // The search is scoped to the city passed in the extra, so a matching spot in another city
        // is not listed.
        assertFalse(app.texts().contains("上海野生动物园"));

        app.tap("故宫博物院");
        assertTrue(app.top() instanceof AttractionsTicketsScenicSpotDetailsActivity);
        app.waitUntil("detail", () -> AppDriver.visibleTexts(app.top()).contains("故宫成人票"));
    }

    /** The attractions home's next page of scenic spots is added below the rows shown, which stay as they are. */
    @Test
    public void aFurtherPageOfScenicSpotsIsAddedBelowTheRowsShown() {
        // Adds 20 copies of spot 10001 with scenic_id 20001 to 20020 and names numbered 1 to 20,
        // so the home list needs a second page.
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject spot = state.find("scenic_spots", "scenic_id", "10001");
            for (int i = 1; i <= 20; i++) {
                JsonObject more = spot.deepCopy();
                // The copy's id field is removed, so no copy carries the original row's id.
                more.remove("id");
                more.addProperty("scenic_id", String.valueOf(20000 + i));
                more.addProperty("scenic_name", "城中小景" + i);
                state.insert("scenic_spots", more);
            }
        }
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://attractionstickets/main", null);
        RecyclerView spots = app.top().findViewById(com.garbezo.xiaoba.life.attractionstickets.R.id.rc_attractions);
        // The first page holds 20 rows.
        app.waitUntil("the first page", () -> spots.getAdapter() != null && spots.getAdapter().getItemCount() == 20);
        // Keeps the first row's view so the test can later check it was not replaced.
        View firstRow = spots.getLayoutManager().findViewByPosition(0);

        com.scwang.smart.refresh.layout.SmartRefreshLayout list =
                app.top().findViewById(com.garbezo.xiaoba.life.attractionstickets.R.id.smartRefreshLayout);
        // Calls the refresh layout's load-more listener read from its mLoadMoreListener field,
        // rather than scrolling to the bottom.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(
                list, "mLoadMoreListener").onLoadMore(list);
        // 20 rows plus the 3 the second page brings gives 23.
        app.waitUntil("the second page", () -> spots.getAdapter().getItemCount() == 23);
        assertTrue(app.texts().contains("城中小景20"));
        // The same View object still sits at position 0, so the rows already shown were kept
        // rather than rebuilt.
        assertSame(firstRow, spots.getLayoutManager().findViewByPosition(0));
    }

    @Test
    public void aCityPickedAfterTheScreenBehindThePickerWasRecreatedIsTaken() {
        // Location permission is granted before the app launches, so the picker runs with it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("city", "北京");
        app.route("xblife://attractionstickets/search", bundle);
        // After the recreation the search runs for the picked city, so the Shanghai spot is found.
        pickAfterRecreation(app, "上海");
        app.type(com.garbezo.xiaoba.life.attractionstickets.R.id.et_search, "野生");
        app.tap(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_search);
        assertTrue(app.top() instanceof AttractionsTicketsSearchResultActivity);
        app.waitUntil("results", () -> app.texts().contains("上海野生动物园"));

        // the attractions home's city, the same way
        app.route("xblife://attractionstickets/main", null);
        app.waitUntil("recommendations", () -> app.texts().contains("换一批"));
        // The same recreation case, for the city chooser on the attractions home.
        pickAfterRecreation(app, "北京");
    }

    /** Opens the city picker, the screen behind it is recreated (the phone turned), then picks the city. */
    private static void pickAfterRecreation(AppDriver app, String city) {
        // The screen that opens the picker is captured so it can be recreated while the picker is
        // on top.
        Activity behind = app.top();
        app.tap(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_choose_city);
        Activity picker = app.top();
        assertTrue(picker instanceof AttractionsTicketsCityPickerActivity);
        app.waitUntil("the cities", () -> app.texts().contains(city));
        // Recreates the screen behind while the picker is in front, as a device rotation would.
        behind.recreate();
        app.step();
        // Picking a city sets the picker's result and closes it, leaving the new instance of the
        // screen behind on top.
        app.tap(city);
        Activity screen = app.top();
        // The top screen must be a different instance from the one captured before the recreation.
        assertNotSame(behind, screen);
        // Hands the new screen the picker's result code and result intent by hand, as the result
        // for the picker's intent.
        Shadows.shadowOf(screen).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        app.follow();
        TextView label = screen.findViewById(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_city_name);
        // The new instance must show the picked city in its label.
        assertEquals(city, label.getText().toString());
    }

    private static void tapInPopup(AppDriver app, String text) {
        // Robolectric tracks the most recently shown PopupWindow; a popup that is missing or
        // already dismissed fails the test.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            // The message describes the top screen to show where the popup was expected.
            throw new AssertionError("no popup over " + AppDriver.describe(app.top()));
        }
        app.tapText(popup.getContentView(), text);
    }
}
