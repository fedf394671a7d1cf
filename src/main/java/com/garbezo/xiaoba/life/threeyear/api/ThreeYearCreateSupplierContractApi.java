/*
 * Wraps the supplier create-contract-again POST. The constructor records the field map and passes
 * a path to setMethod, and getObservable builds the service and issues the call.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearCreateSupplierContractApi extends BaseApi {
    private Map<String ,String> map;

    public ThreeYearCreateSupplierContractApi(Map<String ,String> map) {
     this.map =map;
        setMethod("/member-relation/member/three/year/supplier/create-contract-again");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).createSupplierContract(map);
    }
}
