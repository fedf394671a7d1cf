/*
 * Tests the utility-payment flow. It adds an account through the form and pays its bill from the
 * balance with the pay password. It also reads the paid order and a refund's details, edits and
 * deletes an account, and opens a refund record that has no coin amount. Each test logs in and
 * opens the utilities home through openHome(), then mixes screen taps with checks on the server
 * State read under its lock. waitUntil polls for asynchronous results, either a screen condition
 * or a server record, before asserting. The helpers entry, scrollTo and shownList reach views that
 * matching by text alone cannot.
 */
package com.garbezo.xiaoba.life.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.payment.activity.LivingPaymentRefundDetailsActivity;
import com.garbezo.xiaoba.life.payment.activity.PayWaterChargesActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentOrderDetailsActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentOrderPaySuccessActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/**
 * A water account added in the member's city, its bill paid from the balance, the order's detail;
 * the accounts managed from the utilities home.
 */
@RunWith(LifeTestRunner.class)
public class UtilityBillTest {
    static {
        // Called once when the class loads, before the first fresh() runs.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The member's utilities home, its first-visit guide skipped. */
    private static AppDriver openHome() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://livingpayment/living/payment/home", null);
        // The guide is skipped only when a dialog is showing with the skip text, so openHome works
        // whether or not the guide appears.
        if (AppDriver.dialog() != null && app.texts().contains("跳过")) {
            app.tap("跳过");
        }
        return app;
    }

