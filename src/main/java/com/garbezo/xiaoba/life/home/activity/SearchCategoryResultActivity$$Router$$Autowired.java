/*
 * Copies the intent extras "second_category" and "keyword" into the matching fields of a
 * SearchCategoryResultActivity. inject casts its argument, so it must be given that activity, and
 * preCondition makes no checks.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SearchCategoryResultActivity$$Router$$Autowired implements ISyringe {
  private  JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    SearchCategoryResultActivity substitute = (SearchCategoryResultActivity)target;
    // getStringExtra gives null for an absent extra, so either field can be null after injection.
    substitute.mSecondCategoryId = substitute.getIntent().getStringExtra("second_category");
    substitute.keywordStr = substitute.getIntent().getStringExtra("keyword");

  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
