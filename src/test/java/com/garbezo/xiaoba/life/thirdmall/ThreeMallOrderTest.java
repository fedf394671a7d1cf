/*
 * Exercises rebate orders against the server: the member's order list, the mine tab's rebate
 * amounts and points log, and claiming an order by its number on the sync screen. openSync logs in
 * and checks that the list holds the member's TB and JD orders but not the unclaimed
 * TB2024050388888. It then opens the sync screen. ownerOf reads an order's member_id under the
 * state's lock, so a claim shows as that id going from 0 to 1001.
 */
package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallIntegralDetailActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderListActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderSynchronizationActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/**
 * Rebate orders: the member's orders from the server, claiming an order by its number, the rebates and the
 * points log of the "mine" tab.
 */
@RunWith(LifeTestRunner.class)
public class ThreeMallOrderTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Returns the member_id of the tm_orders row with the given external number; the unclaimed
     * order reads 0.
     */
    private static int ownerOf(String sn) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return State.num(state.find("tm_orders", "external_order_sn", sn), "member_id");
        }
    }

    private AppDriver openSync() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://threemall/three/mall/order/list", null);
        assertTrue(app.top() instanceof ThreeMallOrderListActivity);
        app.waitUntil("orders", () -> app.texts().contains("订单编号:TB2024050112345"));
        assertTrue(app.texts().contains("订单编号:JD2024042098765"));
        assertFalse(app.texts().contains("订单编号:TB2024050388888"));
        // The 有订单未同步? link leads to the screen where an order number is typed to claim that order.
        app.tap("有订单未同步?");
        assertTrue(app.top() instanceof ThreeMallOrderSynchronizationActivity);
        return app;
    }

    @Test
    public void mineTabShowsTheRebatesAndThePointsOfSettledOrders() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://threemall/three/mall/home", null);
        ThreeMallAreaTest.closeRedPacket(app);
        app.tap(R.id.tab_mine_layout);
        // The order awaiting settlement is broadcast; 8.90 awaits, 15.92 came back.
        app.waitUntil("the pending order", () -> app.texts().contains("纯棉短袖T恤男夏季宽松"));
        // Each amount shows as separate integer and fraction texts, so 8.90 is checked as "8." and
        // "90", and 15.92 as "15." and "92".
        assertTrue(app.texts().containsAll(List.of("8.", "90", "15.", "92")));

        app.tap(R.id.integral_layout);
        assertTrue(app.top() instanceof ThreeMallIntegralDetailActivity);
        // The points log lists the settled earphones order with its time, but not the order still
        // awaiting settlement.
        app.waitUntil("points log", () -> app.texts().contains("蓝牙耳机 无线降噪"));
        assertTrue(app.texts().contains("2024-05-22 10:00:00"));
        assertFalse(app.texts().contains("纯棉短袖T恤男夏季宽松"));
    }

    @Test
    public void ordersShorterThanAPageAreFollowedByTheFirstPageOfGuessYouLike() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://threemall/three/mall/order/list", null);
        app.waitUntil("orders", () -> app.texts().contains("订单编号:TB2024050112345"));
        // The member's orders fill less than a page, so guess-you-like goods follow them in the
        // same list.
        app.waitUntil("guess-you-like goods", () -> app.texts().contains("三只松鼠坚果大礼包"));
    }

    @Test
    public void syncingAnOrderNumberClaimsTheOrder() {
        AppDriver app = openSync();
        app.type(R.id.et_number, "TB2024050388888");
        app.tap(R.id.tv_submit);

        // The owner is checked right after the tap, with no wait, so the claim must have reached
        // the server by the time tap returns; the list then shows the order.
        assertEquals(1001, ownerOf("TB2024050388888"));
        app.waitUntil("list shows it", () -> app.top() instanceof ThreeMallOrderListActivity
                && app.texts().contains("订单编号:TB2024050388888"));
    }

    @Test
    public void anUnknownNumberIsNotSynced() {
        AppDriver app = openSync();
        app.type(R.id.et_number, "TB0000000000000");
        app.tap(R.id.tv_submit);

        // A number that matches no order leaves the sync screen on top and the unclaimed order
        // still at owner 0.
        assertTrue(app.top() instanceof ThreeMallOrderSynchronizationActivity);
        assertEquals(0, ownerOf("TB2024050388888"));
    }
}
