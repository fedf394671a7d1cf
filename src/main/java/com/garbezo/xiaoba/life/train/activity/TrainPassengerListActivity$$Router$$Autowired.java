/*
 * Sets TrainPassengerListActivity.isFromTrainNumberDetails from the boolean extra
 * "is_from_train_number_details". The field's current value, false by default, is the fallback
 * when the extra is missing. preCondition accepts any bundle without checks.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainPassengerListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.train.activity.TrainPassengerListActivity substitute = (com.garbezo.xiaoba.life.train.activity.TrainPassengerListActivity)target;
    substitute.isFromTrainNumberDetails = substitute.getIntent().getBooleanExtra("is_from_train_number_details", substitute.isFromTrainNumberDetails);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
