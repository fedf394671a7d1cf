/*
 * Declares the Retrofit endpoints for the business module. Each endpoint POSTs a form-encoded body
 * and returns the response as an Observable of String. The BaseApi wrappers in this package create
 * the service from a Retrofit instance and each call one method.
 */
package com.garbezo.xiaoba.life.business.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BusinessApiService {

  // 获取二级页面 主页数据
  @FormUrlEncoded
  @POST("activity/index/ad/get-self-second-index")
  Observable<String> getTwoMainData(@FieldMap Map<String, Object> params);

  /**
   * Fetches category options. As with the other FieldMap methods, each map entry becomes one form
   * field, and Retrofit rejects a null map or a null value.
   */
  @FormUrlEncoded
  @POST("ongoods/index/self-goods-categorys/self-category-options")
  Observable<String> getCategoryOptions(@FieldMap Map<String, Object> params);

  // 根据条件搜索产品
  @FormUrlEncoded
  @POST("ongoods/index/goods/search")
  Observable<String> searchGoods(@FieldMap Map<String, Object> params);

  // 根据条件搜索产品（参数为数组）
  @FormUrlEncoded
  @POST("ongoods/index/goods/search")
  Observable<String> searchGoodsArray(@Field("pageSize") String pageSize,
                                      @Field("page") String pageNumber,
                                      @Field("self_id") String categoryId,
                                      @Field("order_by") String orderBy,
                                      @Field("sort") String sort,
                                      @Field("activity_price[]") String[] filter,
                                      @Field("name") String name);
}
