/*
 * Copies the "ordersn" and "stage" string extras from the launching intent into the matching
 * fields of a RefundOfBillsSecondDetailsActivity, and makes no checks on the bundle beforehand.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * AUTO-GENERATED. DONOT MODIFY.
 */
public class RefundOfBillsSecondDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    // The JSON service is fetched on every injection but is not used by the field copies below.
    jsonService = JsonService.Factory.getSingletonImpl();
    RefundOfBillsSecondDetailsActivity substitute = (RefundOfBillsSecondDetailsActivity) target;
    // A missing extra leaves the field null.
    substitute.ordersn = substitute.getIntent().getStringExtra("ordersn");
    substitute.stage = substitute.getIntent().getStringExtra("stage");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
