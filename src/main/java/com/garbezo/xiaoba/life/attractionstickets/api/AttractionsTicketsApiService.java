package com.garbezo.xiaoba.life.attractionstickets.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @描述 景点门票api接口
 */
public interface AttractionsTicketsApiService {
    /**
     * 设置热门搜索和搜索历史词
     */
    @FormUrlEncoded
    @POST("third-tickets/index/search/recommend")
    Observable<String> searchRecommend(@FieldMap Map<String, String> map);

    /**
     * 门票订单抵达提醒
     */
    @POST("third-tickets/member/order/near")
    Observable<String> orderNear();

    /**
     * 景点门票订单：已去过
     */
    @POST("third-tickets/member/order/footprint")
    Observable<String> haveBeenTo();

    /**
     * 创建游客联系人
     */
    @FormUrlEncoded
    @POST("third-tickets/member/tourist/create")
    Observable<String> touristCreate(@FieldMap Map<String, String> map);

    /**
     * 删除游客联系人
     */
    @FormUrlEncoded
    @POST("third-tickets/member/tourist/delete")
    Observable<String> touristDelete(@FieldMap Map<String, String> map);

    /**
     * 获取景点门票首页配置信息
     */
    @POST("third-tickets/index/setting")
    Observable<String> indexSetting();

    /**
     * 疫情查询
     */
    @FormUrlEncoded
    @POST("third-tickets/index/epidemic/query")
    Observable<String> epidemicQuery(@FieldMap Map<String, String> map);

    /**
     * 更新游客联系人
     */
    @FormUrlEncoded
    @POST("third-tickets/member/tourist/update")
    Observable<String> touristUpdate(@FieldMap Map<String, String> map);

    /**
     * 游客联系人详情
     */
    @FormUrlEncoded
    @POST("third-tickets/member/tourist/detail")
    Observable<String> touristDetail(@FieldMap Map<String, String> map);

    /**
     * 游客联系人列表
     */
    @POST("third-tickets/member/tourist/list")
    Observable<String> touristList();

    /**
     * 清空足迹
     */
    @POST("third-tickets/member/delete/footprint")
    Observable<String> clearFootprint();

    /**
     * 获取城市id
     */
    @POST("third-tickets/index/get/city")
    Observable<String> cityList();

    /**
     * 我的足迹列表
     */
    @POST("third-tickets/member/footprint")
    Observable<String> footprint();

    /**
     * 获取城市推荐(会员)
     */
    @FormUrlEncoded
    @POST("third-tickets/member/recommend/search")
    Observable<String> getCityRecommend(@FieldMap Map<String, String> map);

    /**
     * 随机获得城市推荐(会员)
     */
    @FormUrlEncoded
    @POST("third-tickets/member/city/search")
    Observable<String> getRandomCityRecommend(@FieldMap Map<String, String> map);

    /**
     * 删除景区收藏
     */
    @FormUrlEncoded
    @POST("third-tickets/member/collection/delete")
    Observable<String> collectionDelete(@FieldMap Map<String, String> map);

    /**
     * 创建景区收藏
     */
    @FormUrlEncoded
    @POST("third-tickets/member/collection/create")
    Observable<String> collectionCreate(@FieldMap Map<String, String> map);

    /**
     * 取消门票订单
     */
    @FormUrlEncoded
    @POST("third-tickets/member/refund/ticket")
    Observable<String> refundTicket(@FieldMap Map<String, String> map);

    /**
     * 景区收藏列表
     */
    @FormUrlEncoded
    @POST("third-tickets/member/collection/list")
    Observable<String> collectionList(@FieldMap Map<String, String> map);

    /**
     * 获取可以收藏的城市列表
     */
    @POST("third-tickets/member/collection/city")
    Observable<String> collectionCity();

    /**
     * 公共取消订单
     */
    @FormUrlEncoded
    @POST("order/member/order/cancel")
    Observable<String> orderCancel(@FieldMap Map<String, String> map);
    /**
     * 公共创建订单
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("order/member/order/create")
    Observable<String> orderCreate(@Body RequestBody requestBody);

    /**
     * 公共确认订单
     */
    @FormUrlEncoded
    @POST("order/member/order/confirm")
    Observable<String> orderConfirm(@FieldMap Map<String, String> map);
    /**
     * 景区(ID)查询景点详情
     */
    @FormUrlEncoded
    @POST("third-tickets/member/scenic/detail")
    Observable<String> scenicDetail(@FieldMap Map<String, String> map);

    /**
     * 景区分享详情
     */
    @POST("third-tickets/member/scenic/share/detail")
    Observable<String> scenicShareDetail();

    /**
     * 门票ID查询门票详情
     */
    @FormUrlEncoded
    @POST("third-tickets/member/ticket/detail")
    Observable<String> ticketDetail(@FieldMap Map<String, String> map);

    /**
     * 门票订单详情
     */
    @FormUrlEncoded
    @POST("third-tickets/member/order/detail")
    Observable<String> orderDetail(@FieldMap Map<String, String> map);

    /**
     * 门票订列表
     */
    @FormUrlEncoded
    @POST("third-tickets/member/order/list")
    Observable<String> orderList(@FieldMap Map<String, String> map);

    /**
     * 门票订单删除
     */
    @FormUrlEncoded
    @POST("third-tickets/member/order/delete")
    Observable<String> orderDelete(@FieldMap Map<String, String> map);

    /**
     * 搜索特定城市内的景点
     */
    @FormUrlEncoded
    @POST("third-tickets/member/search")
    Observable<String> searchForScenicSpotsInASpecificCity(@FieldMap Map<String, String> map);
}
