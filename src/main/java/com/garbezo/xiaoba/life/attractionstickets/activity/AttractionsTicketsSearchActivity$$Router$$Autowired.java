/*
 * Copies the "city" intent extra into the target search activity's city field when the router
 * autowires it, and fetches the JSON service singleton on each inject call. preCondition accepts
 * every bundle without checking it.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsSearchActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    AttractionsTicketsSearchActivity substitute = (AttractionsTicketsSearchActivity)target;
    substitute.city = substitute.getIntent().getStringExtra("city");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
    
  }
}
