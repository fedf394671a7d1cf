/*
 * Store category request without parameters; isShow sets both progress options, so passing false
 * replaces the true values BaseOfflineApi set.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OffineCategoryApi extends BaseOfflineApi {
    public OffineCategoryApi(boolean isShow) {
        setMethod("offshop/index/shop-category/list");
        setShowProgress(isShow);
        setUseProgressWrapStyle(isShow);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getStoreCategory();
    }
}
