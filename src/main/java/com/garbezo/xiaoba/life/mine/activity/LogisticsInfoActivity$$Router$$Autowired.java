/*
 * Runs inject to copy the launching intent's extras into the matching fields of a
 * LogisticsInfoActivity, so those fields must stay reachable from this package.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class LogisticsInfoActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    LogisticsInfoActivity substitute = (LogisticsInfoActivity)target;
    // A string extra that is absent leaves its field null, and the activity later treats that as
    // empty.
    substitute.orderData = substitute.getIntent().getStringExtra("orderData");
    substitute.post_name = substitute.getIntent().getStringExtra("post_name");
    substitute.post_no = substitute.getIntent().getStringExtra("post_no");
    substitute.post_code = substitute.getIntent().getStringExtra("post_code");
    substitute.delivery_time = substitute.getIntent().getStringExtra("delivery_time");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // The field's current value is the default, so when the boolean extra is missing,
    // is_member_phone stays as it was (false for a new activity).
    substitute.is_member_phone = substitute.getIntent().getBooleanExtra("is_member_phone", substitute.is_member_phone);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
