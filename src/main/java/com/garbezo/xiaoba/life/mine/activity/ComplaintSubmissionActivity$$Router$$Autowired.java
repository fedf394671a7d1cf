/*
 * Copies the "authType" string extra from the launching Intent of a ComplaintSubmissionActivity
 * into its authType field when inject is called with that activity. preCondition accepts any
 * arguments and checks nothing.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ComplaintSubmissionActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    ComplaintSubmissionActivity substitute = (ComplaintSubmissionActivity) target;
    // This is null when the extra is absent, and toCommit then sends auth_type "6" instead.
    substitute.authType = substitute.getIntent().getStringExtra("authType");
  }

  @Override
  public void preCondition(Bundle arguments) throws ParamException {
  }
}
