/*
 * Copies the "redpacketType" string extra from the target activity's intent into its redpacketType
 * field, which is null when the extra is absent. preCondition accepts any bundle.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MicroCoinWithdrawResultActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    public void inject(Object target) {
        this.jsonService = JsonService.Factory.getSingletonImpl();
        MicroCoinWithdrawResultActivity substitute = (MicroCoinWithdrawResultActivity)target;
        substitute.redpacketType = substitute.getIntent().getStringExtra("redpacketType");
    }

    public void preCondition(Bundle bundle) throws ParamException {
    }
}
