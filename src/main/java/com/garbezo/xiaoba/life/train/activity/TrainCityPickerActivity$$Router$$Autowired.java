/*
 * Sets a TrainCityPickerActivity's fromWhere from the "from_where" intent extra when inject gets
 * that activity. If the extra is missing, the field keeps its current value of 0, and preCondition
 * does no checks.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainCityPickerActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainCityPickerActivity substitute = (TrainCityPickerActivity) target;
    substitute.fromWhere = substitute.getIntent().getIntExtra("from_where", substitute.fromWhere);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
