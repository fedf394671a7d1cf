/*
 * Fills OnlineLicenseActivity's routed parameters: inject copies the intent extras "titile",
 * "data_string" and "type" into the fields of the same names, each left null when its extra is
 * absent, and preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OnlineLicenseActivity$$Router$$Autowired implements ISyringe {
	private JsonService jsonService;

	@Override
	public void inject(Object o) {
		jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.home.activity.OnlineLicenseActivity t = (com.garbezo.xiaoba.life.home.activity.OnlineLicenseActivity)o;
    t.titile = t.getIntent().getStringExtra("titile");
    t.data_string = t.getIntent().getStringExtra("data_string");
    t.type = t.getIntent().getStringExtra("type");
	}

	@Override
	public void preCondition(Bundle bundle) throws ParamException {
	}
}
