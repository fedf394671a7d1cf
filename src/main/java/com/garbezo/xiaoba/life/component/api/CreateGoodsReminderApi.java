/*
 * Sends the caller's string map to ApiService.createGoodsReminder, tagged with its method string
 * and left on BaseApi's default progress settings.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CreateGoodsReminderApi extends BaseApi {
    private Map<String,String> map;
    public CreateGoodsReminderApi(Map<String,String> map){
        this.map = map;
        setMethod("/activity/member/create/goods/reminder");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).createGoodsReminder(map);
    }
}
