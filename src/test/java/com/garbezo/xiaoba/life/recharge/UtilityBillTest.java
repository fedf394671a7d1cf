package com.garbezo.xiaoba.life.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.payment.activity.LivingPaymentRefundDetailsActivity;
import com.garbezo.xiaoba.life.payment.activity.PayWaterChargesActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentOrderDetailsActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentOrderPaySuccessActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import lifeserver.State;

/** Jobs 89, 90 and 91: a water account added in the member's city, its bill paid from the balance, the order's detail. */
@RunWith(LifeTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UtilityBillTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void addAWaterAccountAndPayItsBill() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle args = new Bundle();
        args.putInt("type", 10);
        app.route("xblife://livingpayment/living/payment/edit", args);
        // The form lists the companies of the member's city (杭州 by default).
        app.tap(R.id.tv_unit_name);
        assertTrue(app.texts().toString(), app.texts().contains("杭州水务集团"));
        app.tap(R.id.tv_ok);
        app.type(R.id.et_door_number, "3300112233");
        app.type(R.id.et_door_name, "林小满");
        app.tap(R.id.tv_choose_group);
        app.tap(R.id.tv_ok);
        app.tap(R.id.iv_agree);
        app.tap(R.id.tv_next_step);

        State state = AppDriver.server().state();
        JsonObject unit;
        synchronized (state) {
            unit = state.find("utility_units", "number", "3300112233");
            assertNotNull("the account is added", unit);
            assertEquals(1001, State.num(unit, "memberId"));
            assertEquals("杭州水务集团", State.str(unit, "unit"));
        }
        // Added, the bill of the new account opens: nothing owed, the amounts to pay in.
        app.waitUntil("the bill", () -> app.top() instanceof PayWaterChargesActivity && app.texts().contains("缴纳水费"));
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("杭州水务集团", "3300112233", "未查询到欠费")));
        assertTrue(app.texts().toString(), app.texts().contains("50.00元"));

        // Paying the first amount (50) from the balance.
        app.tap(R.id.tv_to_pay);
        app.waitUntil("pay channels", () -> app.texts().contains("支付宝支付"));
        app.tap("个人余额(1280.50元)");
        app.tap("立即支付");
        PayPad.type("123456");
        app.waitUntil("the payment", () -> {
            synchronized (state) {
                JsonObject order = state.find("utility_orders", "unitId", State.str(unit, "id"));
                return order != null && State.num(order, "status") == 20;
            }
        });
        app.follow();
        synchronized (state) {
            assertEquals("50.00", State.str(state.find("utility_orders", "unitId", State.str(unit, "id")),
                    "recharge_amount"));
            assertEquals("1230.50", State.str(state.find("wallets", "memberId", 1001), "balance"));
        }
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof PaymentOrderPaySuccessActivity);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("缴费成功", "50.0")));

        // Job 91: the paid order opens from the order list; a refunded one shows its refund details.
        app.route("xblife://livingpayment/living/pay/order", null);
        app.tap("50.00");
        app.waitUntil("the order", () -> app.top() instanceof PaymentOrderDetailsActivity && app.texts().contains("充值中"));
        String sn;
        synchronized (state) {
            sn = State.str(state.find("utility_orders", "unitId", State.str(unit, "id")), "order_sn");
        }
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of(sn, "林小满", "杭州水务集团", "水费")));
        app.route("xblife://livingpayment/living/pay/order", null);
        app.tap("30.00");
        app.waitUntil("the refunded order", () -> app.texts().contains("已退款"));
        app.tap("退款详情");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LivingPaymentRefundDetailsActivity);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("退款成功", "30.00元")));
    }
}
