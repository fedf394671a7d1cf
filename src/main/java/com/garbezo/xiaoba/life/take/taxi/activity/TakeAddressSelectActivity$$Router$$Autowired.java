/*
 * Copies intent extras into the package-private fields of TakeAddressSelectActivity when inject is
 * called with that activity as target. Each field reads the extra under its own key. String fields
 * become null when their extra is absent, and boolean fields keep their current value as the
 * default.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakeAddressSelectActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TakeAddressSelectActivity substitute = (TakeAddressSelectActivity)target;
    // getStringExtra returns null for a missing key, so the "1" initializer on address_type is
    // replaced when the intent lacks this extra.
    substitute.address_type = substitute.getIntent().getStringExtra("address_type");
    substitute.address_setting = substitute.getIntent().getStringExtra("address_setting");
    substitute.isNeedHome = substitute.getIntent().getBooleanExtra("address_need_home", substitute.isNeedHome);
    substitute.isNeedCompany = substitute.getIntent().getBooleanExtra("address_need_company", substitute.isNeedCompany);
    substitute.homeContent = substitute.getIntent().getStringExtra("address_home_content");
    substitute.homeCity = substitute.getIntent().getStringExtra("address_home_city");
    substitute.companyContent = substitute.getIntent().getStringExtra("address_company_content");
    substitute.companyCity = substitute.getIntent().getStringExtra("address_company_city");
    substitute.orderType = substitute.getIntent().getStringExtra("order_type");
    substitute.addressEdit = substitute.getIntent().getStringExtra("address_edit");
    substitute.mark = substitute.getIntent().getBooleanExtra("mark", substitute.mark);
    substitute.mCity = substitute.getIntent().getStringExtra("city");
  }

  /**
   * No extras are checked before injection; any bundle is accepted.
   */
  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
