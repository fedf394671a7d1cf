/*
 * Copies two string extras from the launching intent of a CitySelectActivity into its fields. The
 * "current_city" extra goes to current_city_json and "current_area" to current_area_json, and
 * preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class CitySelectActivity$$Router$$Autowired implements ISyringe {

	private JsonService jsonService;

	/**
	 * The target must be a CitySelectActivity, or the cast throws ClassCastException. An extra
	 * that is absent leaves its field null.
	 */
	@Override
	public void inject(Object target) {
		jsonService = JsonService.Factory.getSingletonImpl();
		((CitySelectActivity) target).current_city_json = ((CitySelectActivity) target).getIntent().getStringExtra("current_city");
		((CitySelectActivity) target).current_area_json = ((CitySelectActivity) target).getIntent().getStringExtra("current_area");
	}

	@Override
	public void preCondition(Bundle _formerBundle) throws ParamException {
	}
}
