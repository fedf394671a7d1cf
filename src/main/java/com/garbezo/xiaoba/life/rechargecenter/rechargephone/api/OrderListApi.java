/*
 * Requests one page of the order list filtered by a status value, with the progress flag turned
 * off. Both page and status are sent as given.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderListApi extends BaseRcApi {

    private int page;
    private int status;

    public OrderListApi(int page, int status) {
        setShowProgress(false);
        this.page = page;
        this.status = status;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getOrderList(page, status);
    }
}
