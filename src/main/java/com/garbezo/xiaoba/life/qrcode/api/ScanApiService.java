package com.garbezo.xiaoba.life.qrcode.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 扫码相关
 */
public interface ScanApiService{
    /**
     * 获取门店详情
     */
    @GET("offshop/index/shop/detail")
    Observable<String> getStoreDetails(@QueryMap Map<String, Object> map);

    /**
     * 创建wx,ali的access_token
     */
    @FormUrlEncoded
    @POST
    Observable<String> createAccessToken(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 更新二维码状态
     */
    @FormUrlEncoded
    @POST
    Observable<String> updateQrcodeStatus(@Url String url, @FieldMap Map<String, Object> map);
}
