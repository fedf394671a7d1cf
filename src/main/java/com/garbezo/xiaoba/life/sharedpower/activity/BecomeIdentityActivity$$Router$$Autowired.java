/*
 * Copies the "identity_status" int extra from the launching intent into BecomeIdentityActivity's
 * status field. It implements ISyringe so that the router's autowiring can fill that field before
 * the activity reads it.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BecomeIdentityActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BecomeIdentityActivity substitute = (BecomeIdentityActivity)target;
    // If the extra is missing, getIntExtra returns the field's current value, which is 0 for a
    // fresh activity, so status then stays 0.
    substitute.status= substitute.getIntent().getIntExtra("identity_status",substitute.status);
  }

  @Override
  public void preCondition(Bundle savedInstanceState) throws ParamException{
  }
}
