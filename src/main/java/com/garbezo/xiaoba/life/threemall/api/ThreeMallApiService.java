/*
 * Declares the Retrofit endpoints for the third-party mall, the utilities, train and ticket
 * feedback, the home notice, hot-search lists and the member QR code, each returning the raw
 * response body as an Observable<String>. The BaseApi subclasses get an implementation with
 * retrofit.create and call one method from getObservable, and most of them pass the same path to
 * setMethod. Calls that carry parameters are form-encoded POSTs fed by a map or by single fields,
 * while the one GET sends its map as a query string. The paths are relative, so they resolve
 * against the Retrofit base URL.
 */
package com.garbezo.xiaoba.life.threemall.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ThreeMallApiService {


    /**
     * 获取用户自动积分储转
     */
    @POST("third-mall/member/is/all/return/credits")
    Observable<String> getAllReturnCredits();

    /**
     * 设置会员积分自动转储
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/all/return/credits/update")
    Observable<String> setAllReturnCredits(@FieldMap Map<String, String> params);

    /**
     * 删除访客记录
     * @return
     */
    @POST("third-mall/member/remove/footprint")
    Observable<String> deleteFootprint();
    /**
     * 获取访客记录
     * @return
     */
    @POST("third-mall/member/footprint")
    Observable<String> getFootprint();

    /**
     * 获取分类和品牌
     *
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/classify")
    Observable<String> getJingDongClassify(@FieldMap Map<String, String> params);

    /**
     * 第三方商品搜索列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/classify/search")
    Observable<String> getClassifySearch(@FieldMap Map<String, String> params);

    /**
     * 对接地区获取商品列表
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/prefectureGoodsList")
    Observable<String> getPrefectureGoodsList(@FieldMap Map<String, String> map);


    /**
     * 猜你喜欢
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/guessLike")
    Observable<String> getGuessLike(@FieldMap Map<String, String> params);

    /**
     * 活动商品列表
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/topicActivityListLink")
    Observable<String> getHomeActivityGoodsList(@FieldMap Map<String, String> map);
    /**
     * 首页活动专区
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/new/prefecture/list")
    Observable<String> getHomeActivityArea(@FieldMap Map<String, String> map);
    /**
     * 首页活动
     * @return
     */
    @POST("third-mall/member/activity/list")
    Observable<String> getHomeActivityList();

    /**
     * 获取推荐或者热销商品
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/hot/sale")
    Observable<String> getRecommendOrHotList(@FieldMap Map<String, String> params);

    /**
     * 获取精选专区
     *
     * @return
     */
    @POST("third-mall/member/screenPrefectureGoodsList")
    Observable<String> getScreenPrefectureGoodsList();


    /**
     * 同步淘宝订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/synchronization/my/order")
    Observable<String> synchronizationOrder(@FieldMap Map<String, String> params);

    /**
     * 判断用户是否满足同步订单的条件
     *
     * @return
     */
    @POST("third-mall/member/is/can/synchronization")
    Observable<String> checkCanBeSynchronization();

    /**
     * 获取淘宝链接
     *
     * @return
     */
    @POST("third-mall/member/getUrl")
    Observable<String> getTaoBaoUrl();

    /**
     * 获取淘宝密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/getTaoWord")
    Observable<String> getTaoBaoPwd(@FieldMap Map<String, String> params);

    /**
     * 淘口令转链
     *
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/getToken")
    Observable<String> getTaoBaoToken(@FieldMap Map<String, String> params);

    /**
     * 获取热门搜索
     *
     * @return
     */
    @POST("third-mall/member/hotSearch")
    Observable<String> getHotSearch();

    /**
     * 检测口令
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/checkTaoWord")
    Observable<String> checkTaoWord(@FieldMap Map<String, String> params);

    /**
     * 获取会员经济
     *
     * @return
     */
    @POST("third-mall/member/economy")
    Observable<String> getMineEconomyApi();

    /**
     * 获取我的积分数据列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/creditsLogs")
    Observable<String> getMyIntegralList(@FieldMap Map<String, String> params);

    /**
     * 获取已付款订单列表
     *
     * @return
     */
    @POST("third-mall/member/playOrder")
    Observable<String> getPayOrderList();


    /**
     * 获取我的订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/myOrder")
    Observable<String> getMyOrderList(@FieldMap Map<String, String> params);

    /**
     * 删除订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/delete/order")
    Observable<String> deleteOrder(@FieldMap Map<String, String> params);

    /**
     * 发起反馈
     *
     * @param content
     * @param type
     * @param img
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/feedback")
    Observable<String> createFeedBack(@Field("type") String type, @Field("content") String content, @Field("img[]") String[] img);

    /**
     * 发起生活缴费反馈
     *
     * @param content
     * @param type
     * @param img
     * @return
     */
    @FormUrlEncoded
    @POST("utilities/member/feedback")
    Observable<String> createLivingPaymentFeedBack(@Field("type") String type, @Field("content") String content, @Field("img[]") String[] img);

    /**
     * 发起机票、酒店反馈
     *
     * @param content
     * @param type
     * @param img
     * @return
     */
    @FormUrlEncoded
    @POST("third-tickets/member/feedback")
    Observable<String> createThirdTicketsFeedBack(@Field("type") String type, @Field("content") String content, @Field("img[]") String[] img);

    /**
     * 获取机票、酒店反馈详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-tickets/member/feedback/detail")
    Observable<String> getThirdTicketsFeedbackDetail(@FieldMap Map<String, String> params);

    /**
     * 获取机票、酒店反馈列表
     *
     * @return
     */
    @POST("third-tickets/member/feedback/list")
    Observable<String> getThirdTicketsFeedbackList();

    /**
     * 发起火车票反馈
     *
     * @param content
     * @param type
     * @param img
     * @return
     */
    @FormUrlEncoded
    @POST("third-train/member/feedback")
    Observable<String> createTrainTicketFeedBack(@Field("type") String type, @Field("content") String content, @Field("img[]") String[] img);

    /**
     * 发起火车票反馈详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-train/member/feedback/detail")
    Observable<String> getTrainTicketFeedbackDetail(@FieldMap Map<String, String> params);


    /**
     * 获取火车票反馈列表
     *
     * @return
     */
    @POST("third-train/member/feedback/list")
    Observable<String> getTrainTicketFeedbackList();

    /**
     * 发起反馈详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/feedback/detail")
    Observable<String> getFeedbackDetail(@FieldMap Map<String, String> params);

    /**
     * 获取反馈列表
     *
     * @return
     */
    @POST("third-mall/member/feedback/list")
    Observable<String> getFeedbackList();

    /**
     * 获取生活缴费反馈详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("utilities/member/feedback/detail")
    Observable<String> getLivingPaymentFeedbackDetail(@FieldMap Map<String, String> params);

    /**
     * 获取生活缴费反馈列表
     *
     * @return
     */
    @POST("utilities/member/feedback/list")
    Observable<String> getLivingPaymentFeedbackList();

    /**
     * 搜索建议
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/searchSuggestion")
    Observable<String> getSearchSuggestion(@FieldMap Map<String, String> params);


    /**
     * 获取首页通知
     * @param params
     * @return
     */
    @GET("cms-v2/index/notice/popup")
    Observable<String> getHomeNotice(@QueryMap Map<String, String> params);


    /**
     * 热搜榜接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("platformsys/index/hot/search/list")
    Observable<String> getHotSearchLists(@FieldMap Map<String, String> params);

    /**
     * 获取我的二维码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("member/member/member/qrcode")
    Observable<String> getQrcode(@FieldMap Map<String, String> params);

    /**
     * 收藏商品
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/collectionAdd")
    Observable<String> selectGoods(@FieldMap Map<String, String> params);

    /**
     * 取消收藏商品
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/collectionDelete")
    Observable<String> cancelSelectGoods(@FieldMap Map<String, String> params);

    /**
     * 获取收藏商品列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/collectionList")
    Observable<String> getCollectionList(@FieldMap Map<String, String> params);


    /**
     * 兴趣添加
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/interestAdd")
    Observable<String> interestAdd(@FieldMap Map<String, String> params);

    /**
     * 获取拼多多认证链接
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/pdd/getUrl")
    Observable<String> getPddAuthUrl(@FieldMap Map<String, String> params);

    /**
     * 获取拼多多红包链接
     * @return
     */
    @POST("third-mall/member/pdd/super/packet")
    Observable<String> getPddSuperPacket();

    /**
     * 获取节假日活动
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/holiday/activity")
    Observable<String> getHolidayActivity(@FieldMap Map<String, String> params);


    /**
     * 获取已认证的商家
     * @return
     */
    @POST("third-mall/member/bindAuthList")
    Observable<String> getBindAuthList();


    /**
     * 第三方是否授权淘宝
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/isBindAuth")
    Observable<String> getIsBindAuth(@FieldMap Map<String, String> params);


    /**
     * 删除授权
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("third-mall/member/removeBindAuth")
    Observable<String> removeBindAuth(@FieldMap Map<String, String> params);

    /**
     * Sends the caller's map as form fields to the third-area path under navigation and returns
     * the raw response text, leaving parsing to the subscriber. Its companion getNavigationList
     * takes no parameters and is therefore declared as a plain POST without form encoding.
     */
    @FormUrlEncoded
    @POST("third-mall/member/navigation/third/area")
    Observable<String> getNavigationThirdAreaList(@FieldMap Map<String, String> params);

    /**
     * 获取第三方导航列表
     * @return
     */
    @POST("third-mall/member/navigation/list")
    Observable<String> getNavigationList();

    /**
     * 三方商品详情
     */
    @FormUrlEncoded
    @POST("third-mall/member/goods/detail")
    Observable<String> getGoodsDetail(@FieldMap Map<String, String> params);
}
