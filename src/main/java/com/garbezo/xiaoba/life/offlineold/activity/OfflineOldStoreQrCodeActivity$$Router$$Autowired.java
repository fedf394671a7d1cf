/*
 * Copies the intent's "store_name" and "store_qr_code" string extras into the QR code activity's
 * package-visible fields. inject must run before those fields are read, and preCondition checks no
 * parameters.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineOldStoreQrCodeActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineOldStoreQrCodeActivity substitute = (OfflineOldStoreQrCodeActivity)target;
    // getStringExtra yields null for a missing extra, so either field can stay null.
    substitute.storeName = substitute.getIntent().getStringExtra("store_name");
    substitute.storeQrCode = substitute.getIntent().getStringExtra("store_qr_code");
  }

  @Override
  public void preCondition(Bundle env) throws ParamException {
    // If there are no parameters that need to be verified, this method can be empty.
  }

}
