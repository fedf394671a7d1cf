/*
 * Builds the request for the activity reminder list. The constructor records the map and the
 * method string, and getObservable posts the map via PinTuanApiService.reminderList.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ReminderListApi extends BaseApi{
    private Map<String, String> map;
    public ReminderListApi(Map<String, String> map) {
        this.map=map;
        setMethod("/activity/member/activity/reminder/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).reminderList(map);
    }
}