    @Test
    public void addAWaterAccountAndPayItsBill() {
        AppDriver app = openHome();
        // the water entry, first of the home's row
        app.tap(entry(app, 0));
        // The form lists the companies of the member's city (杭州 by default).
        app.tap(R.id.tv_unit_name);
        // Confirming the picker at once keeps its current choice; the server check below proves
        // that choice was this company.
        assertTrue(app.texts().toString(), app.texts().contains("杭州水务集团"));
        app.tap(R.id.tv_ok);
        app.type(R.id.et_door_number, "3300112233");
        app.type(R.id.et_door_name, "林小满");
        // The group picker is confirmed the same way, keeping its current choice.
        app.tap(R.id.tv_choose_group);
        app.tap(R.id.tv_ok);
        app.tap(R.id.iv_agree);
        app.tap(R.id.tv_next_step);

        State state = AppDriver.server().state();
        // Declared outside the synchronized block because the waiting lambda and the later lookups
        // need the new account's id.
        JsonObject unit;
        synchronized (state) {
            // The new account is looked up by the typed number; memberId 1001 shows it was added
            // for the logged-in member.
            unit = state.find("utility_units", "number", "3300112233");
            assertNotNull("the account is added", unit);
            assertEquals(1001, State.num(unit, "memberId"));
            assertEquals("杭州水务集团", State.str(unit, "unit"));
        }
        // Added, the bill of the new account opens: nothing owed, the amounts to pay in.
        app.waitUntil("the bill", () -> app.top() instanceof PayWaterChargesActivity && app.texts().contains("缴纳水费"));
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("杭州水务集团", "3300112233", "未查询到欠费")));
        assertTrue(app.texts().toString(), app.texts().contains("50.00元"));

        // Paying the first amount (50) from the balance.
        app.tap(R.id.tv_to_pay);
        app.waitUntil("pay channels", () -> app.texts().contains("支付宝支付"));
        // The balance channel is chosen by its exact label, which carries the balance 1280.50;
        // paying 50 leaves 1230.50, which the balance assertion below expects.
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        // The six digits are tapped on the pay-password popup's keypad.
        PayPad.type("123456");
        // The payment completes asynchronously, so the test polls under the lock until the
        // account's order reaches status 20.
        app.waitUntil("the payment", () -> {
            synchronized (state) {
                JsonObject order = state.find("utility_orders", "unitId", State.str(unit, "id"));
                return order != null && State.num(order, "status") == 20;
            }
        });
        app.follow();
        synchronized (state) {
            assertEquals("50.00", State.str(state.find("utility_orders", "unitId", State.str(unit, "id")),
                    "recharge_amount"));
            // 1280.50 − 50.00 = 1230.50: the bill amount left the balance exactly once.
            assertEquals("1230.50", State.str(state.find("wallets", "memberId", 1001), "balance"));
        }
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof PaymentOrderPaySuccessActivity);
        // The success screen prints the amount as 50.0, not 50.00, so that exact text is expected.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("缴费成功", "50.0")));

        // The paid order opens from the order list (the home's last entry, beside the three bills); a refunded
        // one shows its refund details.
        app.route("xblife://livingpayment/living/payment/home", null);
        app.tap(entry(app, 3));
        app.tap("50.00");
        app.waitUntil("the order", () -> app.top() instanceof PaymentOrderDetailsActivity && app.texts().contains("充值中"));
        String sn;
        synchronized (state) {
            // The order number is taken from the server because the test does not know it
            // beforehand; the detail screen must then show it.
            sn = State.str(state.find("utility_orders", "unitId", State.str(unit, "id")), "order_sn");
        }
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of(sn, "林小满", "杭州水务集团", "水费")));
        app.route("xblife://livingpayment/living/pay/order", null);
        // The refunded 30.00 order may lie below the visible rows, so the list is scrolled until
        // its amount shows before it is tapped.
        scrollTo(app, "30.00");
        app.tap("30.00");
        app.waitUntil("the refunded order", () -> app.texts().contains("已退款"));
        app.tap("退款详情");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LivingPaymentRefundDetailsActivity);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("退款成功", "30.00元")));
    }

    @Test
    public void manageScreenEditsAndDeletesAnAccount() {
        AppDriver app = openHome();
        // The seeded account 3100258866 is the record with id "1", as the edit and delete checks
        // below show.
        app.tap(R.id.tv_payment_manage);
        app.waitUntil("the accounts by group", () -> app.texts().containsAll(
                java.util.List.of("我家", "户主：林小满", "缴费户号：3100258866")));

        app.tap(R.id.iv_edit);
        app.waitUntil("the account's form", () -> app.texts().contains("3100258866"));
        // Only the holder's name changes; the server record with id "1" must then carry the new
        // name.
        app.type(R.id.et_door_name, "林大海");
        app.tap(R.id.tv_next_step);
        State state = AppDriver.server().state();
        app.waitUntil("updated", () -> {
            synchronized (state) {
                return "林大海".equals(State.str(state.find("utility_units", "id", "1"), "name"));
            }
        });
        // a water account pays no power grid; what the form doesn't send (province, address) stays
        synchronized (state) {
            JsonObject edited = state.find("utility_units", "id", "1");
            assertEquals(0, State.num(edited, "unit_type"));
            assertEquals("广东省", State.str(edited, "province"));
            assertEquals("天河区体育西路1号", State.str(edited, "address"));
        }

        app.waitUntil("back on the accounts", () -> app.texts().contains("户主：林大海"));
        // Deleting asks for confirmation, and the account counts as gone once the server no longer
        // finds id "1".
        app.tap(R.id.iv_delete);
        app.tap("确定");
        app.waitUntil("deleted", () -> {
            synchronized (state) {
                return state.find("utility_units", "id", "1") == null;
            }
        });
    }

    @Test
    public void refundDetailsOfARefundWithoutCoins() {
        // The refunded order's refund carries no coin amount.
        State state = AppDriver.server().state();
        synchronized (state) {
            // Strips refund_coin from the first after-sale record of order 3 before the app
            // starts, so the screens must load the refund without it.
            state.find("utility_orders", "id", 3).getAsJsonArray("after").get(0).getAsJsonObject().remove("refund_coin");
        }
        AppDriver app = openHome();
        app.route("xblife://livingpayment/living/pay/order", null);
        scrollTo(app, "30.00");
        app.tap("30.00");
        app.waitUntil("the refunded order", () -> app.texts().contains("已退款"));
        app.tap("退款详情");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LivingPaymentRefundDetailsActivity);
        // The same expectations as the paid-bill test: a missing coin amount must not change the
        // success text or the 30.00 amount.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("退款成功", "30.00元")));
    }

    /** The utilities home's entry at this place of its row (water, electricity, gas, the records), as the window shows it. */
    private static android.view.View entry(AppDriver app, int position) {
        // The layout manager returns null for a position that is not laid out, so the assert fails
        // naming the position instead of a later NullPointerException.
        RecyclerView nav = app.top().findViewById(R.id.nav_recyclerView);
        android.view.View entry = nav.getLayoutManager().findViewByPosition(position);
        assertNotNull("entry " + position + " is not in the window", entry);
        return entry;
    }

    /** Swipes the list of the screen up, half a screen at a time, until it shows the words (or ends). */
    private static void scrollTo(AppDriver app, String words) {
        // At most 20 swipes, and it stops as soon as the words are on screen.
        for (int i = 0; i < 20 && AppDriver.find(app.screen(), words) == null; i++) {
            RecyclerView list = shownList(app.screen());
            // With no shown list, or one already at its bottom, the search ends quietly; the
            // caller's following tap then fails if the words never appeared.
            if (list == null || !list.canScrollVertically(1)) {
                return;
            }
            // Each swipe moves half the list's height, and app.step() follows before the words are
            // searched again.
            list.scrollBy(0, list.getHeight() / 2);
            app.step();
        }
    }

    private static RecyclerView shownList(android.view.View view) {
        // Depth-first search for the first shown RecyclerView with a nonzero height; hidden
        // subtrees are skipped, so a list on a hidden page is never returned.
        if (!view.isShown()) {
            return null;
        }
        // A zero-height RecyclerView is not returned but, being a ViewGroup, its children are
        // still searched.
        if (view instanceof RecyclerView && view.getHeight() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
