/*
 * Copies the "id", "isFriend" and "isFromRecord" intent extras of the target ContactDetailActivity
 * into its fields when inject is called.
 */
package com.garbezo.xiaoba.life.call.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ContactDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ContactDetailActivity substitute = (ContactDetailActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("id");
    // A missing boolean extra leaves the field's current value in place, so mIsFromRecord stays
    // false unless the extra is sent.
    substitute.mIsFriend = substitute.getIntent().getBooleanExtra("isFriend", substitute.mIsFriend);
    substitute.mIsFromRecord = substitute.getIntent().getBooleanExtra("isFromRecord", substitute.mIsFromRecord);
  }
  
  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
