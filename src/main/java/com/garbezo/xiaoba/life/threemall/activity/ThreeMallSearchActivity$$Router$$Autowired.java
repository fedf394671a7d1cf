/*
 * Fills ThreeMallSearchActivity's mKeyWord and mShortName from its launch intent extras key_word
 * and short_name, so a missing extra leaves that field null. preCondition performs no checks and
 * rejects no bundle.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallSearchActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        ThreeMallSearchActivity substitute = (ThreeMallSearchActivity) target;
        substitute.mKeyWord = substitute.getIntent().getStringExtra("key_word");
        substitute.mShortName = substitute.getIntent().getStringExtra("short_name");
    }

    @Override
    public void preCondition(Bundle pre_data) throws ParamException {
    }
}
