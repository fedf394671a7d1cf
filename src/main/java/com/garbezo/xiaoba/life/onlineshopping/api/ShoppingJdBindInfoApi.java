/*
 * Sends JD account binding data as form fields with no progress indicator.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShoppingJdBindInfoApi extends BaseApi {

    private Map<String,Object> params;

    /**
     * Keeps the caller's map, not a copy; its entries at getObservable time are posted.
     */
    public ShoppingJdBindInfoApi(Map<String,Object> maps){
        setShowProgress(false);
        this.params = maps;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getJdBindMemberInfo(params);
    }
}
