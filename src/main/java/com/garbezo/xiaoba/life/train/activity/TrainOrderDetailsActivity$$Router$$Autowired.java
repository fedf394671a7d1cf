/*
 * Copies the launching Intent's "from_where" and "order_sn" string extras into the activity's
 * fields when the router autowires it. preCondition checks nothing, so a missing extra just leaves
 * its field null.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainOrderDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void preCondition(Bundle data) throws ParamException {

  }
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainOrderDetailsActivity rawTarget = (TrainOrderDetailsActivity) target;
          rawTarget.mFromWhere = rawTarget.getIntent().getStringExtra("from_where");
          rawTarget.mOrderSn = rawTarget.getIntent().getStringExtra("order_sn");
  }
}
