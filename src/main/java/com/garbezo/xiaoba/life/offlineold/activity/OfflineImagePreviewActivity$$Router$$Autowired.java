/*
 * Copies router extras into OfflineImagePreviewActivity when inject is called. The int extra
 * "position" goes into image_position, keeping its current value if absent. The string extra
 * "image_type" goes into image_type, which becomes null when that extra is missing. preCondition
 * performs no checks.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

// Generated code. Do not modify!
public class OfflineImagePreviewActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineImagePreviewActivity substitute = (OfflineImagePreviewActivity)target;
    substitute.image_position = substitute.getIntent().getIntExtra("position", substitute.image_position);
    substitute.image_type = substitute.getIntent().getStringExtra("image_type");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
