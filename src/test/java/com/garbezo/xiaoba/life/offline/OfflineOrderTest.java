/*
 * Checks the declaration tab of the offline order list. It shows the logged-in member's
 * declaration order with its states, leaves out another member's order, and opens the detail
 * screen with the order's name and amount when the order is tapped. Setup and teardown match the
 * other offline tests.
 */
package com.garbezo.xiaoba.life.offline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.offlineold.activity.OfflineDeclarationDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The member's offline orders, declaration orders and one's detail. */
@RunWith(LifeTestRunner.class)
public class OfflineOrderTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        EarningSteps.fresh();
        app = EarningSteps.launchLoggedIn();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    @Test
    public void listsOwnDeclarationOrdersAndOpensOne() {
        app.route("xblife://offline/shop_order_list", null);
        // Finds the tab by its text anywhere in the window's view tree and taps it.
        app.tapText(app.top().getWindow().getDecorView(), "报单订单");
        app.waitUntil("the declaration orders", () -> EarningSteps.screenTexts(app).contains("订单编号 BD202405200001"));
        assertTrue(EarningSteps.screenTexts(app).containsAll(java.util.Arrays.asList("报单成功", "审核中")));
        // Another member's order is not his.
        assertFalse(EarningSteps.screenTexts(app).contains("订单编号 BD202406020003"));

        // The detail activity is expected on top right after the tap, so the instanceof check
        // below has no wait.
        app.tapText(app.top().getWindow().getDecorView(), "订单编号 BD202405200001");

        assertTrue(app.top() instanceof OfflineDeclarationDetailActivity);
        app.waitUntil("the detail", () -> EarningSteps.screenTexts(app).contains("聚餐消费报单"));
        assertTrue(EarningSteps.screenTexts(app).contains("128.00"));
    }
}
