/*
 * Registers the taxi module's six screens. initMap puts each path-to-activity pair in routeMapper
 * and, for five of them, a map of parameter names to integer codes in paramsMapper; only the
 * flight choice route has no parameters. getHost gives the host prefix used in the existing
 * comments.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.take.taxi.activity.FlightChooseActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeAddressSelectActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakePickerActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiOrderDetailsActivity;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiPaySuccess;

import java.util.HashMap;

public class TaketaxiUiRouter  extends BaseCompRouter{

	@Override
	public void initMap() {
		super.initMap();

		// class com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiPaySuccess path /taketaxi/success
		routeMapper.put("/success",TakeTaxiPaySuccess.class);
		// TakeTaxiPaySuccess 's params
		paramsMapper.put(TakeTaxiPaySuccess.class, new HashMap<String, Integer>(){{
			put("taxis_order_sn", 8);
			// Each activity's params map is independent, so the same name can carry different
			// codes: is_cancel_order is 3 here but 8 for TakeTaxiOrderDetailsActivity.
			put("is_cancel_order", 3);
			put("order_sn", 8);
		}});

		// class com.garbezo.xiaoba.life.take.taxi.activity.FlightChooseActivity path /taketaxi/flight_choose
		routeMapper.put("/flight_choose",FlightChooseActivity.class);


		// class com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiOrderDetailsActivity path /taketaxi/detail
		routeMapper.put("/detail",TakeTaxiOrderDetailsActivity.class);
		// TakeTaxiOrderDetailsActivity 's params
		paramsMapper.put(TakeTaxiOrderDetailsActivity.class, new HashMap<String, Integer>(){{
			put("taxis_order_sn", 8);
			put("is_cancel_order", 8);
		}});

		// class com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity path /taketaxi/home
		routeMapper.put("/home",TakeTaxiActivity.class);
		// TakeTaxiActivity 's params
		paramsMapper.put(TakeTaxiActivity.class, new HashMap<String, Integer>(){{
			put("address", 8);
			put("city", 8);
			// endLongitude and endLatitude are the only entries in these routers with code 7.
			// isHotel carries 0, and address and city carry 8.
			put("endLongitude", 7);
			put("isHotel", 0);
			put("endLatitude", 7);
		}});

		// class com.garbezo.xiaoba.life.take.taxi.activity.TakePickerActivity path /taketaxi/city/select
		routeMapper.put("/city/select",TakePickerActivity.class);
		// TakePickerActivity 's params
		paramsMapper.put(TakePickerActivity.class, new HashMap<String, Integer>(){{
			put("airport_list_json", 8);
			put("title", 8);
		}});

		// class com.garbezo.xiaoba.life.take.taxi.activity.TakeAddressSelectActivity path /taketaxi/address/select
		routeMapper.put("/address/select",TakeAddressSelectActivity.class);
		// TakeAddressSelectActivity 's params
		paramsMapper.put(TakeAddressSelectActivity.class, new HashMap<String, Integer>(){{
			// Twelve names: address_need_company, address_need_home and mark carry 0, and the
			// other nine carry 8. city also appears in TakeTaxiActivity's map with the same code
			// 8.
			put("address_setting", 8);
			put("address_type", 8);
			put("address_need_company", 0);
			put("address_home_content", 8);
			put("city", 8);
			put("address_home_city", 8);
			put("address_company_content", 8);
			put("address_need_home", 0);
			put("address_edit", 8);
			put("address_company_city", 8);
			put("order_type", 8);
			put("mark", 0);
		}});

	}

	@Override
	public String getHost() {
		// Fixed host; per the existing comments, /home here is reached as /taketaxi/home.
		return "taketaxi";
	}
}
