/*
 * Copies the "scenic_id" string extra from the launching intent into the scenic detail activity's
 * scenic_id field when the router injects it; preCondition makes no checks and throws nothing.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsScenicSpotDetailsActivity$$Router$$Autowired implements ISyringe {
	private JsonService serviceJson;

	@Override
	public void inject(Object target) {
		serviceJson = JsonService.Factory.getSingletonImpl();
		// The target must be the scenic detail activity; any other object fails this cast with a
		// ClassCastException.
		AttractionsTicketsScenicSpotDetailsActivity substitute = (AttractionsTicketsScenicSpotDetailsActivity) target;
		// A missing extra leaves scenic_id null.
		substitute.scenic_id = (String) substitute.getIntent().getStringExtra("scenic_id");
	}

	@Override
	public void preCondition(Bundle bundle) throws ParamException {
	}
}
