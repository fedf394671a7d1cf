/*
 * Copies launch-intent extras into fields of TrainAuthorizeBuyTicketActivity when the router's
 * autowire step runs. It reads the unbind-text flag, account and password, and takes no other
 * action; preCondition accepts any bundle.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainAuthorizeBuyTicketActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainAuthorizeBuyTicketActivity substitute = (TrainAuthorizeBuyTicketActivity) target;
    // When the extra is absent, the flag keeps the value the activity already holds, which is
    // false by default.
    substitute.isShowUnboundText = substitute.getIntent().getBooleanExtra("is_show_unbound_text", substitute.isShowUnboundText);
    substitute.account = substitute.getIntent().getStringExtra("account");
    substitute.password = substitute.getIntent().getStringExtra("password");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
