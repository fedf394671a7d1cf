/*
 * Passes a string map to ApiService.getNoticePopup; its method string uses an index segment where
 * the detail request uses member.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetNoticePopup extends BaseApi {
    private Map<String, String> map;

    public GetNoticePopup(Map<String, String> map) {
        this.map = map;
        setMethod("cms-v2/index/notice/popup");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getNoticePopup(map);
    }
}
