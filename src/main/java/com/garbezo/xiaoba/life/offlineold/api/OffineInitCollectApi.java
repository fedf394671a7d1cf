/*
 * Queries the user's follow status for one shop, sending its id as a query parameter, with both
 * progress options turned off.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OffineInitCollectApi extends BaseOfflineApi {

    private int id;

    public OffineInitCollectApi(int id) {
        setMethod("offshop/member/shop/user-follow-status");
        this.id = id;
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getInitStoreCollect(id);
    }
}
