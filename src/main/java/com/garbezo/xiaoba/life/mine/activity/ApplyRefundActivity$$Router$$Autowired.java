/*
 * Router-generated injector that copies the "goodsInfo" intent string extra into an
 * ApplyRefundActivity field; inject must run before the activity reads that field.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ApplyRefundActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;


  @Override
  public void preCondition(Bundle bundle) throws ParamException {}

  @Override
  public void inject(Object target) {
    this.jsonService = JsonService.Factory.getSingletonImpl();
    ApplyRefundActivity substitute = (ApplyRefundActivity)target;
    // If the extra is absent, getStringExtra returns null, so goodsInfo stays null.
    substitute.goodsInfo = substitute.getIntent().getStringExtra("goodsInfo");
  }
}
