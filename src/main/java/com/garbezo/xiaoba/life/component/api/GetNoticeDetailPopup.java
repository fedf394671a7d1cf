/*
 * Forwards a string map to ApiService.getNoticeDetail under its own method string, with BaseApi's
 * default progress behaviour.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetNoticeDetailPopup extends BaseApi {
    private Map<String, String> map;

    public GetNoticeDetailPopup(Map<String, String> map) {
        this.map = map;
        setMethod("cms-v2/member/notice/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getNoticeDetail(map);
    }
}
