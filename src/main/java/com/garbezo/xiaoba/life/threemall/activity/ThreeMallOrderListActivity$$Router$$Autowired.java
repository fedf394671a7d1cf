/*
 * Copies the order list screen's starting tab index and hide-detail flag from the launching intent
 * into that activity's package-private fields, without reflection.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallOrderListActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;


  // 不用反射的方式给activity中的成员变量赋值
  @Override
  public void inject(Object target) {

    jsonService = JsonService.Factory.getSingletonImpl();

    com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderListActivity substitute = (com.garbezo.xiaoba.life.threemall.activity.ThreeMallOrderListActivity)target;

    // The target must be a ThreeMallOrderListActivity; each field keeps its current value when its
    // extra is absent, so mCurrentIndex stays 0 and mHideDetail stays false.
    substitute.mCurrentIndex = substitute.getIntent().getIntExtra("index", substitute.mCurrentIndex);

    substitute.mHideDetail = substitute.getIntent().getBooleanExtra("hideDetail", substitute.mHideDetail);

  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }

}
