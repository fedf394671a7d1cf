/*
 * Generated injector that copies the launching intent's int extra "id" into
 * NewBalanceDetailTransferActivity.mId. If the extra is absent, the field keeps its current value.
 * preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class NewBalanceDetailTransferActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  /**
   * obj must be a NewBalanceDetailTransferActivity; any other type makes the cast throw
   * ClassCastException.
   */
  @Override
  public void inject(Object obj) {
    jsonService = JsonService.Factory.getSingletonImpl();
    NewBalanceDetailTransferActivity substitute = (NewBalanceDetailTransferActivity)obj;
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
  }

  @Override
  public void preCondition(Bundle _bundle) throws ParamException {

  }
}
