/*
 * Forwards the stored string map to ApiService.getEquipment, tagged with its method string and
 * using BaseApi's default progress settings.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class EquipmentClaimApi extends BaseApi {

    private Map<String,String> map;

    public EquipmentClaimApi(Map<String, String> map) {
        this.map = map;
        setMethod("cms-v2/member/marquee/unsubscribe");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getEquipment(this.map);
    }
}
