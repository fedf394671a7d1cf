/*
 * Copies the launch intent's extras onto a HouseMapAddressActivity when inject runs. longitude,
 * latitude and from keep their current field values when an extra is absent. city_name and type
 * are read as strings with no default. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class HouseMapAddressActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    HouseMapAddressActivity substitute = (HouseMapAddressActivity)target;
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude", substitute.longitude);

    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude", substitute.latitude);

    // Unlike the numeric extras, a missing string extra leaves cityName as null rather than
    // keeping its previous value.
    substitute.cityName = substitute.getIntent().getStringExtra("city_name");

    substitute.type = substitute.getIntent().getStringExtra("type");

    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);

  }

  @Override
  public void preCondition(Bundle savedInstanceState) throws ParamException {
  }
}
