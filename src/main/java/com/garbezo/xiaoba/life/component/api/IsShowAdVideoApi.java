/*
 * Asks whether ad video is enabled: one constructor flag drives both setShowProgress and
 * setUseProgressWrapStyle, so passing false clears both, and getObservable calls getIsShowAdVideo
 * without parameters.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class IsShowAdVideoApi extends BaseApi {

    public IsShowAdVideoApi(boolean isShowProgress) {
        super();
        setShowProgress(isShowProgress);
        setUseProgressWrapStyle(isShowProgress);
        setMethod("thirdad/index/advertising/setting");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getIsShowAdVideo();
    }


}
