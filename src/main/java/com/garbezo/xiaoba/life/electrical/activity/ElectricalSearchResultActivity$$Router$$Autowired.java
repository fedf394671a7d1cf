/*
 * Copies Intent extras into fields of ElectricalSearchResultActivity when inject is given that
 * activity: the "keyword" string goes into keywordStr and the "search_type" int goes into
 * search_type. Any other target type fails the cast.
 */
package com.garbezo.xiaoba.life.electrical.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ElectricalSearchResultActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ElectricalSearchResultActivity substitute = (ElectricalSearchResultActivity)target;
    substitute.keywordStr = substitute.getIntent().getStringExtra("keyword");
    // If the extra is missing, the field keeps its current value, which is 0 for a new activity.
    substitute.search_type = substitute.getIntent().getIntExtra("search_type", substitute.search_type);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
