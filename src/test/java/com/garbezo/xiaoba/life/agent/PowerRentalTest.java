package com.garbezo.xiaoba.life.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.imagepicker.util.ImagePickerUtils;
import com.garbezo.xiaoba.life.media.ImagePickTest;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.sharedpower.activity.NearbyListActivity;
import com.garbezo.xiaoba.life.sharedpower.activity.OrderLendingActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import lifeserver.State;

/**
 * Power-bank rental: stores from the power home, paying the deposit and renting at a station, buying the power bank in
 * use, appealing, the deposit wallet.
 */
@RunWith(LifeTestRunner.class)
public class PowerRentalTest {

    static {
        AppDriver.server();
    }

    /**
     * Recreated for each test in fresh(), after the server reset, so every test starts on a
     * launched, logged-in app.
     */
    private AppDriver app;

    @Before
    public void fresh() {
        // The reset runs before launch() so the app loads the fresh seed data rather than rows
        // left by an earlier test.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
    }

    /**
     * Every test locks this object while reading or changing the server's tables, because the
     * server changes the same rows as it answers the app's requests.
     */
    private static State state() {
        return AppDriver.server().state();
    }

    @Test
    public void nearbyStoresNearestFirstAndTheLendableFilter() {
        // As the power home opens it for a located member (near the first store).
        Bundle here = new Bundle();
        // A spot near the first store, so the nearest-first order puts 星河湾便利店 at position 0 and
        // 橙子网咖 at position 2 of the three stores.
        here.putDouble("latitude", 22.5395);
        here.putDouble("longitude", 113.9490);
        here.putString("member_id", "1001");
        app.route("xblife://shared_power/nearby/stores", here);
        assertTrue(app.top() instanceof NearbyListActivity);
        app.waitUntil("stores listed", () -> app.texts().contains("星河湾便利店"));
        assertTrue(app.texts().contains("营业时间：24小时营业"));
        assertEquals(3, storesListed());
        assertEquals("星河湾便利店", storeAt(0));
        assertEquals("橙子网咖", storeAt(2));

        // Only stores with a power bank to lend: the empty, closed one drops out.
        app.tap("可借");
        // Polled rather than asserted at once, since the filtered list can arrive after the tap
        // returns; the count goes from 3 to 2.
        app.waitUntil("filtered", () -> storesListed() == 2);
        assertTrue(app.texts().contains("星河湾便利店"));
    }

