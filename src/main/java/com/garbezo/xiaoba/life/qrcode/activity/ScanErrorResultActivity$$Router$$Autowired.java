/*
 * Copies the router's extras into a ScanErrorResultActivity when inject is called with it. The
 * "scan_error_type" string extra becomes errorType, and preCondition accepts any bundle without
 * checks.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ScanErrorResultActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        ScanErrorResultActivity substitute = (ScanErrorResultActivity)target;
        // A missing extra leaves errorType null, which the activity treats like "1".
        substitute.errorType = substitute.getIntent().getStringExtra("scan_error_type");

    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        
    }
}
