/*
 * Passes the stored string map to ApiService.getMarqueeList, labelled with its method string and
 * leaving both progress flags at BaseApi's defaults.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetMarqueeList extends BaseApi {

    private Map<String,String> map;

    public GetMarqueeList(Map<String, String> map) {
        this.map=map;
        setMethod("cms-v2/member/marquee/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMarqueeList(this.map);
    }
}
