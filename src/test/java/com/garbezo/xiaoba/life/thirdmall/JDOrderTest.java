package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.onlineshopping.activity.JDOrderListActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** JD rebate orders (job 117): the member's own JD orders from the server. */
@RunWith(LifeTestRunner.class)
public class JDOrderTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void orderListShowsTheMembersJdOrders() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://ol/jingdong/order/list", null);
        assertTrue(app.top() instanceof JDOrderListActivity);
        app.waitUntil("orders", () -> app.texts().contains("京东自营 电动牙刷 声波清洁"));
        assertTrue(app.texts().contains("审核中"));
        assertFalse(app.texts().contains("京东自营 运动水杯"));
    }
}
