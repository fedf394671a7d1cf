/*
 * Copies the "agent_withdrawn" and "withdrawing" string extras from the target activity's
 * launching Intent into its package-visible fields. The target must be a WithdrawalListActivity,
 * because the cast throws otherwise.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WithdrawalListActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {

        this.jsonService = JsonService.Factory.getSingletonImpl();
        WithdrawalListActivity activity = (WithdrawalListActivity) target;
        //从Intent中读取参数
        activity.agent_withdrawn = activity.getIntent().getStringExtra("agent_withdrawn");
        activity.withdrawing = activity.getIntent().getStringExtra("withdrawing");


    }

    @Override
    public void preCondition(Bundle unpack) throws ParamException {
    }


}
