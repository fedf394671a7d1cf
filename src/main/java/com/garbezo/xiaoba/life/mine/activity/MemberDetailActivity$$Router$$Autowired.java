/*
 * Copies the "member_info" string extra into mMemberInfoJson and the "type" int extra into mType.
 * When "type" is absent, mType keeps its current value, which is 0 for a fresh int field.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MemberDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MemberDetailActivity substitute = (MemberDetailActivity)target;
    substitute.mMemberInfoJson = substitute.getIntent().getStringExtra("member_info");
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
