/*
 * Submits an appeal for an order. The constructor stores the order number, appeal type, time and
 * image list, and getObservable posts them as form fields through SharedApiService.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 提交申诉
 */

public class AppealTimeApi extends BaseApi {

    private String ordersn;
    private String currentTime;
    private String[] images;
    private int type;

    /**
     * One switch, show, sets both the progress flag and its wrap style.
     */
    public AppealTimeApi(boolean show, String ordersn, int type, String currentTime, String[] images) {
        setShowProgress(show);
        setUseProgressWrapStyle(show);
        this.ordersn = ordersn;
        this.currentTime = currentTime;
        this.type = type;
        this.images = images;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Retrofit sends the images array as a repeated image[] field, one per element. ordersn,
        // type and currentTime go out as ordersn, type and current_time.
        return retrofit.create(SharedApiService.class).getSubmitAppealTime(ordersn, type, currentTime, images);
    }
}
