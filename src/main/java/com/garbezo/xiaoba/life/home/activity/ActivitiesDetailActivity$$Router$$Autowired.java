/*
 * Fills ActivitiesDetailActivity's activities_type, activities_id and selfId from the string
 * extras "activities_type", "activities_id" and "self_id" of its launching Intent when inject is
 * called. A missing extra gives null, which replaces the field's "" default. preCondition performs
 * no checks.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ActivitiesDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    ActivitiesDetailActivity substitute = (ActivitiesDetailActivity)target;
    substitute.activities_type = substitute.getIntent().getStringExtra("activities_type");
    substitute.activities_id = substitute.getIntent().getStringExtra("activities_id");
    substitute.selfId = substitute.getIntent().getStringExtra("self_id");
  }

  @Override
  public void preCondition(Bundle input) throws ParamException {
  }
}
