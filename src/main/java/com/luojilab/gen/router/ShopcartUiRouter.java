/*
 * Registers the shopping-cart and payment screens with the component router. initMap fills the
 * inherited routeMapper with path-to-activity entries and the inherited paramsMapper with a
 * per-activity map from parameter name to an integer code. getHost supplies the host that the
 * existing comments place in front of each path. Of the eight routes, four activities also get a
 * params entry; the rest are registered by path alone.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.shopcart.activity.MachinePaySuccessActivity;
import com.garbezo.xiaoba.life.shopcart.activity.MallConfirmOrderActivity;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.shopcart.activity.OrderPaySuccessActivity;
import com.garbezo.xiaoba.life.shopcart.activity.QrCodeConfirmPayActivity;
import com.garbezo.xiaoba.life.shopcart.activity.RechargeSuccessActivity;
import com.garbezo.xiaoba.life.shopcart.activity.ShopcartMainActivity;
import com.garbezo.xiaoba.life.shopcart.activity.ShoppingCartActivity;

import java.util.HashMap;

public class ShopcartUiRouter  extends BaseCompRouter{

	@Override
	public void initMap() {
		// Runs the base class's own initMap before any entry is added here, so this router's puts
		// come after whatever setup the base performs.
		super.initMap();

		// class com.garbezo.xiaoba.life.shopcart.activity.QrCodeConfirmPayActivity path /shopcart/qr_code_confirm_pay
		routeMapper.put("/qr_code_confirm_pay",QrCodeConfirmPayActivity.class);
		// QrCodeConfirmPayActivity 's params
		paramsMapper.put(QrCodeConfirmPayActivity.class, new HashMap<String, Integer>(){{
			// Built with double-brace initialization: an anonymous HashMap subclass whose instance
			// initializer runs these puts. Because it is created in an instance method, it keeps a
			// reference to this router. All six names here carry code 8.
			put("orderType", 8);
			put("order_amount", 8);
			put("pay_money", 8);
			put("order_id", 8);
			put("app_id", 8);
			put("order_sn", 8);
		}});

		// class com.garbezo.xiaoba.life.shopcart.activity.RechargeSuccessActivity path /shopcart/recharge_succeed
		routeMapper.put("/recharge_succeed",RechargeSuccessActivity.class);


		// class com.garbezo.xiaoba.life.shopcart.activity.ShopcartMainActivity path /shopcart/index
		routeMapper.put("/index",ShopcartMainActivity.class);

		// class com.garbezo.xiaoba.life.shopcart.activity.ShoppingCartActivity path /shopcart/shopping_cart
		routeMapper.put("/shopping_cart",ShoppingCartActivity.class);


		// class com.garbezo.xiaoba.life.shopcart.activity.OrderPaySuccessActivity path /shopcart/pay_succeed
		routeMapper.put("/pay_succeed",OrderPaySuccessActivity.class);
		// OrderPaySuccessActivity 's params
		paramsMapper.put(OrderPaySuccessActivity.class, new HashMap<String, Integer>(){{
			// Keys are case-sensitive strings. goodsType here matches goodsType in
			// OrderConfirmPayActivity's map but not the goodstype key declared for
			// MallConfirmOrderActivity.
			put("orderType", 8);
			put("payType", 8);
			put("orderId", 8);
			put("member_manager_id", 8);
			put("goodsType", 8);
		}});

		// class com.garbezo.xiaoba.life.shopcart.activity.MachinePaySuccessActivity path /shopcart/machine/pay_succeed
		routeMapper.put("/machine/pay_succeed",MachinePaySuccessActivity.class);

		// class com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity path /shopcart/order_confirm_pay
		routeMapper.put("/order_confirm_pay",OrderConfirmPayActivity.class);
		// OrderConfirmPayActivity 's params
		paramsMapper.put(OrderConfirmPayActivity.class, new HashMap<String, Integer>(){{
			// The largest map in this router has 21 names: isCheckedCoin carries 0, account_id and
			// is_cancel_order carry 3, and the other 18 carry 8. No name is repeated, so the put
			// order has no effect on the map's contents.
			put("orderType", 8);
			put("member_manager_id", 8);
			put("cate_id", 8);
			put("isCheckedCoin", 0);
			put("pay_money", 8);
			put("customPayUrl", 8);
			put("goodsType", 8);
			put("where_from", 8);
			put("shop_id", 8);
			put("integral_number", 8);
			put("account_id", 3);
			put("integral", 8);
			put("given_amount", 8);
			put("order_amount", 8);
			put("pay_channel", 8);
			put("taxis_order_sn", 8);
			put("is_cancel_order", 3);
			put("order_id", 8);
			put("talent_id", 8);
			put("app_id", 8);
			put("order_sn", 8);
		}});

		// class com.garbezo.xiaoba.life.shopcart.activity.MallConfirmOrderActivity path /shopcart/confirm_order
		routeMapper.put("/confirm_order",MallConfirmOrderActivity.class);
		// MallConfirmOrderActivity 's params
		paramsMapper.put(MallConfirmOrderActivity.class, new HashMap<String, Integer>(){{
			// Ten names: group_id, activity_type, flagValue and is_onorder_sp carry 3, and the
			// other six carry 8.
			put("buyNumber", 8);
			put("member_manager_id", 8);
			put("group_id", 3);
			put("goodsId", 8);
			put("activity_type", 3);
			put("flagValue", 3);
			put("is_onorder_sp", 3);
			put("isBuyNow", 8);
			put("goodstype", 8);
			put("skuId", 8);
		}});

	}

	@Override
	public String getHost() {
		// Returns a fixed host string; per the existing comments, a route such as /index appears
		// as /shopcart/index.
		return "shopcart";
	}
}
