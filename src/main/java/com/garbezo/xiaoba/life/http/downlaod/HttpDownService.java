package com.garbezo.xiaoba.life.http.downlaod;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpDownService {

    /**
     * Streams the file at the given url, starting from the given range.
     *
     * @return Observable
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Header("RANGE") String startRange, @Url String url);

}
