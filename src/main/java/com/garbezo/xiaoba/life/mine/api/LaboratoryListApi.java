/*
 * Sets the path "platformsys/member/laboratory/list" and returns
 * MineApiService.getLaboratoryList's string stream; the constructor flag decides only the progress
 * wrap style.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class LaboratoryListApi extends BaseApi {
    public LaboratoryListApi(boolean showLoading) {
        setMethod("platformsys/member/laboratory/list");
        // showLoading feeds only setUseProgressWrapStyle; setShowProgress is never called here.
        setUseProgressWrapStyle(showLoading);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getLaboratoryList();
    }
}
