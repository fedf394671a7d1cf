/*
 * Fills WalletToBankActivity's maxMoney from the launching intent's "total_balance" double extra
 * when inject receives that activity. The field's current value is passed as the default, so it is
 * kept when the extra is absent. preCondition performs no checks on the bundle.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WalletToBankActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        WalletToBankActivity substitute = (WalletToBankActivity) target;
        substitute.maxMoney = substitute.getIntent().getDoubleExtra("total_balance", substitute.maxMoney);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
