/*
 * Sets ScanPowerActivity.from from the int extra "from" when inject is called. The field's current
 * value, 0 on a fresh activity, is kept when the extra is missing, and preCondition performs no
 * checks.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ScanPowerActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        ScanPowerActivity substitute = (ScanPowerActivity)target;
        substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);

    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        
    }
}
