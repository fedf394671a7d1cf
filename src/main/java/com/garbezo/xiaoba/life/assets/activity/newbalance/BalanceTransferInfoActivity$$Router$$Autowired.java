/*
 * Copies the type and id integer extras from a BalanceTransferInfoActivity's launch intent into
 * its package-visible fields of the same names.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceTransferInfoActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object object) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BalanceTransferInfoActivity targetDelphianTest = (BalanceTransferInfoActivity)object;
    // getIntExtra falls back to the field's current value, so an absent extra leaves the field
    // unchanged (0 if nothing set it).
    targetDelphianTest.type = targetDelphianTest.getIntent().getIntExtra("type", targetDelphianTest.type);
    targetDelphianTest.id = targetDelphianTest.getIntent().getIntExtra("id", targetDelphianTest.id);
  }

  /**
   * Empty, so no extra is required and no ParamException is thrown here.
   */
  @Override
  public void preCondition(Bundle extras) throws ParamException {
  }
}
