/*
 * Copies the launch intent's extras into the FaceIdentifyAuthenticationActivity passed as target,
 * setting its callback, realName and idCardNo fields; a target of any other type fails the cast.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class FaceIdentifyAuthenticationActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    FaceIdentifyAuthenticationActivity substitute = (FaceIdentifyAuthenticationActivity)target;
    // A missing callback extra keeps the field's current value, while missing realName or idCardNo
    // extras set those fields to null.
    substitute.callback = substitute.getIntent().getBooleanExtra("callback", substitute.callback);
    substitute.realName = substitute.getIntent().getStringExtra("realName");
    substitute.idCardNo = substitute.getIntent().getStringExtra("idCardNo");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
