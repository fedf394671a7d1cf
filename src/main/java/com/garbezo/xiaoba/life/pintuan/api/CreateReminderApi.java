/*
 * Builds the request that creates an activity reminder. The constructor keeps the form map and the
 * method string, and getObservable posts that map through PinTuanApiService.createReminder.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CreateReminderApi  extends BaseApi{
    private Map<String, String> map;
    public CreateReminderApi(Map<String, String> map) {
        this.map=map;
        setMethod("/activity/member/create/activity/reminder");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).createReminder(map);
    }
}
