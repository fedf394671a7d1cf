/*
 * Declares the Retrofit endpoints for the IM calls. Each returns the response body as an
 * Observable of String.
 */
package com.garbezo.xiaoba.life.flutter.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ImApiService {

  /**
   * FieldMap only works on a FormUrlEncoded method, so these parameters travel in the POST body
   * rather than the query string.
   */
  @FormUrlEncoded
  @POST("im/member/conversation/group/create")
  Observable<String> createSupplier(@FieldMap Map<String, String> params);

  @GET("im/member/talker/getToken")
  Observable<String> getRcloudToken(@QueryMap Map<String, String> params);

  @GET("im/index/talker/get")
  Observable<String> createTalkerIdentity(@QueryMap Map<String, String> params);
}
