/*
 * Router injection helper: inject copies intent extras into the package-private fields of
 * ThreeYearOrderPaySuccessActivity, using each field's name as the extra key.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeYearOrderPaySuccessActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ThreeYearOrderPaySuccessActivity substitute = (ThreeYearOrderPaySuccessActivity) target;
    // For int extras the field's current value is the fallback, so a missing key keeps the
    // default; for example, is_resign stays 0.
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
    substitute.payState = substitute.getIntent().getIntExtra("payState", substitute.payState);
    substitute.is_resign = substitute.getIntent().getIntExtra("is_resign", substitute.is_resign);
    // String extras have no fallback and become null when absent.
    substitute.remark =  substitute.getIntent().getStringExtra("remark");
    substitute.id =  substitute.getIntent().getStringExtra("id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
