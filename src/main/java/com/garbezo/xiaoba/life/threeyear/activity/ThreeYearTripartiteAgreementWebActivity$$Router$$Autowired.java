/*
 * Copies launch extras from the activity's Intent into its fields when inject is called with that
 * activity. The two int extras fall back to the field's current value when absent. The three
 * string extras have no fallback, so they become null when missing. preCondition performs no
 * check.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeYearTripartiteAgreementWebActivity$$Router$$Autowired implements ISyringe{
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService=JsonService.Factory.getSingletonImpl();
    ThreeYearTripartiteAgreementWebActivity substitute=(ThreeYearTripartiteAgreementWebActivity)target;
    substitute.from= substitute.getIntent().getIntExtra("from",substitute.from);
    substitute.type= substitute.getIntent().getIntExtra("type",substitute.type);
    substitute.fromContractId=substitute.getIntent().getStringExtra("fromContractId");
    substitute.tax_type=substitute.getIntent().getStringExtra("tax_type");
    substitute.base_file_url=substitute.getIntent().getStringExtra("base_file_url");
  }

 @Override
 public void preCondition(Bundle activityBundle) throws ParamException {
 }

}
