/*
 * Fills the bankStatus field of a BankCardListActivity from the extras of the Intent that launched
 * it, and checks a route Bundle for that key. A missing extra in inject only logs an error and
 * leaves the field null, while preCondition rejects the Bundle with a ParamException that names
 * the key.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BankCardListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object obj) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BankCardListActivity substitute = (BankCardListActivity)obj;
    // getStringExtra gives null when the extra is absent or is not a String, and the check below
    // reports that case.
    substitute.bankStatus = substitute.getIntent().getStringExtra("bankStatus");
    if (null == substitute.bankStatus) {
      Log.e("AutowiredProcessor", "The field 'bankStatus' is null,field description is:银行卡审核状态,in class '" + BankCardListActivity.class.getName() + "!");
    }
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
    if(!bundle.containsKey("bankStatus")){
      throw new ParamException("bankStatus");
    }
  }
}
