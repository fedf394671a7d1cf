/*
 * Wraps the supplier resign POST, agentResignCreateSupplier, with the constructor's map as form
 * fields.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearSupplierResignResignApi extends BaseApi {

    private Map<String ,String> map;

    public ThreeYearSupplierResignResignApi(Map<String ,String> map) {
     this.map =map;
        setMethod("/member-relation/member/rebate/agent/resign");
    }

    /**
     * This method does not read the setMethod string; the request path comes only from the
     * annotation on agentResignCreateSupplier.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).agentResignCreateSupplier(map);
    }
}
