/*
 * Declares the Retrofit endpoints that the BaseApi subclasses use: each one calls
 * retrofit.create(ApiService.class) and invokes a single method here inside getObservable. Paths
 * are relative to the Retrofit instance's base URL. GET methods turn a @QueryMap into query
 * parameters; form POSTs pair @FormUrlEncoded with @FieldMap or, for the two order pay checks, one
 * @Field named id; searchGoodsIndex sends a raw RequestBody; the remaining POSTs send an empty
 * body. Every method returns Observable<String>, so the Retrofit instance needs an Rx call adapter
 * and a String converter, and no request is made until the Observable is subscribed.
 */
package com.garbezo.xiaoba.life.component.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Api请求
 */

public interface ApiService {

    // 首页轮播图接口
    @FormUrlEncoded
    @POST("activity/index/ad/get-data")
    Observable<String> getBanner(@FieldMap Map<String, Object> map);

    // 漫消息入口
    @GET("pushmsg/member/entrance/show")
    Observable<String> getMessageEntrance(@QueryMap Map<String, String> body);

    // 获取公告详情
    @GET("cms-v2/member/notice/detail")
    Observable<String> getNoticeDetail(@QueryMap Map<String, String> body);

    // 获取公告弹窗
    @GET("cms-v2/index/notice/popup")
    Observable<String> getNoticePopup(@QueryMap Map<String, String> body);

    // 签到天数
    @GET("member/member/get/sign/day")
    Observable<String> signInDays();

    // 首页活动商品
    @GET("activity/index/get/home/activity/goods")
    Observable<String> tuanGoods(@QueryMap Map<String, Object> map);

    // 开关配置接口
    @GET("ongoods/index/get/common/config")
    Observable<String> tuanConfigDisplay(@QueryMap Map<String, Object> map);

    // 查询用户画像商品推荐
    @GET("activity/index/get/home/portrait/list")
    Observable<String> goodsPortrait(@QueryMap Map<String, Object> map );

    // 精彩推荐
    @GET("activity/index/panic/get-panic-goods")
    Observable<String> getPanicGoods(@QueryMap Map<String, Object> map );

    // 系统文字公告信息（首页文字滚动）
    @GET("cms-v2/member/marquee/list")
    Observable<String> getMarqueeList(@QueryMap Map<String, String> body);

    // 助农推荐商品
    @GET("ongoods/index/assist_agro/recommend/goods")
    Observable<String> farmerConfigDisplay(@QueryMap Map<String, Object> map);

    // 推荐商品列表
    @GET("ongoods/index/recommend-goods/list")
    Observable<String> getRecommendGoodsList(@QueryMap Map<String, String> body);

    // 获取用户钱包组件中的余额
    @GET("finance-center/v1/member/sv1/account/memberAccount")
    Observable<String> getMemberBalanceApi();

    // 获取用户钱包组件中的历史消费，充值记录
    @GET("finance-center/v1/member/sv1/account/history/memberAccount")
    Observable<String> getHistoryXbBalanceApi();

    // 获取微商服务商的认证身份
    @POST("microshop/member/identity/confirm")
    Observable<String> getMicroMerchantStatus();

    @POST("finance/member/withdraw/account/yzt")
    Observable<String> checkBankCardBind();  //检测是否已经配置银行卡信息

    /**
     * Each map entry becomes a query parameter, and Object values are turned into strings through
     * the Retrofit converters, which default to toString. A null map, null key or null value makes
     * Retrofit fail the request with IllegalArgumentException, so callers must leave absent
     * entries out instead of putting null. An empty map sends the bare path with no query string.
     * This GET differs from the finance/member/account/info POST of getUserBalance only in its
     * finance-center prefix and its HTTP method, so the two are not interchangeable.
     */
    @GET("finance-center/member/account/info")
    Observable<String> getNewBalance(@QueryMap Map<String, Object> map);  //个人零钱接口

    // 用户余额
    @FormUrlEncoded
    @POST("finance/member/account/info")
    Observable<String> getUserBalance(@FieldMap Map<String, String> body);

    // 查询余额抵扣金额
    @FormUrlEncoded
    @POST("order/member/payment/get/deduct/amount")
    Observable<String> getDeductibleAmountApi(@FieldMap Map<String, Object> map);

