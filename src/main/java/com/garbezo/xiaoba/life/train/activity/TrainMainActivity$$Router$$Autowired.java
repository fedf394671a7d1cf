/*
 * Copies the "from_where" intent extra onto a TrainMainActivity. preCondition checks nothing, so
 * it never rejects a bundle.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainMainActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.train.activity.TrainMainActivity substitute = (com.garbezo.xiaoba.life.train.activity.TrainMainActivity)target;
    // getStringExtra gives null when the extra is absent, and TrainMainActivity then stays on its
    // home tab.
    substitute.from_where = substitute.getIntent().getStringExtra("from_where");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
