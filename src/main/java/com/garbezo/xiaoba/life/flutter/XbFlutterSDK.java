/*
 * Sets up FlutterBoost with a delegate that turns Flutter requests to open native pages into
 * native navigation, then initializes the IM client. jumpNative first handles "message_browser" by
 * copying four JSON fields into a bundle for the browser route. Any other page name, or a
 * message_browser request that is missing a field, goes through a switch on the page name. Most
 * cases read string arguments from the options map and call router helpers against FlutterBoost's
 * current activity. Names no case matches are opened directly as router URIs.
 */
package com.garbezo.xiaoba.life.flutter;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.flutter.boost.BoostDelegateImp;
import com.garbezo.xiaoba.life.flutter.im.XbIMClient;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XbFlutterSDK {

	/**
	 * Needs the Application. FlutterBoost setup happens before the IM client initialization.
	 */
	public static void init(Application application) {
		BoostDelegateImp mDelegate = new BoostDelegateImp() {
			@Override
			public void jumpNative(FlutterBoostRouteOptions options) {
				Bundle bundle = new Bundle();
				if (options.pageName().equals("message_browser")) {
					// org.json's getString and getBoolean throw JSONException when a key is absent
					// or a value can't be read as that type. The catch then prints the error and
					// control drops into the switch below.
					JSONObject argument = new JSONObject(options.arguments());
					try {
						String url = argument.getString("url");
						boolean changeTitle = argument.getBoolean("change_title");
						boolean showTitle = argument.getBoolean("show_title");
						String titleName = argument.getString("title_text");
						bundle.putString("url", ServerUrl.html5(url));
						bundle.putBoolean("change_title", changeTitle);
						bundle.putBoolean("show_title", showTitle);
						bundle.putString("title_text", titleName);
						// A successful open returns here, so the request is not routed a second
						// time by the switch.
						UIRouterUtils.openRouterUri(FlutterBoost.instance().currentActivity(), "xblife://browser/index", bundle);
						return;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Any case that calls map.get needs the arguments to be present. Only the default
				// branch checks them for null.
				Map<String, Object> map = options.arguments();
				switch (options.pageName()) {
					case "xblife://main/message_list":
						MyRouterUtils.openAppMainPage(FlutterBoost.instance().currentActivity(), 1);
						break;
					case "xblife://shopping/cart":
						UIRouterUtils.openRouterUri(FlutterBoost.instance().currentActivity(), "xblife://shopcart/shopping_cart");
						break;
					// These three routes share the default branch. With non-empty arguments, the
					// page name is opened with a copy of the arguments under "params"; otherwise
					// it is opened with no bundle. Writing default in the middle does not change
					// matching: later labels still catch their own names, and default takes only
					// names no label matches.
					case FlutterRoute.LIFE_CIRCLE_SHARE:
					case FlutterRoute.LIFE_CIRCLE_HOME:
					case FlutterRoute.IM_CONVERSATION:
					default:
						if (options.arguments() != null && options.arguments().size() > 0) {
							// Copied into a HashMap because Bundle.putSerializable needs a
							// Serializable value.
							bundle.putSerializable("params", new HashMap<>(options.arguments()));
							UIRouterUtils.openRouterUri(FlutterBoost.instance().currentActivity(), options.pageName(), bundle);
							return;
						}
						UIRouterUtils.openRouterUri(FlutterBoost.instance().currentActivity(), options.pageName());
						break;
					case "xblife://user/account_password/login":
						// Stores both persisted flags as true, then logs out through the main
						// activity with 0. The cast needs that activity to be a BaseActivity.
						SPUtils.getInstance().put("after_click_sign_in_is_show_remind_pop_again", true);
						SPUtils.getInstance().put("after_click_ad_task_is_show_remind_pop_again", true);
						UserServiceUtils.loginOut((BaseActivity) ActivityStack.getInstance().getMainActivity(), 0);
						break;
					case "xblife://shop/home":
						// Each value is cast to String: a missing key gives null, and a non-string
						// value throws ClassCastException.
						String shopId = (String) map.get("shop_id");
						String shopTitle = (String) map.get("shop_title");
						String tabId = (String) map.get("shop_self_id");
						MyRouterUtils.goToShopHome(FlutterBoost.instance().currentActivity(), shopId, shopTitle, tabId);
						break;
					case "xblife://browser_nearby":
						String nearbyHtml = (String) map.get("url");
						// For example, a url of "x" becomes the nearby HTML5 base, then "x", then
						// "?new_app=1".
						bundle.putString("url", BaseUrlType.getNearbyHtml5() + nearbyHtml + "?new_app=1");
						UIRouterUtils.openRouterUri(FlutterBoost.instance().currentActivity(), "xblife://browser/index", bundle);
						break;
					case "xblife://mine/setting/account/index":
						// Adds activity_type "1" and reopens the same route name that was
						// requested.
						bundle.putString("activity_type", "1");
						UIRouterUtils.openRouterUri(FlutterBoost.instance().currentActivity(), "xblife://mine/setting/account/index", bundle);
						break;
					case "xblife://applets/online/order_detail":
						AppletsUtils.startOnlineOrderDetails(FlutterBoost.instance().currentActivity(), (String) map.get("order_id"), (String) map.get("store_id"));
						break;
					case "xblife://applets/online/sale_detail":
						AppletsUtils.startOnlineSaleDetail(FlutterBoost.instance().currentActivity(), (String) map.get("sale_id"), (String) map.get("store_id"));
						break;
					case "xblife://applets/recent":
						AppletsUtils.startRecent(FlutterBoost.instance().currentActivity());
						break;
					case "xblife://mine/mall/order_detail":
						String orderSn = (String) map.get("orderSn");
						String orderType = (String) map.get("orderType");
						MyRouterUtils.goToMallOrderDetails(FlutterBoost.instance().currentActivity(), orderSn, orderType);
						break;
					case "xblife://home/goods_detail":
						String goodsId = (String) map.get("goods_id");
						String goodsType = (String) map.get("goods_type");
						// The helper takes goodsType first and goodsId second, the reverse of the
						// order they are read in.
						MyRouterUtils.openGoodsDetail(FlutterBoost.instance().currentActivity(), goodsType, goodsId);
						break;
					case "xblife://mine/mall/aftersale_detail":
						String saleId = (String) map.get("sale_id");
						String type = (String) map.get("goods_type");
						bundle.putString("aftersale_id", saleId);
						// An empty or missing goods_type and "1" both give order_type "onorder".
						// Any other value, such as "2", gives "offorder".
						if (TextUtils.isEmpty(type)){
							bundle.putString("order_type", "onorder");
						}else if ("1".equals(type)){
							bundle.putString("order_type", "onorder");
						}else{
							bundle.putString("order_type", "offorder");
						}
						UIRouterUtils.openRouterUri(FlutterBoost.instance().currentActivity(),
								"xblife://mine/mall/aftersale_detail", bundle);
						break;
				}


			}
		};
		// Hands the delegate to FlutterBoost, so Flutter-initiated native navigation reaches
		// jumpNative above.
		FlutterBoost.instance().setup(application, mDelegate, engine -> engine.getPlugins());
		XbIMClient.initXbIMClient();
	}
}