    // 查询订单支付状态
    @GET("order/member/payment/query/order/status")
    Observable<String> getMemberOrderStatusApi(@QueryMap Map<String, Object> body);

    // 京东用户信息获取
    @FormUrlEncoded
    @POST("jingdong/member/user/info")
    Observable<String> getMedicalUserInfo(@FieldMap Map<String, String> body);

    // 获取是否是经纪人或身份状态
    @GET("member/member/member/auth/detail")
    Observable<String> authInfo();

    // 会员归属地
    @GET("member/member/member/belong")
    Observable<String> getAccountBelong();

    // 获取地址数据
    @GET("platformsys/index/areas/list")
    Observable<String> getAddressData();

    // 默认收货地址
    @POST("member/member/member/address/defautl_detail")
    Observable<String> getDefaultAddress();

    // 获取新人商城商品列表
    @GET("task/member/xapp/task/goods/list")
    Observable<String> getFreeGetList(@QueryMap Map<String, String> body);

    // 新人商城领取的商品分享成功接口
    @FormUrlEncoded
    @POST("task/member/xapp/task/goods/share")
    Observable<String> shareSuccess(@FieldMap Map<String, String> body);

    // 商品搜索
    @FormUrlEncoded
    @POST("ongoods/index/goods/search")
    Observable<String> getGoodsList(@FieldMap Map<String, String> body);


    // 支持的支付方式列表
    @GET("order/member/new/get/pay/channel?scene[]=ALIPAY_APP&scene[]=WECHAT_APP&scene[]=ALIPAY_QR" +
            "&scene[]=YSE_PAY_BACK&scene[]=FU_BEI_PAY_ZFB_APP&scene[]=BALANCE&scene[]=MEMBER_CARD&scene[]=CLOUDPAY_APP" +
            "&scene[]=XB_BALANCE&scene[]=SECKILL_BALANCE&scene[]=INTEGRAL_PAY")   //注意scene[] 这种写法！！！
    Observable<String> getPayChannel(@QueryMap Map<String, Object> body);

    // 商品详情
    @GET("ongoods/index/goods/detail")
    Observable<String> getGoodsDetail(@QueryMap Map<String, String> body);

    // 会员设备信息
    @FormUrlEncoded
    @POST("onorder/member/statistics/equipment/by/member/id")
    Observable<String> getEquipment(@FieldMap Map<String, String> body);

    //门店扫码直接绑定会员
    @FormUrlEncoded
    @POST("offorder/member/scan-code-orders/binduser")
    Observable<String> checkCheckBindOrder(@FieldMap Map<String, Object> body);

    //余额和金币充值
    @FormUrlEncoded
    @POST("finance/member/balance/order/create")
    Observable<String> balanceRecharge(@FieldMap Map<String, String> body);

    // 充值记录列表
    @FormUrlEncoded
    @POST("member/member/member/grade/order/list")
    Observable<String> getRechargeRecordList(@FieldMap Map<String, String> body);

    //插屏广告接口
    @POST("thirdad/index/advertising/insertScreen")
    Observable<String> checkInPolicy();

    // 订单抵扣券
    @FormUrlEncoded
    @POST("order/member/order/alert")
    Observable<String> getReturnCredits(@FieldMap Map<String, String> body);

    // 是否展示零钱明细入口
    @FormUrlEncoded
    @POST("coin/member/appCredits/isOpenTransfer")
    Observable<String> getIsShowRedPackageInfo(@FieldMap Map<String, String> body);

    // 我的页面资产信息
    @FormUrlEncoded
    @POST("coin/member/appCredits/queryMine")
    Observable<String> getMineHomeAssetsInfo(@FieldMap Map<String, String> body);

    // 商超经纪人开关
    @GET("offshop/member/broker/switch")
    Observable<String> getSupermarketBroker();

    // 钱包信息
    @GET("finance-center/member/withdraw/account/walletInfo")
    Observable<String> walletInfo();

    // 热门搜索列表
    @FormUrlEncoded
    @POST("platformsys/index/hot/search/list")
    Observable<String> getHotSearchLists(@FieldMap Map<String, String> body);

