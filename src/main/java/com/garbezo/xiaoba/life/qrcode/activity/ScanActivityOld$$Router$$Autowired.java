/*
 * Fills ScanActivityOld's jsonStr from the intent extra named "jsonStr" when inject receives that
 * activity. The target must be a ScanActivityOld or the cast fails. preCondition performs no
 * checks.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ScanActivityOld$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        ScanActivityOld substitute = (ScanActivityOld) target;
        substitute.jsonStr = substitute.getIntent().getStringExtra("jsonStr");
    }

    @Override
    public void preCondition(Bundle savedInstanceState) throws ParamException {

    }
}
