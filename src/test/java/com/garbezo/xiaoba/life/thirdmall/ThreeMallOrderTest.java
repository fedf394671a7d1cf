package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderListActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderSynchronizationActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Rebate orders (job 113): the member's orders from the server, claiming an order by its number. */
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
        app.tap("有订单未同步?");
        assertTrue(app.top() instanceof ThreeMallOrderSynchronizationActivity);
        return app;
    }

    @Test
    public void syncingAnOrderNumberClaimsTheOrder() {
        AppDriver app = openSync();
        app.type(R.id.et_number, "TB2024050388888");
        app.tap(R.id.tv_submit);

        assertEquals(1001, ownerOf("TB2024050388888"));
        app.waitUntil("list shows it", () -> app.top() instanceof ThreeMallOrderListActivity
                && app.texts().contains("订单编号:TB2024050388888"));
    }

    @Test
    public void anUnknownNumberIsNotSynced() {
        AppDriver app = openSync();
        app.type(R.id.et_number, "TB0000000000000");
        app.tap(R.id.tv_submit);

        assertTrue(app.top() instanceof ThreeMallOrderSynchronizationActivity);
        assertEquals(0, ownerOf("TB2024050388888"));
    }
}
