/*
 * Copies the "Voucher_urls" intent extra into the target activity's voucher_urls field when the
 * router autowires it, and fetches the JSON service singleton on each inject call. preCondition
 * accepts every bundle without checking it.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsQrCodeCheckActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    AttractionsTicketsQrCodeCheckActivity substitute = (AttractionsTicketsQrCodeCheckActivity)target;
    // Copies the raw string extra as is; the activity itself parses it into an order bean.
    substitute.voucher_urls = substitute.getIntent().getStringExtra("Voucher_urls");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
    
  }
}
