/*
 * Loads a store announcement from a caller-supplied parameter map. No path is passed to setMethod.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreAnnouncementApi extends BaseApi {

    private Map<String, Object> params;

    /**
     * The single isShow flag drives both progress settings together, so true sets both to true and
     * false sets both to false.
     */
    public StoreAnnouncementApi(Map<String, Object> params, boolean isShow) {
        this.params = params;
        setShowProgress(isShow);
        setUseProgressWrapStyle(isShow);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getStoreAnnouncement(params);
    }
}
