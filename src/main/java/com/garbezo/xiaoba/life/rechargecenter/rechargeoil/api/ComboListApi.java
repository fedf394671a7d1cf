/*
 * Fetches the combo list through ApiService.getComboList. The call sends no form fields, so the
 * constructor only sets the method path.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:套餐列表
 */

public class ComboListApi extends BaseRcApi {

    public ComboListApi() {
        setMethod("oil/member/combo/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getComboList();
    }
}
