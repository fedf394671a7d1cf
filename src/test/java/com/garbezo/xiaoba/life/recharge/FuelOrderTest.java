/*
 * Drives the fuel card screens. It follows a shipped order through the list, detail, after-sale
 * form and receipt. It binds a card and buys a twelve-month package paid from the balance, shows
 * the message when no package exists, and checks that list paging has no duplicates after coming
 * back. Each test resets the server, logs in by itself, edits the server's State under its lock
 * where it needs other data, and checks the rows the app's requests leave there.
 */
package com.garbezo.xiaoba.life.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.OrderConfirmActivity;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.OrderDetailActivity;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.RefundCardReturnActivity;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** Fuel card orders: one shipped, its after-sale and receipt; a package bought and paid. */
@RunWith(LifeTestRunner.class)
public class FuelOrderTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** A card shipped today is listed; returning it asks the card's state; receiving it ends the order. */
    @Test
    public void receiveAShippedCardThenAskForARefund() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();
        synchronized (state) {
            // Stamps the seeded order as sent at the server's current time, so the list shows it
            // awaiting receipt.
            state.find("oil_orders", "order_sn", "OIL202405150001").addProperty("send_time", state.nowText());
        }
        app.route("xblife://recharge_center/oil/order/list", null);
        app.waitUntil("the orders", () -> app.texts().contains("待收货"));
        // A second order in the list is already finished.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("12个月套餐¥100.00/月", "交易完成")));

        // Tapping the row's package text opens that order's detail.
        app.tap("12个月套餐¥100.00/月");
        app.waitUntil("the order's detail", () -> app.top() instanceof OrderDetailActivity
                && app.texts().contains("卖家已发货"));
        assertTrue(app.texts().toString(), app.texts().contains("OIL202405150001"));

        // After-sale: returning the card needs the card's state. The detail keeps its after-sale entry hidden in every
        // state (fetchData hides it after each load), so the after-sale page opens by the route that entry opens.
        assertTrue(app.top().findViewById(R.id.tv_after_sale).getVisibility() != android.view.View.VISIBLE);
        // Opens the after-sale choice page directly with empty extras, since its entry on the
        // detail cannot be tapped.
        app.route("xblife://recharge_center/oil/refund/apply/choose", new android.os.Bundle());
        app.tap(R.id.rl_refund_card_return);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof RefundCardReturnActivity);
        app.tap(R.id.tv_refund_submit);
        // Submitting before a card state is picked only gives this toast.
        assertEquals("请选择油卡状态", EarningSteps.toast());
        // Closes the card-return page and then the choice page, running pending work after each,
        // so the detail is on top again for the receipt.
        app.top().finish();
        app.follow();
        app.top().finish();
        app.follow();

        // Confirms receipt and then the confirm dialog; the status is read right after with no
        // wait.
        app.tap("确认收货");
        app.tap("确认");
        synchronized (state) {
            // Status 6 is what the received order must hold.
            assertEquals(6, State.num(state.find("oil_orders", "order_sn", "OIL202405150001"), "status"));
        }
        assertTrue(app.texts().toString(), app.texts().contains("交易完成"));
    }

    /** A package bought for the member's bound card and paid from the balance. */
    @Test
    public void buyAPackageForTheBoundCardAndPay() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://recharge_center/oil/card/bind", null);
        // Picks the petroleum card type before typing the card number and submitting the binding.
        app.tap(R.id.tv_choose_petroleum);
        app.type(R.id.et_input_number, "9000111122223333");
        app.tap(R.id.tv_submit);

        app.route("xblife://recharge_center/oil/card/main", null);
        app.waitUntil("the packages", () -> app.texts().contains("12个月套餐") && app.texts().contains("100.00元"));
        // Chooses recharge for a card the member already has, then the package, the monthly amount
        // and the terms tick before submitting.
        app.tap(R.id.tv_recharge_has_card);
        app.tap("12个月套餐");
        app.tap("100.00元");
        app.tap(R.id.iv_agree_status_icon);
        app.tap(R.id.tv_submit);
        app.waitUntil("the order to confirm", () -> app.top() instanceof OrderConfirmActivity);
        // 12 months at 100.00 make the 1200.00 total; each listed text must appear as a whole text
        // on the screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("12个月套餐", "¥1200.00", "¥1140.")));
        app.tap(R.id.tv_submit);
        app.waitUntil("pay channels", () -> app.texts().contains("支付宝支付"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        State state = AppDriver.server().state();
        // Polls until the order for this card number exists and has status 5, which the wait
        // treats as paid.
        app.waitUntil("the payment", () -> {
            synchronized (state) {
                JsonObject order = state.find("oil_orders", "recharge_card", "9000111122223333");
                return order != null && State.num(order, "status") == 5;
            }
        });
        synchronized (state) {
            JsonObject order = state.find("oil_orders", "recharge_card", "9000111122223333");
            assertEquals("1140.00", State.str(order, "pay_money"));
            assertEquals("1200.00", State.str(order, "recharge_amount"));
            // 1280.50 minus the 1140.00 paid leaves 140.50.
            assertEquals("140.50", State.str(state.find("wallets", "memberId", 1001), "balance"));
        }
    }

    /** No package on offer: the fuel card screen says so. */
    @Test
    public void saysSoWhenNoPackageIsOffered() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();
        synchronized (state) {
            // The predicate matches every row, so all packages are removed.
            state.remove("oil_combos", c -> true);
        }
        app.route("xblife://recharge_center/oil/card/main", null);
        app.waitUntil("the no-package message", () -> app.texts().contains("很抱歉，暂无相关充值套餐"));
    }

    /** Back on the fuel card orders after the second page was loaded, each order is listed once. */
    @Test
    public void ordersAreListedOnceOnComingBack() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();
        synchronized (state) {
            // Copies the seeded order nine times, giving each copy its own order number and
            // creation minute.
            JsonObject seeded = state.find("oil_orders", "order_sn", "OIL202405150001");
            for (int i = 1; i <= 9; i++) {
                JsonObject order = seeded.deepCopy();
                order.remove("id");
                order.addProperty("order_sn", String.format("OIL20240516%04d", i));
                order.addProperty("created_at", String.format("2024-05-16 10:%02d:00", i));
                state.insert("oil_orders", order);
            }
            // Eleven of the member's orders make a first page of ten and one more on the next
            // page.
            assertEquals(11, state.findAll("oil_orders", o -> State.num(o, "memberId") == 1001).size());
        }
        app.route("xblife://recharge_center/oil/order/list", null);
        // Waits until the adapter holds the first page's ten rows.
        app.waitUntil("the first page", () -> orders(app).size() == 10);
        com.scwang.smart.refresh.layout.SmartRefreshLayout list = app.top().findViewById(R.id.smart_refresh);
        // Calls the layout's load-more listener directly through its private field instead of
        // scrolling, which asks for the second page.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(
                list, "mLoadMoreListener").onLoadMore(list);
        app.waitUntil("the second page", () -> orders(app).size() == 11);

        // After coming back, a set of the order numbers is as large as the list only if no order
        // appears twice.
        app.leaveAndComeBack();
        List<String> sns = new java.util.ArrayList<>();
        for (Object row : orders(app)) {
            sns.add(((com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderItemBean.ListBean) row).getXb_order_sn());
        }
        assertEquals(sns.toString(), new java.util.HashSet<>(sns).size(), sns.size());
    }

    /**
     * Reads the rows from the list's adapter data, not from the drawn views.
     */
    private static List<?> orders(AppDriver app) {
        androidx.recyclerview.widget.RecyclerView list = app.top().findViewById(R.id.rv_items);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
