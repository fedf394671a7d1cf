/*
 * Fills WalletToBankResultActivity's id from the intent's "id" int extra when inject receives that
 * activity, keeping the field's current value when the extra is missing. preCondition performs no
 * checks on the bundle.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WalletToBankResultActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        WalletToBankResultActivity substitute = (WalletToBankResultActivity) target;
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