    // 淘宝京东开关
    @FormUrlEncoded
    @POST("jingdong/member/querySystemConfig")
    Observable<String> getTbAndJdSwitch(@FieldMap Map<String, Object> body);

    // 创建订单
    @FormUrlEncoded
    @POST("order/member/order/create")
    Observable<String> orderCreate(@FieldMap Map<String, Object> body);

    // 订单详情
    @FormUrlEncoded
    @POST("order/member/order/detail")
    Observable<String> orderDetail(@FieldMap Map<String, Object> body);

    // 订单快照图片
    @FormUrlEncoded
    @POST("onorder/member/get/quick/image")
    Observable<String> orderQuickDetail(@FieldMap Map<String, Object> body);

    // 取消订单
    @FormUrlEncoded
    @POST("order/member/order/cancel")
    Observable<String> orderCancel(@FieldMap Map<String, Object> body);

    // 删除订单
    @FormUrlEncoded
    @POST("order/member/order/delete")
    Observable<String> orderDelete(@FieldMap Map<String, Object> body);

    // 确认收货
    @FormUrlEncoded
    @POST("order/member/order/confirm")
    Observable<String> orderConfirm(@FieldMap Map<String, Object> body);

    // 订单列表
    @FormUrlEncoded
    @POST("order/member/order/list")
    Observable<String> orderList(@FieldMap Map<String, Object> body);

    // 飞机票订单支付检查
    @FormUrlEncoded
    @POST("air/v1/prv/order/pay/check")
    Observable<String> orderAirMoneyCheck(@Field("id") int id);

    // 投资订单支付检查
    @FormUrlEncoded
    @POST("investment/v1/prv/order/pay/check")
    Observable<String> orderInvestMoneyCheck(@Field("id") int id);

    // 商品推荐系列页面接口
    @GET("ongoods/member/goods/recommended/goods")
    Observable<String> getGoodsRecommendedDetail(@QueryMap Map<String, Object> body);

    // 获取所有支付方式接口
    @GET("payment/member/pay/channel/list?scene[]=ALIPAY_APP&scene[]=ALIPAY_QR&scene[]=WECHAT_APP&scene[]=YSE_PAY_BACK" +
            "&scene[]=FU_BEI_PAY_ZFB_APP&scene[]=BALANCE&scene[]=MEMBER_CARD&scene[]=CLOUDPAY_APP&scene[]=XB_BALANCE&scene[]=SECKILL_BALANCE")
    Observable<String> getBusinessPayChannel(@QueryMap Map<String, Object> body);

    // 根据会员id查询对应的会员卡余额和赠金接口
    @GET("offshop/member/canteen/membership-card/balance-and-award")
    Observable<String> getCardBalance(@QueryMap Map<String, String> body);

    // 会员服务商实名认证初始化接口
    @FormUrlEncoded
    @POST("member/member/face/alipayInitialize")
    Observable<String> getAlipayInitialize(@FieldMap Map<String, Object> body);

    // 支付订单关闭
    @FormUrlEncoded
    @POST("payment/member/payment/close ")
    Observable<String> getPaymentOrderCancleVerify(@FieldMap Map<String, String> body);

    // 会员服务商经济人状态接口
    @GET("member-relation/member/rebate/agent/status")
    Observable<String> getAgentConfig(@QueryMap Map<String, Object> body);

    // 会员服务商供应商状态接口
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/status")
    Observable<String> getSupplierConfig(@FieldMap Map<String, Object> body);

    // 群按钮是否可见
    @FormUrlEncoded
    @POST("member-relation/member/is/group/button/visible")
    Observable<String> getGroupVisible(@FieldMap Map<String, Object> body);

    // 三端开关
    @FormUrlEncoded
    @POST("setting/index/switch/on-off")
    Observable<String> getThreeSwitch(@FieldMap Map<String, Object> body);

    // 商家二维码
    @GET("payment-code/member/channel")
    Observable<String> getPaymentCodeChannel(@QueryMap Map<String, Object> body);

    // 新车开关
    @GET("car-v2/member/newcar/on_off")
    Observable<String> checkMyCar();

