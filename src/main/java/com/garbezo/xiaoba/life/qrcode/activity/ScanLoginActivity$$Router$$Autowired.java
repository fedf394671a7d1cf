/*
 * Fills a ScanLoginActivity from its intent when inject is called. auth_url, update_status_url and
 * token are copied from string extras of the same names, and type comes from the int extra "type".
 * preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ScanLoginActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        ScanLoginActivity substitute = (ScanLoginActivity)target;
        substitute.auth_url = substitute.getIntent().getStringExtra("auth_url");
        substitute.update_status_url = substitute.getIntent().getStringExtra("update_status_url");
        substitute.token = substitute.getIntent().getStringExtra("token");
        // The field's current value is the default, so a missing "type" keeps 0 on a fresh
        // activity, which is the state that waits for confirmation.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        
    }
}
