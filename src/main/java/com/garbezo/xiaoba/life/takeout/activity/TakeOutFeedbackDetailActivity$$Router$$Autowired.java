/*
 * Copies the "id" string extra from the launching Intent into TakeOutFeedbackDetailActivity.mId.
 * getStringExtra returns null when the extra is missing, and preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.content.Intent;
import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakeOutFeedbackDetailActivity$$Router$$Autowired implements ISyringe {

  @Override public void preCondition(Bundle savedState) throws ParamException {
  }

  private JsonService jsonService;

  @Override
  public void inject(Object o) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TakeOutFeedbackDetailActivity target = (TakeOutFeedbackDetailActivity) o;
    Intent intent = ((TakeOutFeedbackDetailActivity) o).getIntent();
    target.mId =  intent.getStringExtra("id");
  }
}
