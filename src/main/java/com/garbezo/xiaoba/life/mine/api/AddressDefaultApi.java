/*
 * Fetches the default address through MineApiService.getDefault with no parameters. The caller
 * decides whether a loading dialog shows while the request runs.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取默认收货地址
 */
@Deprecated
public class AddressDefaultApi extends BaseApi{
    public AddressDefaultApi(boolean isShowLoadingDialog) {
        setShowProgress(isShowLoadingDialog);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getDefault();
    }
}