    // 红包余额
    @FormUrlEncoded
    @POST("coin/member/appCoin/detail")
    Observable<String> getRedPagBalanceApi(@FieldMap Map<String, Object> body);

    // 拼团币
    @FormUrlEncoded
    @POST("coin-center/member/member/account")
    Observable<String> getPinTuanMemberBalanceApi(@FieldMap Map<String, Object> body);

    // 预留币数量查询
    @FormUrlEncoded
    @POST("coin/member/appCoin/reserveCoinAmount")
    Observable<String> getCoinCalculate(@FieldMap Map<String, Object> body);

    @FormUrlEncoded
    @POST("coin/member/appCoin/reserveCoinAmount")
    Observable<String> getReserveCoinAmount(@FieldMap Map<String, String> body);

    // 获取 rclound_id
    @FormUrlEncoded
    @POST("member/index/get/rclound_id")
    Observable<String> getRclound_id(@FieldMap Map<String, String> body);

    // 金币转化红包
    @FormUrlEncoded
    @POST("coin/member/appCredits/gainCoinFromCredits")
    Observable<String> getMicroCoin(@FieldMap Map<String, String> body);

    // 店铺公告
    @GET("cms/index/shop/notice/detail")
    Observable<String> getStoreAnnouncement(@QueryMap Map<String, Object> body);

    // 生活缴费开关
    @POST("utilities/index/onOff")
    Observable<String> getPayMentSwitch();

    // 订单支持使用的支付方式接口
    @GET("order/index/online/check/pay/way")
    Observable<String> getPayWay(@QueryMap Map<String, Object> body);

    // 分享三年价
    @FormUrlEncoded
    @POST("onshop/index/shop/share-three-year")
    Observable<String> getShareThreeYear(@FieldMap Map<String, Object> body);

    // 自营店铺详情
    @FormUrlEncoded
    @POST("onshop/index/self-shop/detail")
    Observable<String> getSelfOperatedShopSwitch(@FieldMap Map<String, Object> body);

    // 分享文案
    @GET("ongoods/index/config/sharing-copy/get")
    Observable<String> getShareContent();

    // 出租车开关
    @POST("taxis/index/taxis/on-off")
    Observable<String> taxisOnOff();

    // 出租车
    @POST("caocao/member/order/get_url")
    Observable<String> getCaoTakingTaxi();

    // 经纪人订单创建
    @FormUrlEncoded
    @POST("member-relation/member/rebate/agent/order/create")
    Observable<String> agentOrderCreate(@FieldMap Map<String, String> body);

    // 申请加盟商家
    @FormUrlEncoded
    @POST("offshop/member/franchise/join")
    Observable<String> getApplyMerchant(@FieldMap Map<String, Object> body);

    // 食堂展示
    @FormUrlEncoded
    @POST("offshop/member/canteen/display")
    Observable<String> toCanteen(@FieldMap Map<String, Object> body);

    // 群配置信息
    @GET("member-relation/member/group/get/config")
    Observable<String> getGroupConfig(@QueryMap Map<String, Object> body);

    // 更新会员位置
    @FormUrlEncoded
    @POST("member/member/update/member/position")
    Observable<String> getUpdateMemberPosition(@FieldMap Map<String, String> body);

    // 设置-其他信息
    @GET("member/member/my_set")
    Observable<String> mySetguessLike(@QueryMap Map<String, Object> body);

    // 我的页面功能入口
    @POST("member/member/my/list")
    Observable<String> payFunctionEntrance();

    // 团购会员数据
    @GET("onorder/index/group/detail")
    Observable<String> groupDetail(@QueryMap Map<String, Object> body);

    // 未成团列表
    @GET("onorder/index/ungroup/list")
    Observable<String> ungroupList(@QueryMap Map<String, Object> body);

    // 首页猜你喜欢
    @FormUrlEncoded
    @POST("ongoods/index/goods/guess-like")
    Observable<String> indexGuessLike(@FieldMap Map<String, String> body);

    // 店铺举报
    @FormUrlEncoded
    @POST("platformsys/member/report")
    Observable<String> getStoreReport(@FieldMap Map<String, Object> body);

    // 投资全局配置
    @GET("investment/index/config/global")
    Observable<String> getInvestSwitch();

