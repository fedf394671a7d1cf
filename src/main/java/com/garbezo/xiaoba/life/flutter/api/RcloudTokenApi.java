/*
 * Wraps the token request as a BaseApi. The constructor records the query map and path, and
 * getObservable issues ImApiService.getRcloudToken with them.
 */
package com.garbezo.xiaoba.life.flutter.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RcloudTokenApi extends BaseApi {

  private Map<String, String> params;

  public RcloudTokenApi(Map<String, String> params) {
    this.params = params;
    setMethod("im/member/talker/getToken");
    setShowProgress(false);
  }

  @Override
  public Observable<String> getObservable(Retrofit retrofit) {
    return retrofit.create(ImApiService.class)
        .getRcloudToken(params);
  }
}
