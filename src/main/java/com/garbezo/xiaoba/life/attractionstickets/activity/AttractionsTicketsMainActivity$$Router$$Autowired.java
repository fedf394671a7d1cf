/*
 * Injects AttractionsTicketsMainActivity.from_where from the intent's "from_where" string extra;
 * preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsMainActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void preCondition(Bundle data) throws ParamException{
  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // Casts the target directly, so inject only works when given that activity.
    com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsMainActivity mTarget = (com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsMainActivity) target;
    // Parameters injections
      mTarget.from_where = mTarget.getIntent().getStringExtra("from_where");
  }
}
