/*
 * Covers an attraction ticket order from start to refund, against the in-process server. The test
 * adds a tourist, whom the server validates. It then books today's ticket from a spot's price
 * calendar and pays from the wallet balance. Finally it views the issued ticket and its QR code
 * and refunds it, checking the server rows and the wallet at each step. A second test checks that
 * a booking link for an unpriced day shows no price until a priced day is picked.
 */
package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsDetailsActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsOrderDetailsActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsQrCodeCheckActivity;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lifeserver.State;

/**
 * Adding a tourist, booking an attraction ticket for him and paying it; the ticket order, its QR code and
 * its refund.
 */
@RunWith(LifeTestRunner.class)
public class TicketOrderTest {

    static {
        // Runs once at class load, before any test or @Before method.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Returns only orders of type third-tickets for member 1001, queried while holding the State
     * monitor.
     */
    private static List<JsonObject> ticketOrders() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("orders", o -> "third-tickets".equals(State.str(o, "type"))
                    && State.num(o, "memberId") == 1001);
        }
    }

    /**
     * Reads member 1001's wallet balance as the server's string, which the pay channel label also
     * shows.
     */
    private static String balance() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return State.str(state.find("wallets", "memberId", 1001), "balance");
        }
    }

    @Test
    public void booksPaysAndRefundsATicket() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // The balance is recorded before paying so the refund can be checked to restore it
        // exactly.
        String before = balance();

        // a new tourist, checked by the server (ID card check digit)
        app.route("xblife://attractionstickets/add/tourist/information", null);
        app.type(R.id.et_account, "林晓");
        app.type(R.id.et_id_number, "110101199506120025");
        app.type(R.id.et_phone_number, "13912340000");
        app.tap("保存");
        State state = AppDriver.server().state();
        // The tourist counts as saved only once the server holds a row with that ID number, so a
        // save the server rejects would time out here.
        app.waitUntil("tourist saved", () -> {
            synchronized (state) {
                return state.find("tickets_tourists", "number", "110101199506120025") != null;
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("scenic_id", "10001");
        app.route("xblife://attractionstickets/scenic/spot/details", bundle);
        app.waitUntil("tickets", () -> AppDriver.visibleTexts(app.top()).contains("故宫成人票"));

        // buy the first ticket: the price calendar opens; today is bookable
        app.tap(R.id.tv_buy);
        app.waitUntil("calendar", () -> AppDriver.dialog() != null);
        // Today's day of the month as text, such as "7", is tapped inside the calendar dialog's
        // view tree.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        app.tapText(AppDriver.dialog().getWindow().getDecorView(), today);
        app.tap(R.id.tv_sure);
        assertTrue(app.top() instanceof AttractionsTicketsDetailsActivity);

        app.waitUntil("tourists", () -> AppDriver.visibleTexts(app.top()).contains("林晓"));
        app.tap("林晓");
        app.tap(R.id.rl_bottom_pay);
        app.waitUntil("notice read", () -> app.texts().contains("我已知晓"));
        app.tap("我已知晓");
        app.waitUntil("pay screen", () -> app.top() instanceof OrderConfirmPayActivity);
        // The order exists once the pay screen opens; it carries the ticket total, the asserted
        // status and the tourist's ID number.
        assertEquals(1, ticketOrders().size());
        JsonObject order = ticketOrders().get(0);
        assertEquals("60.00", State.str(order, "total"));
        assertEquals(10, State.num(order, "status"));
        assertEquals("林晓", State.str(order, "contact"));
        assertEquals("110101199506120025",
                State.str(order.getAsJsonArray("tourists").get(0).getAsJsonObject(), "cardNo"));

        // The balance channel's label embeds the balance read earlier, so it must match the wallet
        // exactly.
        app.tap("个人余额(" + before + "元)");
        app.tap("立即支付");
        // Enters the payment PIN on the pay pad; follow then lets the app go on to the next
        // screen.
        PayPad.type("123456");
        app.follow();
        app.waitUntil("paid", () -> State.num(ticketOrders().get(0), "payState") == 1);

        // the paid ticket is issued: in the order list, its detail and its entry QR code
        app.route("xblife://attractionstickets/order", null);
        app.tap("已出票");
        app.waitUntil("order list", () -> AppDriver.visibleTexts(app.top()).contains("故宫博物院"));
        // An issued order offers no pay button in the list.
        assertFalse(AppDriver.visibleTexts(app.top()).contains("立即支付"));
        app.tap("故宫博物院");
        assertTrue(app.top() instanceof AttractionsTicketsOrderDetailsActivity);
        app.waitUntil("detail", () -> AppDriver.visibleTexts(app.top()).contains("已出票"));
        app.tap(R.id.iv_qr_code);
        assertTrue(app.top() instanceof AttractionsTicketsQrCodeCheckActivity);
        // One ticket was bought, so the QR screen shows the first of one code.
        assertTrue(app.texts().contains("1/1"));
        app.tap(R.id.iv_close);

        app.tap(R.id.rl_change);
        app.tap("确定");
        // The refund is confirmed once the server sets after_sales_status to 40 and the detail
        // shows the success text.
        app.waitUntil("refunded", () -> State.num(ticketOrders().get(0), "after_sales_status") == 40);
        app.waitUntil("shown", () -> AppDriver.visibleTexts(app.top()).contains("退款成功"));
        // A full refund returns the wallet to the exact balance it had before payment.
        assertEquals(before, balance());
    }

    @Test
    public void aBookingLinkForADayWithoutAPriceOpensUntilAPricedDayIsPicked() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("scenic_id", "10001");
        app.route("xblife://attractionstickets/scenic/spot/details", bundle);
        app.waitUntil("tickets", () -> AppDriver.visibleTexts(app.top()).contains("故宫成人票"));
        app.tap(R.id.tv_buy);
        app.waitUntil("calendar", () -> AppDriver.dialog() != null);
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        app.tapText(AppDriver.dialog().getWindow().getDecorView(), today);
        app.tap(R.id.tv_sure);
        // This booking screen, priced for today, supplies the extras for the link below.
        Activity priced = app.top();

        // the same booking page linked for a day past the 60 days on sale: it has no price
        Calendar later = Calendar.getInstance();
        // 90 days ahead, beyond the 60 days the comment above gives as on sale.
        later.add(Calendar.DATE, 90);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(later.getTime());
        // Copies every extra of the priced booking and changes only selectedDate, so the day is
        // the only difference.
        Bundle link = new Bundle(priced.getIntent().getExtras());
        link.putString("selectedDate", day);
        app.route("xblife://attractionstickets/details", link);
        Activity booking = app.top();
        // The link opens a new booking screen and shows the requested day.
        assertNotSame(priced, booking);
        assertTrue(AppDriver.visibleTexts(booking).contains(day));
        TextView price = booking.findViewById(R.id.tv_price);
        TextView total = booking.findViewById(R.id.tv_bottom_should_pay_amount);
        // With no price for that day, the unit price is empty and the total is 0.00.
        assertEquals("", price.getText().toString());
        assertEquals("0.00", total.getText().toString());
        // Adding a ticket leaves the total at 0.00, since a count times no price yields nothing.
        app.tap(R.id.iv_add);
        assertEquals("0.00", total.getText().toString());

        // the date picker's confirm waits for a day; today then prices both tickets
        app.tap(R.id.rl_choose_date);
        // Confirming before any day is chosen keeps the picker open, so the next tap can still
        // pick today.
        app.tap(R.id.tv_sure);
        app.tapText(AppDriver.dialog().getWindow().getDecorView(), today);
        app.tap(R.id.tv_sure);
        // Today's unit price is 60.0, and after the earlier add there are two tickets, so 2 × 60.0
        // gives 120.00.
        assertEquals("60.0", price.getText().toString());
        assertEquals("120.00", total.getText().toString());
    }
}
