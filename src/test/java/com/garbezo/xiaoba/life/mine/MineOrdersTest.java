package com.garbezo.xiaoba.life.mine;

import static com.garbezo.xiaoba.life.mine.MineSteps.read;
import static com.garbezo.xiaoba.life.mine.MineSteps.state;
import static com.garbezo.xiaoba.life.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.mine.activity.MallOrderDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.MallOrderListActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** The personal centre tab and the orders. */
@RunWith(LifeTestRunner.class)
public class MineOrdersTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    private static int status(String sn) {
        return read(() -> {
            com.google.gson.JsonObject o = state().find("orders", "order_sn", sn);
            return o == null ? Integer.MIN_VALUE : State.num(o, "status");
        });
    }

    @Test
    public void mineTabShowsTheUserAndHerOrderCounts() {
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the profile", () -> app.texts().contains("林小满"));
        assertTrue(app.texts().contains("积分VIP"));
        // One unpaid, one to ship, one shipped order of the seed: each badge shows 1.
        app.waitUntil("order badges", () -> "1".equals(text(app, R.id.tv_wait_pay_number))
                && "1".equals(text(app, R.id.tv_wait_received_number)));
        assertEquals("1", text(app, R.id.tv_wait_delivery_number));
        // She broadcasts (the white list lets her in): the entry to start a live stream shows.
        app.waitUntil("the live entry", () -> app.texts().contains("开直播"));
    }

    /**
     * The 绑定单号 entry (bind a store order to the member) shows while no store's scan-code order is bound to her;
     * once one is (she paid at a store by scanning its code), it goes.
     */
    @Test
    public void theBindOrderEntryShowsWhileNoStoreOrderIsBound() {
        MineSteps.replyCacheRunsOut();
        AppDriver app = MineSteps.loggedIn();
        reopenMineTab(app);
        app.waitUntil("the bind entry", () -> app.texts().contains("绑定单号"));

        read(() -> {
            com.google.gson.JsonObject order = new com.google.gson.JsonObject();
            order.addProperty("order_sn", "XB202405200199");
            order.addProperty("memberId", 1001);
            order.addProperty("type", "scan_order");
            order.addProperty("status", 20);
            order.addProperty("shop_id", 101);
            order.addProperty("total", "58.00");
            order.addProperty("created_at", "2024-05-20 12:00:00");
            return state().insert("orders", order);
        });
        MineSteps.replyCacheRunsOut();
        // The tab asks again on each reload, and its entries follow the answer on the reload after.
        reopenMineTab(app);
        reopenMineTab(app);
        app.waitUntil("the entry gone", () -> !app.texts().contains("绑定单号"));
        assertTrue(app.texts().contains("付款码"));
    }

    /** Opens the mine tab, waits for its entries, and comes back to it from the home tab (the tab then reloads). */
    private static void reopenMineTab(AppDriver app) {
        app.tap("我的");
        app.waitUntil("the entries", () -> app.texts().contains("付款码"));
        app.tap("首页");
        app.tap("我的");
        app.waitUntil("the entries again", () -> app.texts().contains("付款码"));
    }

    @Test
    public void myOrdersCancelAnUnpaidOneAndConfirmReceiptOfAShippedOne() {
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the profile", () -> app.texts().contains("林小满"));
        app.tap(R.id.rl_wait_pay);
        assertTrue(app.top() instanceof MallOrderListActivity);
        app.waitUntil("the unpaid order", () -> app.texts().contains("取消订单"));
        assertTrue(app.texts().contains("小八自营超市"));

        app.tap("取消订单");
        app.tap("确认");
        app.waitUntil("the cancel", () -> status("XB202405020101") == -10);
        assertEquals("取消成功", toast());

        app.tap(R.id.rl_wait_received);
        app.waitUntil("the shipped order", () -> app.texts().contains("确认收货"));
        app.tap("确认收货");
        app.tap("确认");
        app.waitUntil("the receipt", () -> status("XB202405010102") == 40);
        // The app shows its "received" page.
        app.waitUntil("the received page", () -> app.texts().contains("已确认收货"));

        // All orders: the one just cancelled (the newest) can be deleted.
        Bundle all = new Bundle();
        all.putString("order_status_flag", "0");
        app.route("xblife://mine/mall/orderlist", all);
        app.waitUntil("all orders", () -> app.texts().contains("已关闭"));
        app.tap("删除订单");
        app.tap("确认");
        app.waitUntil("the delete", () -> status("XB202405020101") == Integer.MIN_VALUE);
    }

    /** An order of two goods shows both, on a phone's screen. */
    @Test
    public void orderDetailShowsTheGoodsAndTheAddress() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202403180107");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        assertTrue(app.top() instanceof MallOrderDetailActivity);
        app.waitUntil("the detail", () -> app.texts().stream().anyMatch(t -> t.contains("东北五常大米 5kg")));
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("金龙鱼 花生油 1.8L")));
        assertTrue(app.texts().contains("浙江省 杭州市 西湖区文三路100号 3幢501室"));
        assertTrue(app.texts().toString(), app.texts().contains("小八自营超市"));
    }

    @Test
    public void theServerRefusesToCancelAnOrderThatIsNoLongerUnpaid() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("order_status_flag", "1");
        app.route("xblife://mine/mall/orderlist", bundle);
        app.waitUntil("the unpaid order", () -> app.texts().contains("取消订单"));
        // Paid meanwhile (on another device): the cancel is refused and the order stays paid.
        read(() -> {
            state().find("orders", "order_sn", "XB202405020101").addProperty("status", 20);
            return null;
        });
        app.tap("取消订单");
        app.tap("确认");
        app.waitUntil("the refusal", () -> toast().contains("不可取消"));
        assertEquals(20, status("XB202405020101"));
    }

    /** A member without a share code who taps 会员推广 is told to ask the service, and the tab stays. */
    @Test
    public void memberPromotionWithoutAShareCodeIsRefused() {
        read(() -> state().find("users", "id", 1001).getAsJsonObject("infos").remove("share_code"));
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the entries", () -> app.texts().contains("会员推广"));
        app.tap("会员推广");
        assertEquals("您的邀请码为空，请联系客服", toast());
    }

    /** An order that costs just its goods (1.14 + 1.00 = 2.14) shows free shipping, not a postage of 0.00. */
    @Test
    public void anOrderCostingJustItsGoodsShowsFreeShipping() {
        read(() -> state().insert("orders", com.google.gson.JsonParser.parseString("{\"order_sn\":\"XB202406010201\","
                + "\"memberId\":1001,\"status\":40,\"payState\":1,\"type\":\"onorder\",\"shop_id\":2,\"addressId\":1,"
                + "\"items\":[{\"goodsId\":2,\"skuId\":201,\"name\":\"小八茶包\",\"sku\":\"1袋\",\"price\":\"1.14\",\"count\":1},"
                + "{\"goodsId\":3,\"skuId\":301,\"name\":\"小八纸巾\",\"sku\":\"1包\",\"price\":\"1.00\",\"count\":1}],"
                + "\"total\":\"2.14\",\"freight\":\"0.00\",\"created_at\":\"2024-06-01 10:00:00\"}").getAsJsonObject()));
        AppDriver app = MineSteps.loggedIn();
        Bundle all = new Bundle();
        all.putString("order_status_flag", "0");
        app.route("xblife://mine/mall/orderlist", all);
        app.waitUntil("the order", () -> AppDriver.find(app.screen(), "小八茶包") != null);
        android.view.View row = AppDriver.find(app.screen(), "小八茶包");
        while (row.findViewById(R.id.tv_price_transfer) == null) {
            row = (android.view.View) row.getParent();
        }
        assertEquals("包邮", ((android.widget.TextView) row.findViewById(R.id.tv_price_transfer)).getText().toString());
    }

    private static String text(AppDriver app, int id) {
        android.view.View v = app.top().findViewById(id);
        return v instanceof android.widget.TextView && v.isShown() ? ((android.widget.TextView) v).getText().toString() : null;
    }
}
