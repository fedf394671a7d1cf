/*
 * Copies the launch intent's extras into the package-private fields of a TrainScheduleListActivity
 * when inject is given that activity; any other target fails the cast. Absent string extras become
 * null, and preCondition accepts every bundle.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainScheduleListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainScheduleListActivity substitute = (TrainScheduleListActivity)target;
    substitute.mFromStationCode = substitute.getIntent().getStringExtra("from_station_code");
    substitute.mPointOfOrigin = substitute.getIntent().getStringExtra("point_of_origin");
    substitute.mToStationCode = substitute.getIntent().getStringExtra("to_station_code");
    substitute.mTerminalPoint = substitute.getIntent().getStringExtra("terminal_point");
    substitute.mSelectedDateLong = substitute.getIntent().getStringExtra("date");
    substitute.mRequestType = substitute.getIntent().getStringExtra("request_type");
    // A missing query_day keeps the field's current value, which is 0 unless set earlier.
    substitute.mIntervalDays = substitute.getIntent().getIntExtra("query_day",substitute.mIntervalDays);
    } 

  @Override
  public void preCondition(Bundle t) throws ParamException {
  }

}
