package com.garbezo.xiaoba.life.pay.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Router injector for AlipayActivity. inject() copies the "errCode" string extra into the
 * activity's field. The target must be an AlipayActivity, or the cast throws ClassCastException.
 * preCondition checks nothing.
 */
public class AlipayActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        
        AlipayActivity substitute = (AlipayActivity)target;
        // getStringExtra yields null when the extra is absent, which leaves errCode null.
        substitute.errCode = substitute.getIntent().getStringExtra("errCode");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
