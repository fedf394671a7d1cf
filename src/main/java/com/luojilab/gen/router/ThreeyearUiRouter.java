/*
 * Registers the navigation table for one group of screens. initMap fills the inherited routeMapper
 * with path-to-activity entries. It also fills the inherited paramsMapper with, for each activity
 * class that takes extras, the names it accepts and an integer code for each. The activity class
 * links the two maps: it is the value in routeMapper and the key in paramsMapper. getHost reports
 * the fixed host name "threeyear" alongside these paths.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.threeyear.activity.AddBrokerActivity;
import com.garbezo.xiaoba.life.threeyear.activity.AddSupplierActivity;
import com.garbezo.xiaoba.life.threeyear.activity.AgentHomeActivity;
import com.garbezo.xiaoba.life.threeyear.activity.AgentHomepageActivity;
import com.garbezo.xiaoba.life.threeyear.activity.InvoiceInformationActivity;
import com.garbezo.xiaoba.life.threeyear.activity.RefundOfBillsActivity;
import com.garbezo.xiaoba.life.threeyear.activity.RefundOfBillsDetailsActivity;
import com.garbezo.xiaoba.life.threeyear.activity.RefundOfBillsSecondDetailsActivity;
import com.garbezo.xiaoba.life.threeyear.activity.SettledDetailsListActivity;
import com.garbezo.xiaoba.life.threeyear.activity.SettledDetailsSearchActivity;
import com.garbezo.xiaoba.life.threeyear.activity.SettledDetailsSearchResultListActivity;
import com.garbezo.xiaoba.life.threeyear.activity.SupplierDetailActivity;
import com.garbezo.xiaoba.life.threeyear.activity.SupplierListActivity;
import com.garbezo.xiaoba.life.threeyear.activity.ThreeYearOrderPaySuccessActivity;
import com.garbezo.xiaoba.life.threeyear.activity.ThreeYearTripartiteAgreementWebActivity;
import com.garbezo.xiaoba.life.threeyear.activity.WithdrawalActivity;
import com.garbezo.xiaoba.life.threeyear.activity.WithdrawalDetailsActivity;
import com.garbezo.xiaoba.life.threeyear.activity.WithdrawalListActivity;

import java.util.HashMap;

public class ThreeyearUiRouter extends BaseCompRouter {

	@Override
	public void initMap() {
		// Base setup runs before any route is added, so every entry below goes into whatever state
		// the base class has already prepared.
		super.initMap();
		// Looking up a path yields an activity class, and that same class is then the key for
		// finding its parameter map.
		routeMapper.put("/withdrawal/list", WithdrawalListActivity.class);
		// parameter names mapped to their type codes
		paramsMapper.put(WithdrawalListActivity.class, new HashMap<String, Integer>(){
		{
			// The inner map uses double-brace initialization: an anonymous HashMap subclass whose
			// instance initializer runs these puts at construction, so the map is already full
			// when paramsMapper receives it.
			put("withdrawing", 8);
			put("agent_withdrawn", 8);
		}});
		
		routeMapper.put("/withdrawal", WithdrawalActivity.class);
		paramsMapper.put(WithdrawalActivity.class, new HashMap<String, Integer>(){
		{
			put("item_data", 8);
		}});
		
		routeMapper.put("/agreementweb", ThreeYearTripartiteAgreementWebActivity.class);
		paramsMapper.put(ThreeYearTripartiteAgreementWebActivity.class, new HashMap<String, Integer>(){
		{
			put("fromContractId", 8);
			put("tax_type", 8);
			// Codes vary within one activity: fromContractId, tax_type and base_file_url share
			// code 8, while from and type share code 3.
			put("from", 3);
			put("base_file_url", 8);
			put("type", 3);
		}});
		
		routeMapper.put("/broker/pay_succeed", ThreeYearOrderPaySuccessActivity.class);
		paramsMapper.put(ThreeYearOrderPaySuccessActivity.class, new HashMap<String, Integer>(){
		{
			put("payType", 3);
			put("is_resign", 3);
			put("remark", 8);
			put("payState", 3);
			put("id", 8);
		}});
		
		// These two activities declare no extras, so they get a route but no paramsMapper entry;
		// looking up their class in paramsMapper finds nothing added by this method.
		routeMapper.put("/settled/etails", SettledDetailsListActivity.class);
		routeMapper.put("/refund/bills", RefundOfBillsActivity.class);
		routeMapper.put("/agent/home", AgentHomeActivity.class);
		paramsMapper.put(AgentHomeActivity.class, new HashMap<String, Integer>(){
		{
			put("item_data", 8);
		}});
		
		routeMapper.put("/refund/bills/details", RefundOfBillsDetailsActivity.class);
		paramsMapper.put(RefundOfBillsDetailsActivity.class, new HashMap<String, Integer>(){
		{
			put("wait_amount", 8);
			put("time", 8);
			put("remarks", 8);
		}});
		
		routeMapper.put("/invoice/information", InvoiceInformationActivity.class);
		paramsMapper.put(InvoiceInformationActivity.class, new HashMap<String, Integer>(){
		{
			put("item_data", 8);
		}});
		
		routeMapper.put("/withdrawal/details", WithdrawalDetailsActivity.class);
		paramsMapper.put(WithdrawalDetailsActivity.class, new HashMap<String, Integer>(){
		{
			put("id", 8);
		}});
		
		routeMapper.put("/add/broker", AddBrokerActivity.class);
		paramsMapper.put(AddBrokerActivity.class, new HashMap<String, Integer>(){
		{
			// allow_back appears with code 0 both here and for AddSupplierActivity. Each activity
			// owns a separate map, so editing one declaration leaves the other unchanged.
			put("allow_back", 0);
			put("type", 3);
		}});
		
		routeMapper.put("/agent/homepage", AgentHomepageActivity.class);
		paramsMapper.put(AgentHomepageActivity.class, new HashMap<String, Integer>(){
		{
			put("resign_remark", 8);
			put("resign_status", 3);
			put("balance_status", 3);
			put("remark", 8);
			put("type", 3);
		}});
		
		routeMapper.put("/add/supplier", AddSupplierActivity.class);
		paramsMapper.put(AddSupplierActivity.class, new HashMap<String, Integer>(){
		{
			put("allow_back", 0);
		}});
		
		routeMapper.put("/refund/bills/second/details", RefundOfBillsSecondDetailsActivity.class);
		paramsMapper.put(RefundOfBillsSecondDetailsActivity.class, new HashMap<String, Integer>(){
		{
			put("stage", 8);
			put("ordersn", 8);
		}});
		
		// SupplierListActivity declares no extras, so in this pair only SupplierDetailActivity
		// gets a parameter map.
		routeMapper.put("/supplier/list", SupplierListActivity.class);
		routeMapper.put("/supplier/detail", SupplierDetailActivity.class);
		paramsMapper.put(SupplierDetailActivity.class, new HashMap<String, Integer>(){
		{
			put("id", 8);
		}});
		
		routeMapper.put("/settled/details/search/result", SettledDetailsSearchResultListActivity.class);
		paramsMapper.put(SettledDetailsSearchResultListActivity.class, new HashMap<String, Integer>(){
		{
			put("keyword", 8);
		}});
		
		routeMapper.put("/settled/details/search", SettledDetailsSearchActivity.class);
		paramsMapper.put(SettledDetailsSearchActivity.class, new HashMap<String, Integer>(){
		{
			put("search_hot_word", 8);
		}});
		
	}

	@Override
	public String getHost() {
		// The paths registered in initMap do not include this host; it is reported only through
		// this method and is the same on every call.
		return "threeyear";
	}

}
