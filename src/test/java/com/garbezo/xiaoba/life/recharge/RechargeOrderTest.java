/*
 * Drives the phone recharge flow. It orders a 50 yuan top-up paid from the balance, finds it under
 * the list's tabs and in its detail, and sees it complete after the server's clock moves past the
 * supplier's time. It also checks that the list is empty when the member has only shop orders, and
 * that paging has no duplicates after coming back. Each test resets the server, logs in by itself,
 * and checks the rows in the server's State under its lock.
 */
package com.garbezo.xiaoba.life.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeFareActivity;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeOrderDetailActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;
import lifeserver.routes.RechargeRoutes;

/** A phone recharge ordered, paid from the balance and found among the recharge orders, its detail. */
@RunWith(LifeTestRunner.class)
public class RechargeOrderTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void phoneCreditPaidFromBalanceIsListed() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://recharge_center/phone/fare", null);
        // Picks the 50 yuan face value; the submit id comes from the recharge center module's R.
        app.tap("50元");
        app.tap(com.garbezo.xiaoba.life.rechargecenter.R.id.tv_submit);
        // The Alipay entry marks the channel list as shown before the balance entry is tapped.
        app.waitUntil("pay channels", () -> app.texts().contains("支付宝支付"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        State state = AppDriver.server().state();
        // Polls for a rechargemobile order with payState 1.
        app.waitUntil("the payment", () -> {
            synchronized (state) {
                JsonObject order = state.find("orders", "type", "rechargemobile");
                return order != null && State.num(order, "payState") == 1;
            }
        });
        // Lets the pay screen finish closing before the toast and the top activity are checked.
        app.follow();
        // Paid, the pay screen says so and closes, back on the phone-credit screen.
        assertEquals("支付成功", EarningSteps.toast());
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof RechargeFareActivity);

        synchronized (state) {
            List<JsonObject> orders = state.findAll("orders", o -> "rechargemobile".equals(State.str(o, "type")));
            // Exactly one recharge order must exist, for the logged-in number, costing 49.80 for
            // the 50 face value.
            assertEquals(1, orders.size());
            assertEquals("13800000001", State.str(orders.get(0), "mobile"));
            assertEquals("49.80", State.str(orders.get(0), "total"));
            assertEquals(1, State.num(orders.get(0), "payState"));
            // 1280.50 minus the 49.80 paid leaves 1230.70.
            assertEquals("1230.70", State.str(state.find("wallets", "memberId", 1001), "balance"));
        }

        app.route("xblife://recharge_center/phone/order/list", null);
        // The labels carry two spaces after the colon, and the texts must match them exactly.
        app.waitUntil("the recharge order", () -> app.texts().contains("充值号码:  13800000001"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("话费充值-北京", "充值金额:  50元")));

        // Paid, it is under the recharging tab; its detail says it is being recharged.
        app.tap(com.garbezo.xiaoba.life.rechargecenter.R.id.tv_state_recharging);
        app.waitUntil("the recharging order", () -> app.texts().contains("充值号码:  13800000001"));
        app.tap("充值号码:  13800000001");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof RechargeOrderDetailActivity);
        app.waitUntil("the detail", () -> app.texts().containsAll(List.of("正在充值...", "充值金额:  50元")));

        // The supplier puts it through in its time: read again after that, it is done, under the finished tab.
        state.advanceTime(RechargeRoutes.RECHARGE_MS);
        // Routes to the list again so it loads after the clock change.
        app.route("xblife://recharge_center/phone/order/list", null);
        app.tap(com.garbezo.xiaoba.life.rechargecenter.R.id.tv_state_finish);
        app.waitUntil("the finished order", () -> app.texts().contains("充值号码:  13800000001"));
        app.tap("充值号码:  13800000001");
        app.waitUntil("the finished detail", () -> app.texts().containsAll(List.of("充值成功", "充值金额:  50元")));
        synchronized (state) {
            JsonObject order = state.find("orders", "type", "rechargemobile");
            // Status 5 and a non-empty finished_at are what the completed order must hold.
            assertEquals(5, State.num(order, "status"));
            assertTrue(!State.str(order, "finished_at").isEmpty());
        }
    }

    /** The recharge orders list holds recharge orders only: the member's shop orders are not among them. */
    @Test
    public void shopOrdersAreNoRechargeOrders() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://recharge_center/phone/order/list", null);
        // Waits for the empty-list text; the member's shop orders must not fill this list.
        app.waitUntil("the empty list", () -> app.texts().contains("暂无相关订单"));
    }

    /** Back on the recharge orders after the second page was loaded, each order is listed once. */
    @Test
    public void ordersAreListedOnceOnComingBack() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();
        synchronized (state) {
            // Eleven unpaid recharge orders for the member, numbered 001 to 011 with one minute
            // each, make a first page of ten and a second page of one.
            for (int i = 1; i <= 11; i++) {
                JsonObject order = new JsonObject();
                order.addProperty("order_sn", String.format("XB202405150%03d", i));
                order.addProperty("memberId", 1001);
                order.addProperty("type", "rechargemobile");
                order.addProperty("status", 1);
                order.addProperty("payState", 0);
                order.addProperty("goods_type", 1);
                order.addProperty("xb_goods_name", "话费充值-北京");
                order.addProperty("mobile", "13800000001");
                order.addProperty("total", "49.80");
                order.addProperty("created_at", String.format("2024-05-15 10:%02d:00", i));
                state.insert("orders", order);
            }
        }
        app.route("xblife://recharge_center/phone/order/list", null);
        app.waitUntil("the first page", () -> orders(app).size() == 10);
        com.scwang.smart.refresh.layout.SmartRefreshLayout list =
                app.top().findViewById(com.garbezo.xiaoba.life.rechargecenter.R.id.smart_refresh);
        // Triggers load-more directly through the layout's private listener field, as the fuel
        // test does.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(
                list, "mLoadMoreListener").onLoadMore(list);
        app.waitUntil("the second page", () -> orders(app).size() == 11);

        // After coming back, a set of the order numbers is as large as the list only if no order
        // appears twice.
        app.leaveAndComeBack();
        List<String> sns = new java.util.ArrayList<>();
        for (Object row : orders(app)) {
            sns.add(((com.garbezo.xiaoba.life.component.bean.ThreeOrderListBean.ListBean) row).getOrdersn());
        }
        assertEquals(sns.toString(), new java.util.HashSet<>(sns).size(), sns.size());
    }

    /**
     * Reads the adapter's data the same way as the fuel test, but with the recharge center
     * module's ids.
     */
    private static List<?> orders(AppDriver app) {
        androidx.recyclerview.widget.RecyclerView list =
                app.top().findViewById(com.garbezo.xiaoba.life.rechargecenter.R.id.rv_items);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
