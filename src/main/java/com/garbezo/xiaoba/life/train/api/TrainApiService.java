package com.garbezo.xiaoba.life.train.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 车票模块的接口
 */
public interface TrainApiService {

    //乘车人信息集合
    @POST("third-train/member/passenger/list")
    Observable<String> queryPassengerList();

    //账号详情
    @POST("third-train/member/official/detail")
    Observable<String> queryOfficialDetail();

    //首页底部文字内容
    @POST("third-train/index/setting")
    Observable<String> homeBottomNotice();

    //首页近期车票集合
    @POST("third-train/member/order/near")
    Observable<String> homeRecentTicket();

    //调用佣金表
    @POST("third-train/member/get/rate")
    Observable<String> getRateList();

    //查询可出票订单
    @POST("third-train/member/order/wait/travel")
    Observable<String> queryWaitingToTravelList();

    //乘车人信息同步
    @POST("third-train/member/passenger/get")
    Observable<String> synchronousPassenger();

    //城市集合
    @POST("third-train/index/get/city")
    Observable<String> cityList();

    //防疫提示信息
    @FormUrlEncoded
    @POST("third-train/index/epidemic/query")
    Observable<String> queryEpidemicPromptInformation(@FieldMap Map<String,String> map);

    //车次集合
    @FormUrlEncoded
    @POST("third-train/member/search")
    Observable<String> getScheduleList(@FieldMap Map<String,String> map);

    //创建账号
    @FormUrlEncoded
    @POST("third-train/member/official/create")
    Observable<String> createAccount(@FieldMap Map<String,String> map);

    //注销账号
    @POST("third-train/member/official/delete")
    Observable<String> deleteAccount();

    //查询途经站信息
    @FormUrlEncoded
    @POST("third-train/member/query/stations")
    Observable<String> queryStopStation(@FieldMap Map<String,String> map);

    //新增乘车人api
    @FormUrlEncoded
    @POST("third-train/member/passenger/create")
    Observable<String> addPassenger(@FieldMap Map<String,String> map);

    //删除乘车人api
    @FormUrlEncoded
    @POST("third-train/member/passenger/delete")
    Observable<String> passengerDelete(@FieldMap Map<String,String> map);

    //乘车人信息修改
    @FormUrlEncoded
    @POST("third-train/member/passenger/update")
    Observable<String> updatePassengerMessage(@FieldMap Map<String,String> map);

    //创建订单
    @FormUrlEncoded
    @POST("third-train/member/order/create")
    Observable<String> createOrder(@FieldMap Map<String,String> map);

    //取消订单
    @FormUrlEncoded
    @POST("third-train/member/order/cancel")
    Observable<String> cancelOrder(@FieldMap Map<String,String> map);

    //申请退票
    @FormUrlEncoded
    @POST("third-train/member/refund/ticket")
    Observable<String> refundTicket(@FieldMap Map<String,String> map);

    //退款详情
    @FormUrlEncoded
    @POST("third-train/member/refund/detail")
    Observable<String> refundDetail(@FieldMap Map<String,String> map);

    //订单列表
    @FormUrlEncoded
    @POST("third-train/member/order/list")
    Observable<String> queryOrderList(@FieldMap Map<String,String> map);

    //订单详情
    @FormUrlEncoded
    @POST("third-train/member/order/detail")
    Observable<String> orderDetail(@FieldMap Map<String,String> map);
}
