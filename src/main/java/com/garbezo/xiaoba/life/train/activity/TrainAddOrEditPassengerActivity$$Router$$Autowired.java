/*
 * Copies three intent extras into a TrainAddOrEditPassengerActivity passed to inject: the booleans
 * is_show_delete_text and is_from_choose_passenger_activity, and the string passenger_msg_detail.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainAddOrEditPassengerActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainAddOrEditPassengerActivity substitute = (TrainAddOrEditPassengerActivity)target;
    // A missing boolean extra falls back to the field's current value, so the activity's declared
    // defaults survive. A missing string extra yields null.
    substitute.isShowDeleteText = substitute.getIntent().getBooleanExtra("is_show_delete_text", substitute.isShowDeleteText);
    substitute.isFromChoosePassengerActivity = substitute.getIntent().getBooleanExtra("is_from_choose_passenger_activity", substitute.isFromChoosePassengerActivity);
    substitute.passengerMsgDetail = substitute.getIntent().getStringExtra("passenger_msg_detail");
  }

  @Override
  public void preCondition(Bundle userState) throws ParamException  {
  }
}
