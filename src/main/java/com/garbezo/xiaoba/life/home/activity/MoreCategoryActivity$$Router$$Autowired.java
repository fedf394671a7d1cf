/*
 * Fills MoreCategoryActivity's routed parameter: inject copies the intent extra "category_id" into
 * mCategoryId, which stays null when the extra is absent, and preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MoreCategoryActivity$$Router$$Autowired implements ISyringe {
	private JsonService jsonService;

	@Override
	public void inject(Object o) {
		jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.home.activity.MoreCategoryActivity t = (com.garbezo.xiaoba.life.home.activity.MoreCategoryActivity)o;
    t.mCategoryId = t.getIntent().getStringExtra("category_id");
	}

	@Override
	public void preCondition(Bundle bundle) throws ParamException {
	}
}
