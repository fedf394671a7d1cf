/*
 * Builds the request that cancels an activity reminder. The constructor stores the form map and
 * the method string, and getObservable posts the map via PinTuanApiService.cancelReminder.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CancelReminderApi  extends BaseApi{
    private Map<String, String> map;
    public CancelReminderApi(Map<String, String> map) {
        this.map=map;
        setMethod("/activity/member/cancel/activity/reminder");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).cancelReminder(map);
    }
}
