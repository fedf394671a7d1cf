/*
 * Copies the launch Intent's "id", "type" and "isCloseDirectly" extras into
 * EditPaymentPageActivity's fields.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class EditPaymentPageActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        EditPaymentPageActivity member = (EditPaymentPageActivity) target;
        member.mId = member.getIntent().getStringExtra("id");
        // A missing extra keeps the field's current value, so type stays 0 and isCloseDirectly
        // stays true, while a missing id leaves mId null.
        member.mType = member.getIntent().getIntExtra("type", member.mType);
        member.isCloseDirectly = member.getIntent().getBooleanExtra("isCloseDirectly", member.isCloseDirectly);

    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

}
