package com.garbezo.xiaoba.life.electrical.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 电器自选api接口
 */
public interface ElectricalApiService {

    /**
     * 电器二级首页接口
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("activity/index/ad/get-self-second-index")
    Observable<String> getTwoMainData(@FieldMap Map<String, Object> map);

    /**
     * 电器自选分类标签
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("ongoods/index/self-goods-categorys/self-category-options")
    Observable<String> getCategoryOptions(@FieldMap Map<String, Object> map);

    /**
     *  搜索商品
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("ongoods/index/goods/search")
    Observable<String> searchGoods(@FieldMap Map<String, Object> map);
}
