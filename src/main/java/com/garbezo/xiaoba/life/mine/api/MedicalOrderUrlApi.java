/*
 * Requests the medical order URL with a parameterless POST and exposes the server's reply as an
 * Observable string.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class MedicalOrderUrlApi extends BaseApi {
    public MedicalOrderUrlApi() {
        setMethod("platformsys/member/express/medical");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // No map is involved, so the POST goes out without any form fields.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.medicalOrderUrl();
    }
}
