/*
 * Follow-store request that sends the shop id as a query parameter; both progress options are set
 * false after BaseOfflineApi's constructor sets them true.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OffineCollectApi extends BaseOfflineApi {

    private int id;

    public OffineCollectApi(int id) {
        setMethod("offshop/member/shop/follow");
        this.id = id;
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getStoreCollect(id);
    }
}
