/*
 * Requests the area list over GET; the constructor's single flag turns both the progress display
 * and its wrapped style on together, or leaves both off.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取地址数据
 */

public class AddressDataApi extends BaseApi {

    public AddressDataApi(boolean showProgress) {
        this.setShowProgress(showProgress);
        this.setUseProgressWrapStyle(showProgress);
        this.setMethod("platformsys/index/areas/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getAddressData();
    }
}