    // 判断是否为达人
    @GET("member/member/talent/is/talent")
    Observable<String> getExpertSwitch();

    // 判断是否为管理者
    @GET("member/member/manager/is/manager")
    Observable<String> getManagerSwitch();

    // 个税面板
    @POST("member/member/coerce/panel/member")
    Observable<String> getIncomeTax();

    // 是否是商家
    @FormUrlEncoded
    @POST("onorder/member/fy/member/is/business")
    Observable<String> getMerchantFlyType(@FieldMap Map<String, Object> body);

    // 景区门票开关
    @POST("third-tickets/index/onOff")
    Observable<String> getAttractionsTicketsSwitch();

    // 火车票开关
    @POST("third-train/index/onOff")
    Observable<String> getTrainTicketSwitch();

    // 共享充电配置
    @GET("shared-power/index/system/config")
    Observable<String> getSharedPowerSwitch();

    // 购菜配置
    @FormUrlEncoded
    @POST("local-life/index/onOff")
    Observable<String> getBuyVegetablesSwitch(@FieldMap Map<String, String> body);

    @POST("local-life/index/onOff")
    Observable<String> getTakeOutSwitch();

    // 供应商信息
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/get-supplier-infos")
    Observable<String> getSupplierInfos(@FieldMap Map<String, String> body);

    // 官方取消提醒
    @FormUrlEncoded
    @POST("cms-v2/member/marquee/unsubscribe")
    Observable<String> getUnsubscribe(@FieldMap Map<String, String> body);

    /**
     * Bodiless POST for the ad game configuration; it declares no parameters, so every call sends
     * the same request. Each invocation returns a new Observable, nothing goes out until it is
     * subscribed, and each subscription issues its own request, so subscribing twice hits the
     * server twice.
     */
    @POST("thirdad/member/game/config")
    Observable<String> getAdGameConfig();

    /**
     * Same bodiless POST shape as getAdGameConfig and checkInPolicy, but under the index segment
     * of thirdad rather than member. The result is the raw response text, left unparsed, so any
     * switch value in it has to be read by the caller.
     */
    @POST("thirdad/index/advertising/setting")
    Observable<String> getIsShowAdVideo();

    // 第三方商城配置
    @FormUrlEncoded
    @POST("third-mall/index/onOff")
    Observable<String> getThreeMallSwitch(@FieldMap Map<String, String> body);

    // 解绑银行卡
    @FormUrlEncoded
    @POST("member/member/member/auth/unbindBank")
    Observable<String> getUnbindYSE(@FieldMap Map<String, String> body);

    // 第三方搜索(post请求)
    @POST("third-mall/index/search")
    Observable<String> searchGoodsIndex(@Body RequestBody requestBody);

    // 第三方搜索(会员)
    @FormUrlEncoded
    @POST("third-mall/member/search")
    Observable<String> searchGoods(@FieldMap Map<String, String> body);

    // 取消商品提醒
    @FormUrlEncoded
    @POST("activity/member/cancel/goods/reminder")
    Observable<String> cancelGoodsReminder(@FieldMap Map<String, String> body);

    /**
     * Counterpart of cancelGoodsReminder: both post a String map as form fields under
     * activity/member and differ only in create versus cancel. Retrofit URL-encodes the field
     * values, so callers pass them unescaped, and a null entry fails the request with
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("activity/member/create/goods/reminder")
    Observable<String> createGoodsReminder(@FieldMap Map<String, String> body);

    // 聊天白名单
    @GET("im/member/talker/white")
    Observable<String> isWhite();

    // 会话
    @FormUrlEncoded
    @POST("im/member/conversation/create/v1")
    Observable<String> conversation(@FieldMap Map<String, String> body);

    // 请求定位 上报
    @FormUrlEncoded
    @POST("life-moments/member/greet/report")
    Observable<String> positionReport(@FieldMap Map<String, Object> body);

    // 健康商城token
    @GET("store/member/store/token")
    Observable<String> healthToken();

    // 检查会员钱包
    @GET("finance-center/member/withdraw/account/checkMemberWallet")
    Observable<String> checkMemberWallet();

    // 连续签到
    @POST("task/member/task/continue/sign")
    Observable<String> continueSignIn();
}
