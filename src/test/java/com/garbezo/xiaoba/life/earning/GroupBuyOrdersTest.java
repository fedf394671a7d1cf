/*
 * Works through the group-buy screens of seed user 1001 by route and tap. It covers the mine tab's
 * counts and wallet, deleting a failed group's record, inviting friends to a group in progress,
 * rejoining a missed panic buy from its order detail, the refund detail of a failed group, and the
 * red packet screens. Each test starts from a fresh seed with the user logged in and closes its
 * screens afterwards. Results are checked both on screen and in the server state, which is read
 * under its lock either directly or through groupOrder.
 */
package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.activity.InviteFriendsActivity;
import com.garbezo.xiaoba.life.pintuan.activity.PinTuanOrderDetailActivity;
import com.garbezo.xiaoba.life.pintuan.activity.PinTuanOrderListActivity;
import com.garbezo.xiaoba.life.pintuan.activity.PinTuanRedPacketActivity;
import com.garbezo.xiaoba.life.pintuan.activity.PinTuanRedPacketTransferActivity;
import com.garbezo.xiaoba.life.pintuan.activity.PinTuanTuiKuanDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** My group-buy orders (delete, invite, rejoin), the refund of a failed group, the red packet. */
@RunWith(LifeTestRunner.class)
public class GroupBuyOrdersTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        EarningSteps.fresh();
        // Logging in after fresh() means every route below opens as the seed user.
        app = EarningSteps.launchLoggedIn();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    @Test
    public void deletesAFailedGroupAndInvitesFriendsToOneInProgress() {
        app.route("xblife://pintuan/main/home", null);
        EarningSteps.tapOnScreen(app, "我的");
        // The counts load from the server, so the test waits on the failed count before reading
        // the others: the seed gives 1 failed, 1 in tv_have_hand_number and 300.0000 in the
        // wallet.
        app.waitUntil("my group-buy counts", () -> "1".equals(text(R.id.tv_fail_number)));
        assertEquals("1", text(R.id.tv_have_hand_number));
        assertEquals("300.0000", text(R.id.tv_mine_wallet));

        EarningSteps.tapOnScreen(app, "我的拼团");
        assertTrue(app.top() instanceof PinTuanOrderListActivity);
        app.waitUntil("my group orders", () -> EarningSteps.screenTexts(app).contains("删除拼团记录"));
        assertTrue(EarningSteps.screenTexts(app).contains("邀请好友"));

        EarningSteps.tapOnScreen(app, "删除拼团记录");
        // Deleting goes through a confirm dialog; the toast, followed by group order 2 being gone
        // from the server state, shows the deletion was carried out.
        EarningSteps.tapInDialog(app, "确认");
        app.waitUntil("the record deleted", () -> "删除订单成功".equals(EarningSteps.toast()));
        assertNull(groupOrder(2));
        assertFalse(EarningSteps.screenTexts(app).contains("删除拼团记录"));

        EarningSteps.tapOnScreen(app, "邀请好友");
        assertTrue(app.top() instanceof InviteFriendsActivity);
        app.waitUntil("the group to fill", () -> EarningSteps.screenTexts(app).contains("东北五常大米 5kg"));
        // A group of three with two members lacks one.
        assertEquals("1", text(R.id.tv_surplus_num));
    }

    @Test
    public void rejoinsAMissedPanicBuyFromItsOrder() {
        Bundle order = new Bundle();
        order.putString("ordersn", "PT202405080003");
        app.route("xblife://pintuan/order_detail", order);
        // Order PT202405080003 opens with a dialog over its detail, and its 申请售后 text shows that
        // this prompt is up.
        app.waitUntil("the missed panic buy's prompt", () -> EarningSteps.dialogTexts().contains("申请售后"));

        EarningSteps.tapInDialog(app, "重新拼团");
        app.waitUntil("the new group", () -> "重新拼团成功".equals(EarningSteps.toast()));
        // After a successful rejoin the order detail is no longer on top, and on the server group
        // order 3 holds order_status 2.
        assertFalse(app.top() instanceof PinTuanOrderDetailActivity);
        State state = AppDriver.server().state();
        synchronized (state) {
            assertEquals(2, State.num(state.byId("group_orders", 3), "order_status"));
        }
    }

    @Test
    public void showsTheRefundOfAFailedGroupFromItsOrder() {
        Bundle order = new Bundle();
        order.putString("ordersn", "PT202405030002");
        app.route("xblife://pintuan/order_detail", order);
        app.waitUntil("the refund row", () -> EarningSteps.screenTexts(app).contains("待退款/退款中"));

        EarningSteps.tapOnScreen(app, "待退款/退款中");
        assertTrue(app.top() instanceof PinTuanTuiKuanDetailActivity);
        // The detail loads later than the screen, so the test waits on its ¥29.90 amount before
        // checking the other texts.
        app.waitUntil("the refund detail", () -> EarningSteps.screenTexts(app).contains("¥29.90"));
        assertTrue(EarningSteps.screenTexts(app).contains("预计补贴红包"));
        assertTrue(EarningSteps.screenTexts(app).contains("¥1.50"));
        assertTrue(EarningSteps.screenTexts(app).contains("PT202405030002"));
    }

    @Test
    public void opensTheRedPacketAndItsTransfer() {
        app.route("xblife://pintuan/assets/red_packet", null);
        assertTrue(app.top() instanceof PinTuanRedPacketActivity);
        assertTrue(EarningSteps.screenTexts(app).contains("拼团红包"));
        assertTrue(EarningSteps.screenTexts(app).contains("全部时间"));

        // Routes straight to the transfer screen rather than tapping through the red packet
        // screen.
        app.route("xblife://pintuan/red_packet/transfer", null);
        assertTrue(app.top() instanceof PinTuanRedPacketTransferActivity);
    }

    /**
     * Reads a TextView of the top activity by its id; an id that is missing or not a TextView
     * fails with an exception rather than an assertion.
     */
    private String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the server state holds no group order with that id, as happens after a
     * deletion.
     */
    private static Object groupOrder(int id) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.byId("group_orders", id);
        }
    }
}
