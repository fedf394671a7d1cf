/*
 * Copies two string extras from the launching intent of an OfflineCategoryActivity into its
 * fields. The "cate_id" extra goes to category and "keyword" to keywordStr, and preCondition
 * checks nothing.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineCategoryActivity$$Router$$Autowired implements ISyringe {

	private JsonService jsonService;

	/**
	 * The target must be an OfflineCategoryActivity, or the cast throws ClassCastException. An
	 * extra that is absent leaves its field null.
	 */
	@Override
	public void inject(Object target) {
		jsonService = JsonService.Factory.getSingletonImpl();
		((OfflineCategoryActivity) target).category = ((OfflineCategoryActivity) target).getIntent().getStringExtra("cate_id");
		((OfflineCategoryActivity) target).keywordStr = ((OfflineCategoryActivity) target).getIntent().getStringExtra("keyword");
	}

	@Override
	public void preCondition(Bundle _formerBundle) throws ParamException {
	}
}
