/*
 * Copies the launching Intent's extras into a WxBindingPhoneActivity's package-private fields.
 * These are four third-party profile strings, the auth_code string and the two int modes;
 * preCondition checks nothing, so any extra may be absent.
 */
package com.garbezo.xiaoba.life.share.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WxBindingPhoneActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The target must be a WxBindingPhoneActivity, or this cast throws ClassCastException.
    WxBindingPhoneActivity substitute = (WxBindingPhoneActivity)target;
    substitute.wx_openid = substitute.getIntent().getStringExtra("wx_openid");
    substitute.wx_nickname = substitute.getIntent().getStringExtra("wx_nickname");
    substitute.wx_unionid = substitute.getIntent().getStringExtra("wx_unionid");
    substitute.wx_head_image_url = substitute.getIntent().getStringExtra("wx_head_image_url");
    substitute.mAlipayAuthCode = substitute.getIntent().getStringExtra("auth_code");
    // Int extras fall back to the field's current value, so a missing bind_type or first_binding
    // leaves the field at 0, while a missing string extra sets its field to null.
    substitute.mBindType = substitute.getIntent().getIntExtra("bind_type", substitute.mBindType);
    substitute.mFirstBinding = substitute.getIntent().getIntExtra("first_binding", substitute.mFirstBinding);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
