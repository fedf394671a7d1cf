/*
 * Builds the route table for the train screens. initMap fills the inherited routeMapper with
 * path-to-activity entries. It also gives paramsMapper a name-to-code map of accepted extras for
 * each activity that declares any. The activity class is the only link between the two maps, and
 * base setup runs before any entry is added. getHost reports the host "train".
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.train.activity.TrainAddOrEditPassengerActivity;
import com.garbezo.xiaoba.life.train.activity.TrainAuthorizeBuyTicketActivity;
import com.garbezo.xiaoba.life.train.activity.TrainChooseDateActivity;
import com.garbezo.xiaoba.life.train.activity.TrainChoosePassengerListActivity;
import com.garbezo.xiaoba.life.train.activity.TrainCityPickerActivity;
import com.garbezo.xiaoba.life.train.activity.TrainMainActivity;
import com.garbezo.xiaoba.life.train.activity.TrainNumberDetailsActivity;
import com.garbezo.xiaoba.life.train.activity.TrainOrderDetailsActivity;
import com.garbezo.xiaoba.life.train.activity.TrainPassengerListActivity;
import com.garbezo.xiaoba.life.train.activity.TrainPaymentSucceededActivity;
import com.garbezo.xiaoba.life.train.activity.TrainRefundDetailActivity;
import com.garbezo.xiaoba.life.train.activity.TrainScheduleListActivity;
import com.garbezo.xiaoba.life.train.activity.TrainTicketForTravelActivity;

import java.util.HashMap;

public class TrainUiRouter extends BaseCompRouter {

	@Override
	public void initMap() {
		super.initMap();
		routeMapper.put("/number/details", TrainNumberDetailsActivity.class);
		// parameter names mapped to their type codes
		paramsMapper.put(TrainNumberDetailsActivity.class, new HashMap<String, Integer>(){
		{
			// selected_date is also declared for TrainChooseDateActivity with the same code 8, so
			// both screens list it under the same name and code.
			put("selected_date", 8);
			put("train_details", 8);
		}});
		
		routeMapper.put("/main", TrainMainActivity.class);
		paramsMapper.put(TrainMainActivity.class, new HashMap<String, Integer>(){
		{
			put("from_where", 8);
		}});
		
		routeMapper.put("/add/or/edit/passenger", TrainAddOrEditPassengerActivity.class);
		paramsMapper.put(TrainAddOrEditPassengerActivity.class, new HashMap<String, Integer>(){
		{
			put("is_from_choose_passenger_activity", 0);
			put("passenger_msg_detail", 8);
			put("is_show_delete_text", 0);
		}});
		
		routeMapper.put("/refund/detail", TrainRefundDetailActivity.class);
		paramsMapper.put(TrainRefundDetailActivity.class, new HashMap<String, Integer>(){
		{
			put("passenger_id", 8);
		}});
		
		routeMapper.put("/order/details", TrainOrderDetailsActivity.class);
		paramsMapper.put(TrainOrderDetailsActivity.class, new HashMap<String, Integer>(){
		{
			put("from_where", 8);
			put("order_sn", 8);
		}});
		
		routeMapper.put("/choose/passenger/list", TrainChoosePassengerListActivity.class);
		paramsMapper.put(TrainChoosePassengerListActivity.class, new HashMap<String, Integer>(){
		{
			put("checked_passengers", 8);
		}});
		
		routeMapper.put("/schedule/list", TrainScheduleListActivity.class);
		paramsMapper.put(TrainScheduleListActivity.class, new HashMap<String, Integer>(){
		{
			// TrainScheduleListActivity declares seven extras. All have code 8 except query_day,
			// which has code 3.
			put("date", 8);
			put("to_station_code", 8);
			put("request_type", 8);
			put("query_day", 3);
			put("from_station_code", 8);
			put("point_of_origin", 8);
			put("terminal_point", 8);
		}});
		
		routeMapper.put("/city/picker", TrainCityPickerActivity.class);
		paramsMapper.put(TrainCityPickerActivity.class, new HashMap<String, Integer>(){
		{
			// from_where has code 8 for TrainMainActivity and TrainOrderDetailsActivity but code 3
			// here. A name's code must therefore be read from that activity's own map and never
			// assumed from another activity.
			put("from_where", 3);
		}});
		
		routeMapper.put("/payment/succeeded", TrainPaymentSucceededActivity.class);
		paramsMapper.put(TrainPaymentSucceededActivity.class, new HashMap<String, Integer>(){
		{
			put("money", 8);
			put("order_sn", 8);
		}});
		
		routeMapper.put("/passenger/list", TrainPassengerListActivity.class);
		paramsMapper.put(TrainPassengerListActivity.class, new HashMap<String, Integer>(){
		{
			put("is_from_train_number_details", 0);
		}});
		
		// TrainTicketForTravelActivity declares no extras, so unlike the routes around it, it has
		// no paramsMapper entry.
		routeMapper.put("/ticket/for/travel", TrainTicketForTravelActivity.class);
		routeMapper.put("/choose/date", TrainChooseDateActivity.class);
		paramsMapper.put(TrainChooseDateActivity.class, new HashMap<String, Integer>(){
		{
			put("interval_days", 3);
			put("selected_date", 8);
		}});
		
		routeMapper.put("/authorize", TrainAuthorizeBuyTicketActivity.class);
		paramsMapper.put(TrainAuthorizeBuyTicketActivity.class, new HashMap<String, Integer>(){
		{
			// is_show_unbound_text shares code 0 with the other is_ names in this file, while
			// password and account use code 8.
			put("is_show_unbound_text", 0);
			put("password", 8);
			put("account", 8);
		}});
		
	}

	@Override
	public String getHost() {
		// This host constant is the only value the class reports apart from the two maps filled in
		// initMap.
		return "train";
	}

}
