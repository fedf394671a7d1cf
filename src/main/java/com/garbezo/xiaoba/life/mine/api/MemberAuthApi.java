/*
 * Carries form parameters for the member auth POST; getObservable builds a MineApiService proxy
 * and forwards them as form fields.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MemberAuthApi extends BaseApi {
    private Map<String, String> map;
    public MemberAuthApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/auth");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // memberAuth shares its path with complaintSubmission in MineApiService, so either would
        // send this same form request.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.memberAuth(map);
    }
}
