/*
 * Wraps the form-encoded group-conversation create request as a BaseApi. The constructor stores
 * the parameters and path, and getObservable passes them to ImApiService.createSupplier.
 */
package com.garbezo.xiaoba.life.flutter.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CreateSupplierApi extends BaseApi {

  /**
   * Sent as form fields. The map is kept by reference as given.
   */
  private Map<String, String> params;

  public CreateSupplierApi(Map<String, String> params) {
    this.params = params;
    setMethod("im/member/conversation/group/create");
    setShowProgress(false);
  }

  @Override
  public Observable<String> getObservable(Retrofit retrofit) {
    return retrofit.create(ImApiService.class)
        .createSupplier(params);
  }
}
