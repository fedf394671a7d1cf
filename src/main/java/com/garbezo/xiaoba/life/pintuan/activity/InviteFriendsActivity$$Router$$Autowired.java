/*
 * Copies the "ordersn" string extra of the launching intent into the ordersn field of the target
 * InviteFriendsActivity, and runs no parameter checks before doing so.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class InviteFriendsActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = JsonService.Factory.getSingletonImpl();
        InviteFriendsActivity substitute = (InviteFriendsActivity)target;
        // getStringExtra gives null when the extra is absent, so ordersn can be null after
        // injection; httpOrderDetail passes it through StringUtils.notNullStr for that reason.
        substitute.ordersn = substitute.getIntent().getStringExtra("ordersn");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
