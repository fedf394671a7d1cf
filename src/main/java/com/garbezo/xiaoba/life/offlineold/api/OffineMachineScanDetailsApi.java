/*
 * Machine aisle payment detail request: the caller's map is posted as form fields through
 * getMachineScanDetails, with both progress options turned off in the constructor.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OffineMachineScanDetailsApi extends BaseOfflineApi{
    private Map<String, Object> params;

    public OffineMachineScanDetailsApi(Map<String, Object> map){
        setMethod("micmicroshop/index/machine/aisle/payment/detail");
        this.params = map;
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getMachineScanDetails(params);
    }
}
