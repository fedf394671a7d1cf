package com.garbezo.xiaoba.life.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import lifeserver.State;

import static org.robolectric.Shadows.shadowOf;

/** The cart, confirming an order (and its address), paying it and the pay result. */
@RunWith(LifeTestRunner.class)
public class ShopCartTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        // The cart tab opens in the mode it was last left in (kept in the preferences): start in normal mode.
        SPUtils.getInstance().put(SharedPreParam.SHOPCARTFRAGMENT, true);
        app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
    }

    private static State state() {
        return AppDriver.server().state();
    }

    private static JsonObject cartLine(int id) {
        synchronized (state()) {
            return state().byId("cart", id);
        }
    }

    /** The cart tab lists the server's cart; select all, change a count, delete a line. */
    @Test
    public void manageCart() {
        app.tap("购物车");
        app.waitUntil("cart", () -> app.texts().contains("结算(3)"));
        assertTrue(app.texts().containsAll(List.of("小八自营超市", "东北五常大米 5kg")));

        app.tap("全选");
        app.waitUntil("all selected", () -> State.num(cartLine(3), "selected") == 1);
        assertTrue(app.texts().contains("结算(4)"));

        app.tap(R.id.iv_add);
        app.waitUntil("count 3", () -> State.num(cartLine(1), "count") == 3);

        app.tap("管理");
        app.tap(R.id.iv_delete);
        app.waitUntil("line deleted", () -> cartLine(1) == null);
        assertEquals(2, state().findAll("cart", l -> State.num(l, "memberId") == 1001).size());
    }

    /** A cart that fails to load says so and loads on 重新加载, rather than showing an empty cart (Mend ShopCartPresenter.java). */
    @Test
    public void aFailedCartOffersToReload() {
        lifeserver.LifeServer server = AppDriver.server();
        server.route("POST", "onorder/member/cart/list", req -> lifeserver.Reply.fail(500, "购物车加载失败"));
        try {
            app.tap("购物车");
            app.waitUntil("the failure", () -> app.texts().contains("重新加载"));
        } finally {
            new lifeserver.routes.CartRoutes().register(server);
        }
        app.tap("重新加载");
        app.waitUntil("cart", () -> app.texts().contains("结算(3)"));
    }

    /** Checking out the selected lines shows the address and goods, and submitting creates the order. */
    @Test
    public void confirmOrder() {
        app.tap("购物车");
        app.waitUntil("cart", () -> app.texts().contains("结算(3)"));
        app.tap("结算(3)");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("确认订单", "林小满  13800000001",
                "东北五常大米 5kg", "手工红糖姜茶 12袋", "129.50")));

        app.tap("提交订单");
        JsonObject order;
        synchronized (state()) {
            List<JsonObject> made = state().findAll("orders", o -> "129.50".equals(State.str(o, "total")));
            assertEquals(1, made.size());
            order = made.get(0);
        }
        assertEquals(1, State.num(order, "status"));
        assertEquals(2, order.getAsJsonArray("items").size());
        assertTrue(cartLine(1) == null && cartLine(2) == null && cartLine(3) != null);
        assertTrue(app.texts().contains("订单编号：" + State.str(order, "order_sn")));
    }

    /**
     * The order's address is switched in the address list, which sets apart (as no longer usable) an address
     * a goods of the order can't be delivered to; the order goes to the address picked.
     */
    @Test
    public void confirmOrderSwitchesTheAddress() {
        synchronized (state()) {
            state().insert("addresses", JsonParser.parseString("{\"memberId\":1001,\"name\":\"林小满\","
                    + "\"phone\":\"13800000001\",\"area\":\"北京市 北京市 朝阳区\",\"detail\":\"建国路88号\",\"isDefault\":0}")
                    .getAsJsonObject());
            // the air conditioner's shop delivers in 浙江省 only
            state().insert("cart", JsonParser.parseString("{\"memberId\":1001,\"goodsId\":4,\"skuId\":401,"
                    + "\"count\":1,\"selected\":1}").getAsJsonObject());
        }
        app.tap("购物车");
        app.waitUntil("cart", () -> app.texts().contains("结算(4)"));
        app.tap("结算(4)");
        Activity confirm = app.top();
        app.tap("林小满  13800000001");
        Activity list = app.top();
        // the Beijing address alone is set apart
        app.waitUntil("the addresses", () -> app.texts().contains("以下地址已失效"));
        List<String> usable = AppDriver.texts(list.findViewById(R.id.rv_items));
        assertTrue(usable.toString(), usable.containsAll(List.of("浙江省杭州市西湖区 文三路100号 3幢501室",
                "浙江省杭州市滨江区 江南大道200号 公司前台")));
        assertFalse(usable.toString(), usable.contains("北京市北京市朝阳区 建国路88号"));

        app.tap("浙江省杭州市滨江区 江南大道200号 公司前台");
        ReflectionHelpers.callInstanceMethod(confirm, "onActivityResult", ClassParameter.from(int.class, 10),
                ClassParameter.from(int.class, shadowOf(list).getResultCode()),
                ClassParameter.from(Intent.class, shadowOf(list).getResultIntent()));
        app.follow();
        assertTrue(app.texts().toString(), app.texts().contains("浙江省杭州市滨江区江南大道200号 公司前台"));
        app.tap("提交订单");
        synchronized (state()) {
            List<JsonObject> orders = state().list("orders");
            assertEquals(2, State.num(orders.get(orders.size() - 1), "addressId"));
        }
    }

    /** Without an address the order can't be submitted. */
    @Test
    public void confirmWithoutAddress() {
        synchronized (state()) {
            state().remove("addresses", a -> State.num(a, "memberId") == 1001);
        }
        app.tap("购物车");
        app.waitUntil("cart", () -> app.texts().contains("结算(3)"));
        app.tap("结算(3)");
        app.tap("提交订单");
        assertEquals("请先设置收货地址", ToastText.latest());
        assertTrue(state().findAll("orders", o -> "129.50".equals(State.str(o, "total"))).isEmpty());
    }

    /** Paying an order from the balance with the pay password, then the pay result. */
    @Test
    public void payByBalance() {
        String sn = openPayScreen("99.60");
        String before = balance();
        app.tap("个人余额(" + before + "元)");
        app.tap("立即支付");
        PayPad.type("123456");
        app.follow();
        app.waitUntil("pay result", () -> app.texts().contains("支付成功"));

        JsonObject order = state().find("orders", "order_sn", sn);
        assertEquals(1, State.num(order, "payState"));
        assertEquals(2, State.num(order, "status"));
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("99.60")),
                new java.math.BigDecimal(balance()));
    }

    /**
     * A wrong pay password pays nothing; Alipay (a stand-in that answers unpaid) leaves the order unpaid, which the
     * pay screen's check then reports.
     */
    @Test
    public void payRefusals() {
        String sn = openPayScreen("99.60");
        String before = balance();
        app.tap("个人余额(" + before + "元)");
        app.tap("立即支付");
        PayPad.type("111222");
        app.follow();
        assertEquals("支付密码错误", ToastText.latest());
        assertEquals(before, balance());

        PayPad.close();
        app.step();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        app.tap("支付宝支付");
        app.tap("立即支付");
        synchronized (state()) {
            assertEquals(1, state().findAll("payments", p -> sn.equals(State.str(p, "ordersn"))).size());
            assertEquals(0, State.num(state().find("orders", "order_sn", sn), "payState"));
        }
        assertEquals(before, balance());
        // Back from Alipay the user says it is paid: the server's order, still unpaid, has the screen say it failed.
        app.waitUntil("the pay check", () -> inDialog("是否已完成支付？") != null);
        app.tapText(inDialog("已完成支付").getWindow().getDecorView(), "已完成支付");
        assertTrue(inDialog("订单支付失败，请重新支付") != null);
        assertFalse(ToastText.latest(), ToastText.latest().contains("HTTP"));
    }

    /** The showing dialog that shows the text (the Alipay SDK's own dialog may have come later), or null. */
    private static Dialog inDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppDriver.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Puts an unpaid order of the member into the state and opens its pay screen as the confirm screen does. */
    private String openPayScreen(String total) {
        String sn = "XB20240601" + System.nanoTime() % 10000;
        synchronized (state()) {
            JsonObject order = JsonParser.parseString("{\"memberId\":1001,\"type\":\"onorder\",\"status\":1,"
                    + "\"payState\":0,\"shop_id\":2,\"addressId\":1,\"items\":[{\"goodsId\":2,\"skuId\":201,"
                    + "\"name\":\"东北五常大米 5kg\",\"sku\":\"5kg\",\"price\":\"49.80\",\"count\":2}],"
                    + "\"freight\":\"0.00\"}")
                    .getAsJsonObject();
            order.addProperty("order_sn", sn);
            order.addProperty("total", total);
            state().insert("orders", order);
        }
        Bundle bundle = new Bundle();
        bundle.putString("goodsType", "1");
        bundle.putString("orderType", "onorder");
        bundle.putString("pay_money", total);
        bundle.putString("integral_number", "0.0");
        bundle.putString("order_amount", total);
        bundle.putString("order_sn", sn);
        app.route("xblife://shopcart/order_confirm_pay", bundle);
        app.waitUntil("pay channels", () -> app.texts().contains("支付宝支付"));
        return sn;
    }

    private static String balance() {
        synchronized (state()) {
            return State.str(state().find("wallets", "memberId", 1001), "balance");
        }
    }
}
