/*
 * Copies the launching intent's "order_sn" string extra into the order_sn field of the order
 * details activity when inject is called with that activity. preCondition performs no checks on
 * the bundle.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsOrderDetailsActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object obj) {
    jsonService = JsonService.Factory.getSingletonImpl();

    // The cast throws ClassCastException if inject is given any object other than this activity.
    AttractionsTicketsOrderDetailsActivity substitute = (AttractionsTicketsOrderDetailsActivity)obj;
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }

}
