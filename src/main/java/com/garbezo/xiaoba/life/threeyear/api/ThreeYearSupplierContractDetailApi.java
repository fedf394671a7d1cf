/*
 * Wraps the supplier contract-detail POST through agentContractDetail1, not agentContractDetail,
 * which targets the rebate agent path.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearSupplierContractDetailApi extends BaseApi {

    /**
     * The map is stored as given, so a null map fails only when the request is built.
     */
    private Map<String ,String> map;

    public ThreeYearSupplierContractDetailApi(Map<String ,String> map) {
     this.map =map;
        setMethod("/member-relation/member/three/year/supplier/contract-detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).agentContractDetail1(map);
    }
}