    @SuppressWarnings("unchecked")
    private String storeAt(int position) {
        // Reads the store name from the adapter's bound data rather than from a row view, so
        // positions not laid out on screen can still be checked; the cast holds only while the
        // list's adapter is a BaseQuickAdapter of NearbyStoreListBean.DataBean.
        androidx.recyclerview.widget.RecyclerView list = app.top().findViewById(com.garbezo.xiaoba.life.sharedpower.R.id.rv_nearby_list);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean.DataBean, ?>)
                list.getAdapter()).getData().get(position).getStore_shop_name();
    }

    /** The stores the list holds (the user scrolls through them). */
    private int storesListed() {
        androidx.recyclerview.widget.RecyclerView list = app.top().findViewById(com.garbezo.xiaoba.life.sharedpower.R.id.rv_nearby_list);
        // getItemCount counts every store the adapter holds, not just the rows in view.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void rentingAtAStationPopsAPowerBankAndStartsTheOrder() {
        JsonObject order = rent();
        synchronized (state()) {
            // 20 is the status the server gives this new rental, power_slot 1 is the slot the
            // power bank left, and the station still lists all 4 slots.
            assertEquals(20, State.num(order, "status"));
            assertEquals(1001, State.num(order, "member_id"));
            assertEquals(1, State.num(order, "power_slot"));
            assertEquals(4, state().find("power_devices", "equipment_number", "XB10086001").getAsJsonArray("slots").size());
        }

        // A second rent while the power bank is out is refused.
        Bundle scan = new Bundle();
        scan.putString("device_id", "XB10086001");
        scan.putInt("device_type", 1);
        app.route("xblife://shared_power/scan/authorization", scan);
        app.tap("申请租借");
        assertEquals("您有正在使用中的充电宝，请归还后再借", Steps.toast());
        synchronized (state()) {
            // Two orders: the member's seeded finished rental (the one
            // aFinishedRentalIsDeletedFromTheOrderList deletes) plus the new one, so the refused
            // second rent added none.
            assertEquals(2, state().findAll("power_orders", o -> State.num(o, "member_id") == 1001).size());
        }
    }

    @Test
    public void anEmptyStationRentsNothing() {
        Bundle scan = new Bundle();
        // Station XB10086003 (device type 2) has no power bank to lend in the seed data, so no
        // order may be written for it.
        scan.putString("device_id", "XB10086003");
        scan.putInt("device_type", 2);
        app.route("xblife://shared_power/scan/authorization", scan);
        app.tap("申请租借");
        assertEquals("该设备暂无可借充电宝，请换个机器", Steps.toast());
        synchronized (state()) {
            assertTrue(state().findAll("power_orders", o -> "XB10086003".equals(State.str(o, "equipment_number"))).isEmpty());
        }
    }

    @Test
    public void aMemberWithoutADepositPaysItFromTheBalanceAndRents() {
        synchronized (state()) {
            // return_status 0 marks the member as having no deposit, which makes the station offer
            // 去交押金 instead of renting.
            state().find("power_wallets", "member_id", 1001).addProperty("return_status", 0);
        }
        Bundle scan = new Bundle();
        scan.putString("device_id", "XB10086001");
        scan.putInt("device_type", 1);
        app.route("xblife://shared_power/scan/authorization", scan);
        // Kept so the wait below can check that the pay flow returns to this same station
        // instance, not a new one.
        Activity station = app.top();
        app.tap("去交押金");
        app.waitUntil("pay screen", () -> app.top() instanceof OrderConfirmPayActivity);
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(1280.50元)"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        // Back at the station the deposit is paid: the user goes on to rent.
        app.waitUntil("the deposit paid", () -> app.top() == station && app.texts().contains("充值成功"));
        synchronized (state()) {
            assertEquals(1, State.num(state().find("power_wallets", "member_id", 1001), "return_status"));
            // The 99.00 deposit comes off the 1280.50 balance: 1280.50 - 99.00 = 1181.50.
            assertEquals("1181.50", State.str(state().find("wallets", "memberId", 1001), "balance"));
        }
        app.tap("我知道了");
        app.waitUntil("lending screen", () -> app.top() instanceof OrderLendingActivity);
    }

    /** Renting at the first station: the order of the power bank now out. */
    private JsonObject rent() {
        Bundle scan = new Bundle();
        scan.putString("device_id", "XB10086001");
        scan.putInt("device_type", 1);
        app.route("xblife://shared_power/scan/authorization", scan);
        app.tap("申请租借");
        app.waitUntil("lending screen", () -> app.top() instanceof OrderLendingActivity);
        synchronized (state()) {
            // find hands back the server's stored object itself, so callers can poll its fields
            // (status 60 after buying, 40 after an appeal) and see the server's later changes
            // without looking it up again.
            return state().find("power_orders", "equipment_number", "XB10086001");
        }
    }

    @Test
    public void thePowerBankInUseIsBoughtWithTheDeposit() {
        JsonObject order = rent();
        Bundle bundle = new Bundle();
        bundle.putString("ordersn", State.str(order, "ordersn"));
        app.route("xblife://shared_power/order/details", bundle);
        app.waitUntil("the rental", () -> app.texts().contains("购买充电宝"));
        app.tap(com.garbezo.xiaoba.life.sharedpower.R.id.tv_pay_power);
        // The price popup is the latest PopupWindow the application has shown; it must list the
        // product and the 99.00 price before paying.
        PopupWindow price = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppDriver.texts(price.getContentView()).containsAll(List.of("共享充电宝 10000mAh", "99.00")));
        // The deposit paid, the power bank is bought with it.
        Steps.tapInPopup(app, "立即支付");
        // The confirm dialog (the screen's polling shows its own loading dialogs over it meanwhile).
        Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && AppDriver.find(d.getWindow().getDecorView(), "去支付") != null).findFirst().get();
        app.tapText(confirm.getWindow().getDecorView(), "去支付");
        // Polls the shared order record until the server marks it bought (status 60); order_type 2
        // and order_amount 99.00 then record a purchase paid with the deposit, and return_status
        // falls back to 0 because the deposit is used up.
        app.waitUntil("bought", () -> State.num(order, "status") == 60);
        synchronized (state()) {
            assertEquals(2, State.num(order, "order_type"));
            assertEquals("99.00", State.str(order, "order_amount"));
            assertEquals(0, State.num(state().find("power_wallets", "member_id", 1001), "return_status"));
        }
        assertEquals("支付成功", Steps.toast());
    }

    @Test
    public void anAppealKeepsItsPictures() throws IOException {
        JsonObject order = rent();
        ImagePickTest.fillDeviceAlbum();
        Bundle bundle = new Bundle();
        bundle.putString("ordersn", State.str(order, "ordersn"));
        bundle.putInt("type", 1);
        app.route("xblife://shared_power/appeal/for", bundle);
        Activity appeal = app.top();
        // Set up before the add-image tap; once one picture is chosen, the picker's screen then
        // offers 完成(1/3).
        ImagePickerUtils.initImagePicker(false, 3, 0, 0);
        app.tap(com.garbezo.xiaoba.life.sharedpower.R.id.tv_add_image);
        ImagePickTest.pickFromAlbum(app, appeal, "完成(1/3)");
        app.tap(com.garbezo.xiaoba.life.sharedpower.R.id.tv_submit_appeal);
        // Status 40 is the order's state once the appeal reaches the server; the success dialog
        // comes after it.
        app.waitUntil("the appeal", () -> State.num(order, "status") == 40);
        app.waitUntil("the success note", () -> AppDriver.dialog() != null
                && app.texts().contains("申诉信息已提交，系统将在3个工作日内审核您的信息，请耐心等待审核。"));
        synchronized (state()) {
            String image = order.getAsJsonObject("complaint").getAsJsonArray("image").get(0).getAsString();
            // The stored picture must be a URL under the test server's upload path, which shows
            // the picture went through the server before the appeal was filed.
            assertTrue(image, image.startsWith(AppDriver.server().baseUrl() + "qiniu/user/"));
        }
    }

    @Test
    public void theDepositIsRefundedFromTheWallet() {
        // No extras: the wallet screen works for the logged-in member, and 99.00 is the deposit
        // seeded as paid.
        app.route("xblife://shared_power/my/wallet", null);
        app.waitUntil("wallet", () -> app.texts().contains("99.00"));
        app.tap(com.garbezo.xiaoba.life.sharedpower.R.id.tv_wallet_status);
        app.tap("确认");

        app.waitUntil("refund recorded", () -> app.texts().contains("押金退款中"));
        assertEquals("提现成功", Steps.toast());
        synchronized (state()) {
            // return_status 2 marks the deposit as being refunded, after 0 (none) and 1 (paid) in
            // the other tests.
            assertEquals(2, State.num(state().find("power_wallets", "member_id", 1001), "return_status"));
        }
        // Once the deposit is being refunded, the wallet no longer offers the refund.
        assertFalse(app.texts().contains("您已缴纳押金 去退押金"));
    }

    @Test
    public void aFinishedRentalIsDeletedFromTheOrderList() {
        app.route("xblife://shared_power/order/list", null);
        // SP202405020001 is the member's seeded finished rental at 悦来茶餐厅 for 3.00元.
        app.waitUntil("orders", () -> app.texts().contains("订单号：SP202405020001"));
        assertTrue(app.texts().containsAll(List.of("订单完成", "3.00元", "下单地点：悦来茶餐厅")));

        app.tap(com.garbezo.xiaoba.life.sharedpower.R.id.iv_delete);
        app.tap("确定");
        app.waitUntil("removed", () -> !app.texts().contains("订单号：SP202405020001"));
        synchronized (state()) {
            // Empty, so the deleted order was the member's only one, and the delete reached the
            // server and not just the list.
            assertTrue(state().findAll("power_orders", o -> State.num(o, "member_id") == 1001).isEmpty());
        }
    }
}
