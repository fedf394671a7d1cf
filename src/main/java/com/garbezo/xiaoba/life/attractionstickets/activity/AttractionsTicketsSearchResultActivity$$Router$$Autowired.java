/*
 * Copies the launching Intent's extras into the package-visible fields of
 * AttractionsTicketsSearchResultActivity, which calls UIRouterUtils.autowire from
 * onCreateViewBefore; initView and initData then read those fields. The preCondition hook is
 * empty, so no extra is checked and a missing string extra simply leaves its field null.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsSearchResultActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object paramObject) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The cast assumes inject is handed the activity itself; any other object makes it throw
    // ClassCastException.
    AttractionsTicketsSearchResultActivity substitute = (AttractionsTicketsSearchResultActivity)paramObject;
    substitute.city =substitute.getIntent().getStringExtra("city");
    substitute.longitude =substitute.getIntent().getStringExtra("longitude");
    substitute.latitude =substitute.getIntent().getStringExtra("latitude");
    substitute.key_words =substitute.getIntent().getStringExtra("key_words");
    substitute.from =substitute.getIntent().getStringExtra("from");
    // When the extra is absent the field keeps its current value, which is false unless something
    // set it earlier.
    substitute.isShowPop =substitute.getIntent().getBooleanExtra("isShowPop",substitute.isShowPop);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
    // no preCondition
  }
}
