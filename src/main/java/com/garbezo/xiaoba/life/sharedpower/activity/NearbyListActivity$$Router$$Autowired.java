/*
 * Copies the coordinate and member_id extras from the launching intent into NearbyListActivity
 * when inject runs. Each coordinate keeps its current value, 0 by default, when absent.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class NearbyListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();

    NearbyListActivity substitute = (NearbyListActivity)target;
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude",substitute.longitude);
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude",substitute.latitude);
    // The member_id key maps to memberId, which becomes null when missing and is sent with every
    // list request.
    substitute.memberId = substitute.getIntent().getStringExtra("member_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
