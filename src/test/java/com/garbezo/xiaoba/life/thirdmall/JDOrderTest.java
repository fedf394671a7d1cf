/*
 * Robolectric tests of JD rebate orders against the in-process server. The list test waits for the
 * member's order and its status, and checks that a second order is absent. The web test drives
 * JDWebActivity's WebViewClient by hand: it calls shouldOverrideUrlLoading and onPageFinished
 * itself, then checks the rewritten goods address, the rebate indicator, and the order bound on
 * the server.
 */
package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.activity.JDOrderListActivity;
import com.garbezo.xiaoba.life.onlineshopping.activity.JDWebActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import lifeserver.State;

/**
 * JD rebate orders: the member's own JD orders from the server; the JD web page shows a goods' rebate and
 * binds the order paid there to the member.
 */
@RunWith(LifeTestRunner.class)
public class JDOrderTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Each test starts from the seeded server state.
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
        // The list must not include this order, only the ones the server returns for the member.
        assertFalse(app.texts().contains("京东自营 运动水杯"));
    }

    @Test
    public void theJdPageShowsAGoodsRebateAndBindsThePaidOrder() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle page = new Bundle();
        page.putString("url", "https://m.jd.com");
        app.route("xblife://ol/jingdong", page);
        assertTrue(app.top() instanceof JDWebActivity);
        JDWebActivity jd = (JDWebActivity) app.top();
        // The page's WebView is a private field, read by reflection.
        WebView web = ReflectionHelpers.getField(jd, "webView");
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A goods the member goes to opens at its union address, with her id for the rebate.
        client.shouldOverrideUrlLoading(web, "https://item.m.jd.com/product/100011112222.html");
        // Before any load getLastLoadedUrl may be null; String.valueOf turns it into "null" so the
        // check fails instead of throwing. The expected address is the goods address plus
        // utm_source=unionkcps and customerinfo=1001.
        app.waitUntil("the union address", () -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .equals("https://item.m.jd.com/product/100011112222.html?utm_source=unionkcps&customerinfo=1001"));

        // The page opens a goods with rebate: its rebate is shown.
        web.loadUrl("https://item.m.jd.com/product/100011112222.html");
        // The test fires the page-finished callback itself so the activity looks up the goods'
        // rebate.
        client.onPageFinished(web, "https://item.m.jd.com/product/100011112222.html");
        // The wait ends once the no-rebate indicator is hidden, and the rebate indicator must then
        // be visible.
        app.waitUntil("the rebate tag", () -> jd.findViewById(R.id.no_rebate_indicator).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, jd.findViewById(R.id.rebate_indicator).getVisibility());

        // The order paid on JD is bound to the member, and the page closes.
        client.shouldOverrideUrlLoading(web, "https://p.m.jd.com/norder/finish.action?orderId=250112345678");
        State state = AppDriver.server().state();
        // Each check takes the state's lock, as the other reads of the state do.
        app.waitUntil("the order bound", () -> {
            synchronized (state) {
                return state.find("jd_orders", "orderNo", "250112345678") != null;
            }
        });
        synchronized (state) {
            JsonObject order = state.find("jd_orders", "orderNo", "250112345678");
            assertEquals(1001, State.num(order, "member_id"));
            // A newly bound order is stored with status 0.
            assertEquals(0, State.num(order, "status"));
        }
        // The page closes itself after binding, which isFinishing reports.
        app.waitUntil("closed", jd::isFinishing);
    }
}
