/*
 * Copies the "listString" intent extra into the target activity's listString field when inject
 * runs. preCondition checks nothing, so a missing extra leaves the field null and raises no
 * ParamException.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsTodayCanUseActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The cast is unchecked, so inject must only receive an AttractionsTicketsTodayCanUseActivity.
    AttractionsTicketsTodayCanUseActivity substitute = (AttractionsTicketsTodayCanUseActivity)target;
    substitute.listString = substitute.getIntent().getStringExtra("listString");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
