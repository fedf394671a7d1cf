/*
 * Injector for GoodsListActivity that copies the "activity_id" string extra from the target's
 * launching intent into its package-visible activity_id field; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.content.Intent;
import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class GoodsListActivity$$Router$$Autowired implements ISyringe
{
	private JsonService jsonService;

	@Override
	public void inject(Object target)
	{
		jsonService = JsonService.Factory.getSingletonImpl();
		// The cast throws ClassCastException if the target is anything other than a
		// GoodsListActivity.
		GoodsListActivity substitute = (GoodsListActivity)target;

		Intent intent = substitute.getIntent();

		// getStringExtra returns null when the extra is absent, so activity_id can be null.
		substitute.activity_id = intent.getStringExtra("activity_id");
	}

	@Override
	public void preCondition(Bundle bundle) throws ParamException
	{

	}
}
