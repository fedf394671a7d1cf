/*
 * Copies three string extras from the launching Intent into the same-named package-private fields
 * of the ticket detail activity, passed in as target. preCondition accepts every bundle without
 * checks.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;


  @Override public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    AttractionsTicketsDetailsActivity substitute = (AttractionsTicketsDetailsActivity)target;
    substitute.selectedDate = substitute.getIntent().getStringExtra("selectedDate");
    // getStringExtra returns null for an absent key. The activity parses these two strings as JSON
    // in onCreate.
    substitute.scenicDetailBean = substitute.getIntent().getStringExtra("scenicDetailBean");
    substitute.ticketDetailBean = substitute.getIntent().getStringExtra("ticketDetailBean");
  }

  @Override public void preCondition(Bundle bundle) throws ParamException {
  }
}
