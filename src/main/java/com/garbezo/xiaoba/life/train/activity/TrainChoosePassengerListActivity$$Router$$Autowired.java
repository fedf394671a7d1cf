/*
 * Copies the "checked_passengers" string extra from the activity's launching Intent into its
 * mCheckedPassenger field. inject casts its argument, so it must be given that activity.
 * preCondition checks nothing and never throws.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainChoosePassengerListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object obj) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainChoosePassengerListActivity substitute = (TrainChoosePassengerListActivity) obj;
    substitute.mCheckedPassenger = substitute.getIntent().getStringExtra("checked_passengers");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException{}
}
