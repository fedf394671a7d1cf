/*
 * Fills the red packet withdrawal screen's routed fields from the Intent that launched it: inject
 * casts the target to XBRedPacketWithDrawActivity and reads six extras by key, each into its
 * matching field.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class XBRedPacketWithDrawActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    XBRedPacketWithDrawActivity activity = (XBRedPacketWithDrawActivity)target;
    // A missing string extra leaves its field null; the same holds for the other string keys
    // below.
    activity.mCoinId = activity.getIntent().getStringExtra("coin_id");
    activity.withdrawType = activity.getIntent().getStringExtra("withdraw_type");
    activity.projectId = activity.getIntent().getStringExtra("project_id");
    // A missing credits_limit keeps whatever value the field already holds.
    activity.creditsLimit = activity.getIntent().getIntExtra("credits_limit", activity.creditsLimit);
    activity.redpacketType = activity.getIntent().getStringExtra("redpacketType");
    activity.redpacketOprType = activity.getIntent().getStringExtra("redpacketOprType");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
