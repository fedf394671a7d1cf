/*
 * Loads one page of bound oil cards through ApiService.getCardList. It extends BaseApi directly
 * rather than BaseRcApi.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:我的油卡
 */

public class CardListApi extends BaseApi {
    private int page;

    /**
     * The single showLoading argument feeds both setShowProgress and setUseProgressWrapStyle, so
     * the two flags always match for this request.
     */
    public CardListApi(int page, boolean showLoading) {
        setMethod("oil/member/card/list");
        this.page = page;
        setShowProgress(showLoading);
        setUseProgressWrapStyle(showLoading);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getCardList(page);
    }
}
