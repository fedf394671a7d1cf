/*
 * Fills SearchListActivity's keyword field from the intent's "keyword" string extra when inject
 * runs; preCondition checks nothing, so a missing extra simply leaves keyword null.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SearchListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    SearchListActivity substitute = (SearchListActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
