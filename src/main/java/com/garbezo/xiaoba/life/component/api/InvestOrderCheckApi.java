/*
 * Checks an investment order by id: the constructor enables the progress display and keeps the int
 * id, which getObservable passes to orderInvestMoneyCheck in place of a parameter map.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class InvestOrderCheckApi extends BaseApi {

    private int order_id;

    public InvestOrderCheckApi(int order_id) {
        super();
        setShowProgress(true);
        this.order_id = order_id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderInvestMoneyCheck(order_id);
    }
}
