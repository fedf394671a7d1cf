/*
 * Copies the launch intent extras into the package-private fields of the personal red packet
 * withdraw activity when the router injects into that activity. preCondition accepts every bundle
 * without checking it.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PersonalRedPacketWithDrawActivity$$Router$$Autowired implements ISyringe  {

    private JsonService jsonService;

        @Override
        public void inject(Object target) {
            
            jsonService = JsonService.Factory.getSingletonImpl();
            // The cast throws ClassCastException for any other target class, so this injector
            // works only with that activity.
            PersonalRedPacketWithDrawActivity substitute = (PersonalRedPacketWithDrawActivity) target;
            substitute.mCoinId = substitute.getIntent().getStringExtra("coin_id");
        substitute.withdrawType = substitute.getIntent().getStringExtra("withdraw_type");
        substitute.projectId = substitute.getIntent().getStringExtra("project_id");
        // The string extras become null when they are absent. credits_limit instead falls back to
        // the field's current value, which is 0 if nothing else has set it.
        substitute.creditsLimit = substitute.getIntent().getIntExtra("credits_limit", substitute.creditsLimit);
        substitute.redpacketType = substitute.getIntent().getStringExtra("redpacketType");
        substitute.redpacketOprType = substitute.getIntent().getStringExtra("redpacketOprType");
            
        }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
                
    }
}
