/*
 * Unfollow-store request carrying only the shop id; its constructor turns both progress options
 * off after BaseOfflineApi has turned them on.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OffineCancelCollectApi extends BaseOfflineApi {

    private int id;

    public OffineCancelCollectApi(int id) {
        this.id = id;
        setMethod("offshop/member/shop/unfollow");
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getCancelStoreCollect(id);
    }
}
