/*
 * Copies the string extras "title", "alipay_account", "alipay_name" and "idStr" from the target
 * activity's launching Intent into its package-visible fields. An extra that is absent leaves its
 * field null. The cast makes inject require a ModifyPayPasswordVerificationActivity, and
 * preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Autowired Router Inject table:ModifyPayPasswordVerificationActivity.
 */
public class ModifyPayPasswordVerificationActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        // Fetched on each inject call, though this inject reads only plain strings from the
        // Intent.
        jsonService = JsonService.Factory.getSingletonImpl();
        ModifyPayPasswordVerificationActivity activity = (ModifyPayPasswordVerificationActivity) target;
        activity.mTitle = activity.getIntent().getStringExtra("title");
        activity.alipay_account = activity.getIntent().getStringExtra("alipay_account");
        activity.alipay_name = activity.getIntent().getStringExtra("alipay_name");
        activity.idStr = activity.getIntent().getStringExtra("idStr");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
