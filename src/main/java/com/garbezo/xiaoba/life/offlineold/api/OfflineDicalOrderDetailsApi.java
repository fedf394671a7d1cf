/*
 * Detail request for one declaration order, sending its id as the id query parameter, with the
 * progress options left on.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OfflineDicalOrderDetailsApi extends BaseOfflineApi{
    private  int id;

    public OfflineDicalOrderDetailsApi(int id){
        setMethod("offorder/member/declaration-order/detail");
        this.id = id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getOrderDeclDetails(id);
    }
}
