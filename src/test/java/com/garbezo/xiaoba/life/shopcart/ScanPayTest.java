/*
 * Tests paying a merchant. The first test goes from the payment code screen to the scanner, hands
 * a scan result straight into ScanActivity.onActivityResult and expects the merchant's pay page in
 * the browser screen. The second inserts a scan order into the server State and pays it from the
 * balance with the pay password. fresh() resets the server, logs in and grants camera and storage
 * permissions before any scanner opens. balance() reads the member's wallet under the State's
 * lock, and the paying test compares it before and after.
 */
package com.garbezo.xiaoba.life.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.activity.BrowserActivity;
import com.garbezo.xiaoba.life.qrcode.activity.ScanActivity;
import com.garbezo.xiaoba.life.shopcart.activity.OrderPaySuccessActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

import lifeserver.State;

/** The payment code screen, scanning a merchant's code, paying the merchant's order. */
@RunWith(LifeTestRunner.class)
public class ScanPayTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // Granted up front, so the scanner screen finds both permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The payment code screen opens the scanner; a merchant's code, his pay page. */
    @Test
    public void scanMerchantCode() {
        app.route("xblife://mine/payment/code", null);
        app.tap("扫一扫");
        Activity scan = app.top();
        assertTrue(scan instanceof ScanActivity);

        // The stand-in camera hands in the code the user points it at.
        String code = "https://m.invalid/shall-buy/pay?storeid=102";
        // Wraps the code in the result intent under ScanUtil.RESULT.
        Intent result = new Intent().putExtra(ScanUtil.RESULT, new HmsScan(code, code));
        // onActivityResult is protected, so it is called by reflection with request code 1 and
        // RESULT_OK, as if the scanner had returned.
        ReflectionHelpers.callInstanceMethod(scan, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 1),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, result));
        // follow() is polled until the browser screen is on top.
        app.waitUntil("store pay page", () -> app.follow() instanceof BrowserActivity);
        String url = app.top().getIntent().getStringExtra("url");
        // The code's storeid 102 becomes shop_id=102 in the pay page's URL, marked from=scan.
        assertTrue(url, url.contains("immediatelyPay?shop_id=102&from=scan"));
    }

    /** After the scan: the merchant's order, paid from the balance with the pay password. */
    @Test
    public void payMerchantOrderFromBalance() {
        String sn = "SO202406010001";
        // The order is inserted under the State's lock before the pay screen opens, so the pay
        // request can find it by order_sn.
        synchronized (AppDriver.server().state()) {
            JsonObject order = JsonParser.parseString("{\"memberId\":1001,\"type\":\"scan_order\",\"status\":1,"
                    + "\"payState\":0,\"shop_id\":2,\"items\":[],\"total\":\"36.50\"}").getAsJsonObject();
            order.addProperty("order_sn", sn);
            AppDriver.server().state().insert("orders", order);
        }
        String before = balance();
        Bundle bundle = new Bundle();
        bundle.putString("order_amount", "36.50");
        bundle.putString("order_sn", sn);
        bundle.putString("pay_money", "36.50");
        bundle.putString("orderType", "scan_order");
        app.route("xblife://shopcart/qr_code_confirm_pay", bundle);
        // The label shows the balance parsed to a double, so a stored "100.50" would be tapped as
        // "我的余额(￥100.5)".
        app.tap("我的余额(￥" + Double.parseDouble(before) + ")");
        app.tap("立即支付");
        PayPad.type("123456");
        app.waitUntil("paid",
                () -> State.num(AppDriver.server().state().find("orders", "order_sn", sn), "payState") == 1);
        app.follow();
        // BigDecimal equals also compares scale: a balance of "100.50" less 36.50 gives 64.00,
        // which the stored balance must match exactly, e.g. "64.00" and not "64.0".
        assertEquals(new BigDecimal(before).subtract(new BigDecimal("36.50")), new BigDecimal(balance()));
        assertTrue(app.texts().toString(), app.top() instanceof OrderPaySuccessActivity);
    }

    private static String balance() {
        synchronized (AppDriver.server().state()) {
            return State.str(AppDriver.server().state().find("wallets", "memberId", 1001), "balance");
        }
    }
}
