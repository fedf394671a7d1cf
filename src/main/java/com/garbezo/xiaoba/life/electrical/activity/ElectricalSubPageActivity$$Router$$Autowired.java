/*
 * Copies the "category_id" string extra from the target activity's launching intent into its
 * cateId field when inject is called. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.electrical.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ElectricalSubPageActivity$$Router$$Autowired implements ISyringe {
	private JsonService jsonService;
    @Override
    public void inject(Object target) {
		jsonService = JsonService.Factory.getSingletonImpl();
		ElectricalSubPageActivity ElectricalSubPageActivity = (ElectricalSubPageActivity) target;
		// getStringExtra returns null when the extra is absent, so cateId can end up null.
		ElectricalSubPageActivity.cateId = ElectricalSubPageActivity.getIntent().getStringExtra("category_id");
    }

	@Override
	public void preCondition(Bundle extras) throws ParamException {

	}
}
