/*
 * Router injector for TrainNumberDetailsActivity. inject casts the target to that activity and
 * copies the intent's string extras "train_details" and "selected_date" into mTrainDetails and
 * mSelectedDate. preCondition accepts any bundle without checking it.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainNumberDetailsActivity$$Router$$Autowired
    implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainNumberDetailsActivity t = (TrainNumberDetailsActivity)target;
    t.mTrainDetails = t.getIntent().getStringExtra("train_details");
    t.mSelectedDate = t.getIntent().getStringExtra("selected_date");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }

}
