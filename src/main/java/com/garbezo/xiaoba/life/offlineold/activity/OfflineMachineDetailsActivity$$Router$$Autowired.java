/*
 * Copies the string extras "serial_number", "aisle_number" and "rand_num" from the launching
 * Intent into the matching fields of an OfflineMachineDetailsActivity, so they are set before the
 * activity loads its data.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineMachineDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineMachineDetailsActivity substitute = (OfflineMachineDetailsActivity)target;
    substitute.serial_number = substitute.getIntent().getStringExtra("serial_number");
    substitute.aisle_number = substitute.getIntent().getStringExtra("aisle_number");
    // The extra key "rand_num" is stored in the camelCase field randNum. Any extra that is absent
    // leaves its field null.
    substitute.randNum = substitute.getIntent().getStringExtra("rand_num");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
