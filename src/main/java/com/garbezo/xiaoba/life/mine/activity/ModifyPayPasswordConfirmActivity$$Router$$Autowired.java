/*
 * Copies the "title" and "password" string extras from the launching intent into a
 * ModifyPayPasswordConfirmActivity's mTitle and password fields. The first screen puts exactly
 * these two keys into its bundle, so the chosen password travels to this step this way.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ModifyPayPasswordConfirmActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(final Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        ModifyPayPasswordConfirmActivity substitute = (ModifyPayPasswordConfirmActivity) target;

        // mTitle can be (String)
        substitute.mTitle = (java.lang.String) substitute.getIntent().getStringExtra("title");

        // password can be (String)
        substitute.password = (java.lang.String) substitute.getIntent().getStringExtra("password");


    }

    /**
     * Performs no checks, so a missing extra is not rejected and leaves the matching field null.
     */
    @Override
    public void preCondition(Bundle bundle) throws ParamException {


    }
}
