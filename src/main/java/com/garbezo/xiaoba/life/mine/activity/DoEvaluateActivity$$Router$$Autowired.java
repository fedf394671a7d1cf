/*
 * Copies the orderId and goodsData string extras from the launching Intent into the matching
 * fields of a DoEvaluateActivity when inject is called on it; a missing extra leaves its field
 * null.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class DoEvaluateActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    DoEvaluateActivity substitute = (DoEvaluateActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goodsData = substitute.getIntent().getStringExtra("goodsData");
  }

  @Override
  public void preCondition(Bundle mBundle) throws ParamException {
  }
}
