/*
 * Registers the takeout module's seven screens with the component router. initMap adds one
 * routeMapper entry per activity path, and a paramsMapper entry for the four activities that
 * declare parameters; the other three routes carry none. getHost returns the host under which the
 * existing comments list each path. All paths here are distinct strings under the /take_out/ and
 * /buy_vegetables/ prefixes.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.takeout.activity.BuyVegetablesMainActivity;
import com.garbezo.xiaoba.life.takeout.activity.BuyVegetablesOrderListActivity;
import com.garbezo.xiaoba.life.takeout.activity.MainTakeOutMainActivity;
import com.garbezo.xiaoba.life.takeout.activity.TakeOutFeedbackActivity;
import com.garbezo.xiaoba.life.takeout.activity.TakeOutFeedbackDetailActivity;
import com.garbezo.xiaoba.life.takeout.activity.TakeOutFeedbackRecordActivity;
import com.garbezo.xiaoba.life.takeout.activity.TakeOutOrderListActivity;

import java.util.HashMap;

public class TakeoutUiRouter  extends BaseCompRouter{

	@Override
	public void initMap() {
		super.initMap();

		// class com.garbezo.xiaoba.life.takeout.activity.TakeOutFeedbackActivity path /takeout/take_out/feedback
		routeMapper.put("/take_out/feedback",TakeOutFeedbackActivity.class);
		// TakeOutFeedbackActivity 's params
		paramsMapper.put(TakeOutFeedbackActivity.class, new HashMap<String, Integer>(){{
			// The feedback screen and the feedback record list each declare one name, module_type,
			// with code 3. The two maps are separate objects, so changing one leaves the other as
			// it is.
			put("module_type", 3);
		}});

		// class com.garbezo.xiaoba.life.takeout.activity.TakeOutFeedbackRecordActivity path /takeout/take_out/feedback/list
		routeMapper.put("/take_out/feedback/list",TakeOutFeedbackRecordActivity.class);
		// TakeOutFeedbackRecordActivity 's params
		paramsMapper.put(TakeOutFeedbackRecordActivity.class, new HashMap<String, Integer>(){{
			put("module_type", 3);
		}});

		// class com.garbezo.xiaoba.life.takeout.activity.TakeOutOrderListActivity path /takeout/take_out/order/list
		routeMapper.put("/take_out/order/list",TakeOutOrderListActivity.class);
		// TakeOutOrderListActivity 's params
		paramsMapper.put(TakeOutOrderListActivity.class, new HashMap<String, Integer>(){{
			// The order list declares index with code 3. Here index is only a parameter key and
			// has nothing to do with the /index routes registered by other routers.
			put("index", 3);
		}});

		// class com.garbezo.xiaoba.life.takeout.activity.BuyVegetablesMainActivity path /takeout/buy_vegetables/home
		routeMapper.put("/buy_vegetables/home",BuyVegetablesMainActivity.class);


		// class com.garbezo.xiaoba.life.takeout.activity.TakeOutFeedbackDetailActivity path /takeout/take_out/feedback/detail
		routeMapper.put("/take_out/feedback/detail",TakeOutFeedbackDetailActivity.class);
		// TakeOutFeedbackDetailActivity 's params
		paramsMapper.put(TakeOutFeedbackDetailActivity.class, new HashMap<String, Integer>(){{
			// The feedback detail screen declares a single id with code 8.
			put("id", 8);
		}});

		// class com.garbezo.xiaoba.life.takeout.activity.BuyVegetablesOrderListActivity path /takeout/buy_vegetables/order/list
		routeMapper.put("/buy_vegetables/order/list",BuyVegetablesOrderListActivity.class);


		// class com.garbezo.xiaoba.life.takeout.activity.MainTakeOutMainActivity path /takeout/take_out/home
		routeMapper.put("/take_out/home",MainTakeOutMainActivity.class);

	}

	@Override
	public String getHost() {
		// Fixed host string. A path such as /take_out/home therefore appears as
		// /takeout/take_out/home.
		return "takeout";
	}
}
