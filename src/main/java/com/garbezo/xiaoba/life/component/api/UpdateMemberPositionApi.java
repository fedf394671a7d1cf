/*
 * Sends a member position update. The string map supplied at construction is passed unchanged to
 * getUpdateMemberPosition, and the constructor sets the member update path but no progress
 * options.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateMemberPositionApi extends BaseApi {

    private Map<String, String> map;

    public UpdateMemberPositionApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/update/member/position");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getUpdateMemberPosition(map);
    }
}
