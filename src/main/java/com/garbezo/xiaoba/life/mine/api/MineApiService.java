/*
 * Declares the member-area HTTP endpoints for Retrofit. Retrofit.create turns the interface into a
 * proxy, and every method returns an Observable whose value is the response decoded as a String,
 * so callers parse it themselves. Paths are relative and resolve against the Retrofit base URL.
 * Methods that take parameters either form-encode them on a POST (@FormUrlEncoded with @FieldMap
 * or @Field) or append them on a GET (@QueryMap). The Api classes in this package each create the
 * proxy and call one method with the map they were built with.
 */
package com.garbezo.xiaoba.life.mine.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit checks a method's annotations when that method is first invoked on the proxy, so a
 * wrong combination fails at run time, not at compile time.
 */
public interface MineApiService {
     /**
      * 解绑微信
      *
      *
      * @return
      */
     @POST("member/member/member/divide/wechat")
     Observable<String> wxUnBinding();

     /**
      * 获取地址
      *
      *
      * @return
      */
     @GET("platformsys/index/areas/list")
     Observable<String> getAddressData();

     /**
      * 获取默认地址
      * @return
      */
     @Deprecated
     @POST("member/member/address/default")
     Observable<String> getDefault();

     /**
      * This address method and the three below it post the caller's map as form fields; a null key
      * or value in the map makes Retrofit throw IllegalArgumentException.
      */
     @FormUrlEncoded
     @POST("member/member/address/list")
     Observable<String> getAddressList(@FieldMap Map<String,String> params);

     /**
      * The interface fixes no key names, so the address identifier is whatever key the caller puts
      * in the map.
      */
     @FormUrlEncoded
     @POST("member/member/address/delete")
     Observable<String> getDeleteAddress(@FieldMap Map<String,String> params);

     @FormUrlEncoded
     @POST("member/member/address/create")
     Observable<String> getAddAddress(@FieldMap Map<String,String> params);

     @FormUrlEncoded
     @POST("member/member/address/update")
     Observable<String> getEditAddress(@FieldMap Map<String,String> params);

     /**
      * Creates a first evaluation; addToMoreEvaluate posts a follow-up evaluation to a separate
      * path.
      */
     @FormUrlEncoded
     @POST("onorder/member/evaluate/create")
     Observable<String> doEvaluate(@FieldMap Map<String, String> params);

     /**
      * Queries express tracking; getLogisticsDetail is the order-level counterpart under the
      * onorder path.
      */
     @FormUrlEncoded
     @POST("platformsys/member/express/query")
     Observable<String> getLogisticsInfo(@FieldMap Map<String, String> params);

     /**
      * 退货快递单信息填写
      * @param params
      * @return
      */
     @FormUrlEncoded
     @POST("onorder/member/sale/return-goods-express")
     Observable<String> commitExpressInfo(@FieldMap Map<String, String> params);

     /**
      * Posts to the same return-goods-express path as commitExpressInfo, so the two send identical
      * requests apart from the caller's map.
      */
     @FormUrlEncoded
     @POST("onorder/member/sale/return-goods-express")
     Observable<String> sendDelivery(@FieldMap Map<String, String> params);

     /**
      * Submits a refund or return request; getLeftRefundTimes queries the remaining count under
      * the same sale path.
      */
     @FormUrlEncoded
     @POST("onorder/member/sale/return-goods-new")
     Observable<String> commitRefundInfo(@FieldMap Map<String, String> params);

     /**
      * 获取退款信息
      *
      * @return
      */
     @FormUrlEncoded
     @POST("onorder/member/sale/show-sale")
     Observable<String> getRefundInfo(@FieldMap Map<String, String> params);

     /**
      * 取消售后
      *
      * @return
      */
     @FormUrlEncoded
     @POST("onorder/member/sale/cancel-sale")
     Observable<String> cancelAfterSaleOrder(@FieldMap Map<String, String> params);

     /**
      * 查询售后详情
      *
      * @return
      */
     @FormUrlEncoded
     @POST("order/member/refund/detail")
     Observable<String> getAfterSaleDetail(@FieldMap Map<String, String> params);

     /**
      * 售后列表
      *
      * @return
      */
     @FormUrlEncoded
     @POST("order/member/refund/list")
     Observable<String> getAfterSaleList(@FieldMap Map<String, String> params);

     /**
      * 订单列表
      *
      * @return
      */
     @FormUrlEncoded
     @POST("order/member/order/list")
     Observable<String> getMallOrderList(@FieldMap Map<String, String> params);

     /**
      * 取消订单
      *
      * @return
      */
     @FormUrlEncoded
     @POST("order/member/order/cancel")
     Observable<String> cancelOrder(@FieldMap Map<String, String> params);

     /**
      * 删除订单
      *
      * @return
      */
     @FormUrlEncoded
     @POST("order/member/order/delete")
     Observable<String> deleteOrder(@FieldMap Map<String, String> params);

     /**
      * 确认收货
      *
      * @return
      */
     @FormUrlEncoded
     @POST("order/member/order/settle")
     Observable<String> confirmDelivery(@FieldMap Map<String, String> params);

     /**
      * 商家协商历史
      *
      * @return
      */
     @FormUrlEncoded
     @POST("onorder/member/consult-history/list")
     Observable<String> getNegotiateHistory(@FieldMap Map<String, String> params);

     /**
      * 用户注销校验
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/member/cancel/verify")
     Observable<String> getLogoOffverify(@FieldMap Map<String, String> params);

     /**
      * 协议详情
      *
      * @return
      */
     @GET("cms/index/agreement/detail")
     Observable<String> getAgreementDetail(@QueryMap Map<String, String> params);

     /**
      * 银行列表
      *
      * @return
      */
     @FormUrlEncoded
     @POST("pay/index/bank/list")
     Observable<String> getBankList(@FieldMap Map<String, String> params);

     /**
      * Lists the member's bound bank cards; getBankList returns the bank catalogue instead.
      */
     @FormUrlEncoded
     @POST("pay/member/bank/member/list")
     Observable<String> bankCardList(@FieldMap Map<String, String> params);

     /**
      * Saves the withdrawal user record; queryAccount reads it back from the user/info path.
      */
     @FormUrlEncoded
     @POST("finance/member/withdraw/user/save")
     Observable<String> openAccount(@FieldMap Map<String, String> params);

     /**
      * This method and the withdrawal-account calls after it differ only in path; any account
      * identifiers travel inside the caller's map.
      */
     @FormUrlEncoded
     @POST("finance/member/withdraw/account/create")
     Observable<String> bindingBankCard(@FieldMap Map<String, String> params);

     @FormUrlEncoded
     @POST("finance/member/withdraw/account/delete")
     Observable<String> deleteBankCard(@FieldMap Map<String, String> params);

     /**
      * bindingCustomer creates a customer account, and updateCustomer later changes it through the
      * update/customer path.
      */
     @FormUrlEncoded
     @POST("finance/member/withdraw/account/save/customer")
     Observable<String> bindingCustomer(@FieldMap Map<String, String> params);

     @FormUrlEncoded
     @POST("finance/member/withdraw/account/list")
     Observable<String> getDoCashWay(@FieldMap Map<String, String> params);

     @FormUrlEncoded
     @POST("finance/member/withdraw/account/create/bank")
     Observable<String> accountCreateBank(@FieldMap Map<String, String> params);

     @FormUrlEncoded
     @POST("finance/member/withdraw/user/info")
     Observable<String> queryAccount(@FieldMap Map<String, String> params);

     @FormUrlEncoded
     @POST("finance/member/withdraw/account/update/customer")
     Observable<String> updateCustomer(@FieldMap Map<String, String> params);

     /**
      * 绑定支付宝
      *
      * @return
      */
     @FormUrlEncoded
     @POST("pay/member/alipay/member/create")
     Observable<String> alipayBinding(@FieldMap Map<String, String> params);

     /**
      * 修改密码
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/member/password/update")
     Observable<String> updatePassword(@FieldMap Map<String, String> params);

     /**
      * 获取个人信息
      *
      * @return
      */
     @GET("member/member/user/detail")
     Observable<String> getUserInfo();

     /**
      * 获取选择城市的cityCode
      *
      * @return
      */
     @FormUrlEncoded
     @POST("platformsys/index/areas/search")
     Observable<String> getCityCode(@FieldMap Map<String,String> params);

     /**
      * 获取七牛云token
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/index/qiniu/auth")
     Observable<String> getQiNiuToken(@FieldMap Map<String,String> params);

     /**
      * Fetches plan info with no parameters; yljPlanAuth adds to the plan through a GET with query
      * parameters.
      */
     @GET("member/member/palace/info")
     Observable<String> yljPlanInfo();

     /**
      * 宫廷计划添加接口
      *
      * @return
      */
     @GET("member/member/palace/add")
     Observable<String> yljPlanAuth(@QueryMap Map<String, String> map);

     /**
      * 修改个人信息(修改头像)
      *
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/member/head_pic/update")
     Observable<String> updateHeaderIcon(@FieldMap Map<String, String> params);


     /**
      * 修改个人信息(修改手机号)
      *
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/member/phone/update")
     Observable<String> updateUserPhone(@FieldMap Map<String, String> params);

     /**
      * 修改个人信息(验证手机号)
      *
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/member/check/phone/update")
     Observable<String> verifyUserPhone(@FieldMap Map<String, String> params);




     /**
      * 修改个人信息(修改昵称)
      *
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/member/nickname/update")
     Observable<String> updateNickName(@FieldMap Map<String,String> params);

     /**
      * 取消收藏商品
      *
      * @return
      */
     @GET("ongoods/member/member-favorite/remove-goods")
     Observable<String> cancelGoodsCollect(@QueryMap Map<String, String> params);

     /**
      * 取消收藏商铺
      *
      * @return
      */
     @GET("onshop/member/shop/unfollow")
     Observable<String> cancelStoreCollect(@QueryMap Map<String, String> params);

     /**
      * Offline-shop counterpart to cancelStoreCollect, which unfollows under the onshop path.
      */
     @GET("offshop/member/shop/unfollow")
     Observable<String> cancelStoreOfflineCollect(@QueryMap Map<String, String> params);

     /**
      * 上传头像  修改昵称
      *
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/edit_my_set")
     Observable<String> getEditMySet(@FieldMap Map<String,String> params);

     /**
      * 线上商铺收藏列表
      *
      *
      * @return
      */
     @GET("onshop/member/shop/follow-list")
     Observable<String> shopCollectList(@QueryMap Map<String, String> params);

     /**
      * 商品收藏列表
      *
      *
      * @return
      */
     @GET("ongoods/member/member-favorite/goods-list")
     Observable<String> goodsCollectList(@QueryMap Map<String, String> params);

     /**
      * 酒店版本兼容检查
      *
      *
      * @return
      */
     @POST("hotelv2/index/check/version")
     Observable<String> hotelCompatibility();

     /**
      * With Object values, Retrofit's string conversion turns each value into text; by default
      * that is its toString result.
      */
     @FormUrlEncoded
     @POST("member/member/qiniu/delete")
     Observable<String> deleteIdcardImageStore(@FieldMap Map<String, Object> map);

     /**
      * Removes the card image record at card/image/delete, while deleteIdcardImageStore posts to
      * the qiniu delete path.
      */
     @FormUrlEncoded
     @POST("member/member/card/image/delete")
     Observable<String> deleteIdcardPicDB(@FieldMap Map<String, Object> map);
     /**
      * 获取商铺类型
      *
      *
      * @return
      */
     @GET("store/member/store/types")
     Observable<String> getStoreTypes(@QueryMap Map<String, Object> map);

     /**
      * Same path and form encoding as memberAuth, so a complaint is sent exactly like an auth
      * request.
      */
     @FormUrlEncoded
     @POST("member/member/member/auth")
     Observable<String> complaintSubmission(@FieldMap Map<String,String> params);

     @FormUrlEncoded
     @POST("member/member/member/auth")
     Observable<String> memberAuth(@FieldMap Map<String,String> params);

     /**
      * 获取店铺白名单显示
      *
      *
      * @return
      */
     @GET("offshop/member/white/display")
     Observable<String> getWhiteDisplay(@QueryMap Map<String, Object> map);

     /**
      * 获取店铺白名单信息
      *
      *
      * @return
      */
     @POST("member/member/get/white/list")
     Observable<String> getWhiteList();

     /**
      * Uploads card data; uploadIdcardImageStore then saves the image record at card/image/save.
      */
     @FormUrlEncoded
     @POST("member/member/upload/card")
     Observable<String> uploadIdcardImage(@FieldMap Map<String, Object> map);

     @FormUrlEncoded
     @POST("member/member/card/image/save")
     Observable<String> uploadIdcardImageStore(@FieldMap Map<String, Object> map);

     /**
      * Returns the face usage count for the parameters in the map.
      */
     @FormUrlEncoded
     @POST("member/member/face/getusenum")
     Observable<String> getFaceCount(@FieldMap Map<String, String> map);

     /**
      * 获得实名认证详细
      *
      *
      * @return
      */
     @GET("member/member/member/auth/detail")
     Observable<String> authInfo();

     /**
      * 实名认证校验
      *
      *
      * @return
      */
     @FormUrlEncoded
     @POST("member/member/member/auth/check")
     Observable<String> authCheck(@FieldMap Map<String, Object> map);

     /**
      * POST with no parameters and no form body.
      */
     @POST("pay/member/alipay/member/info")
     Observable<String> getAlipayInfo();
     /**
      * Lists logistics companies, for example to pick one before commitExpressInfo.
      */
     @FormUrlEncoded
     @POST("platformsys/member/express/logistics/list")
     Observable<String> getLogisticsCompany(@FieldMap Map<String,String> params);
     /**
      * 购物车藜福卡余额
      *
      * @return
      */
     @GET("offshop/member/canteen/member-balance")
     Observable<String> getCardBagBalance();

     /**
      * Both customer-question methods take Object maps, so non-string values are converted to text
      * before encoding.
      */
     @FormUrlEncoded
     @POST("customer/member/customer/getBusinessQuestion")
     Observable<String> getBusinessCustomerCenter(@FieldMap Map<String, Object> map);

     @FormUrlEncoded
     @POST("customer/index/customer/getModelQuestion")
     Observable<String> getModelQuestion(@FieldMap Map<String, Object> map);

     @FormUrlEncoded
     @POST("cms/member/feedback/create")
     Observable<String> createFeedBack(@Field("feedback_category_id") String id, @Field("content") String content, @Field("images[]") String[] images);

     @FormUrlEncoded
     @POST("cms/member/feedback/get/list")
     Observable<String> feedbackRecordList(@FieldMap Map<String,String> params);

     /**
      * Feedback detail goes over GET, so the id travels in the query string rather than a form
      * body.
      */
     @GET("cms/member/feedback/detail")
     Observable<String> getFeedbackDetail(@QueryMap Map<String, String> params);

     /**
      * Same array rule as createFeedBack, here under reply_images[]; id and content are also plain
      * form fields.
      */
     @FormUrlEncoded
     @POST("cms/member/feedback/reply")
     Observable<String> doAddAsk(@Field("id") String id, @Field("content") String content,@Field("reply_images[]") String[] params);

     /**
      * Returns all feedback categories; a category id is what createFeedBack takes as
      * feedback_category_id.
      */
     @POST("cms/member/feedback/category/get/all")
     Observable<String> getFeedBackCategory();

     /**
      * Marks a feedback thread resolved using the keys in the caller's map.
      */
     @FormUrlEncoded
     @POST("cms/member/feedback/resolved")
     Observable<String> doResolved(@FieldMap Map<String,String> params);

     /**
      * Lists the member's team through the team/list path.
      */
     @FormUrlEncoded
     @POST("member/member/member/team/list")
     Observable<String> getFansInfo(@FieldMap Map<String,String> params);

     /**
      * Fetches question detail for entries returned by getModelQuestion or
      * getBusinessCustomerCenter.
      */
     @FormUrlEncoded
     @POST("customer/member/customer/getQuestionDetail")
     Observable<String> getQuestionDetails(@FieldMap Map<String, Object> map);

     /**
      * 查询退换货剩余次数
      * @return
      */
     @FormUrlEncoded
     @POST("onorder/member/sale/get-residue-degree")
     Observable<String> getLeftRefundTimes(@FieldMap Map<String,String> params);

     /**
      * Used by LogisticsInfoApi1; the order-level logistics detail, distinct from
      * getLogisticsInfo's express query.
      */
     @FormUrlEncoded
     @POST("onorder/member/order/logistics-detail")
     Observable<String> getLogisticsDetail(@FieldMap Map<String,String> params);

     /**
      * Shop-level tribute figures; getTeamStatistics below sends no parameters and reads the
      * all/coin path.
      */
     @FormUrlEncoded
     @POST("member/member/shop/coin/tributary")
     Observable<String> getShopCoinTribute(@FieldMap Map<String, String> params);


     @POST("member/member/all/coin/tributary")
     Observable<String> getTeamStatistics();

     /**
      * Paged or filtered tribute list, with whatever keys the caller puts in the map.
      */
     @FormUrlEncoded
     @POST("coin/member/appCoin/queryTributeList")
     Observable<String> getPayTributeList(@FieldMap Map<String,String> params);

     /**
      * POST with no arguments that returns a live RTMP publish URL in the response text.
      */
     @POST("life-moments/member/live/get-rtmp-publish-url")
     Observable<String> publishUrl();

     /**
      * Lists app version records, filtered by the map's entries.
      */
     @FormUrlEncoded
     @POST("platformsys/index/app/version/list")
     Observable<String> appVersionRecord(@FieldMap Map<String,String> params);

     /**
      * Favorite count, fetched with a bare GET.
      */
     @GET("onshop/member/shop/favorite-count")
     Observable<String> getCollectNumber();

     @FormUrlEncoded
     @POST("onorder/member/evaluate/create-evaluate-second")
     Observable<String> addToMoreEvaluate(@FieldMap Map<String,String> params);

     /**
      * Recommended followers; getMemberCoinTributeNew reads exclusive followers instead.
      */
     @FormUrlEncoded
     @POST("member/member/member/recommend/followers")
     Observable<String> getFollowers(@FieldMap Map<String,String> params);

     /**
      * Checks the pay password at the simple/check path; checkAuthCode posts to a different
      * pay/password/check path.
      */
     @FormUrlEncoded
     @POST("member/member/simple/pay/password/check")
     Observable<String> payPasswordCheck(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("member/member/member/pay/password/check")
    Observable<String> checkAuthCode(@FieldMap Map<String,String> params);

    /**
     * Updates the pay password with the fields supplied in the map.
     */
    @FormUrlEncoded
    @POST("member/member/member/pay/password/update")
    Observable<String> setUpdatePayPassword(@FieldMap Map<String,String> params);
    
    /**
     * Used by MemberCoinApi.
     */
    @FormUrlEncoded
    @POST("member/member/member/coin/tributary")
    Observable<String> getMemberCoinTribute(@FieldMap Map<String,String> params);
    
    /**
     * Used by MemberCoinApiNew.
     */
    @FormUrlEncoded
    @POST("member/member/member/exclusive/followers")
    Observable<String> getMemberCoinTributeNew(@FieldMap Map<String,String> params);

    /**
     * Used by MedicalOrderUrlApi; POST without a body.
     */
    @POST("platformsys/member/express/medical")
    Observable<String>  medicalOrderUrl();

    /**
     * Platform business tree, with parameters sent as the query string.
     */
    @GET("im/member/platform/business/tree/v1")
    Observable<String> getPlatformDetail(@QueryMap Map<String, String> params);

    /**
     * Copy detail, with any identifying key taken from the caller's map.
     */
    @GET("cms/index/copy/detail")
    Observable<String> getAboutPlatform(@QueryMap Map<String, String> params);

    /**
     * Store guide switch state, fetched with no parameters.
     */
    @GET("store/index/guide/switch")
    Observable<String> getStoreWhite();

    @Deprecated
    @POST("customer/member/customer/home")
    Observable<String> getCustomerCenter();

    /**
     * Used by PTMallOrderListApi to read group order detail over GET.
     */
    @GET("onorder/index/order/group-order-detail")
    Observable<String> getPTMallOrderList(@QueryMap Map<String, String> params);

    /**
     * Checks whether goods exist; Object values are converted to text in the query.
     */
    @GET("offshop/index/shop/goods-exist/check")
    Observable<String> getGoodsExist(@QueryMap Map<String, Object> params);

    /**
     * 加入实验室
     * @return
     */
    @FormUrlEncoded
    @POST("platformsys/member/laboratory/insert")
    Observable<String> getJoinInLaboratory(@FieldMap Map<String, Object> map);

    /**
     * Lists laboratories with a bare POST; joining one goes through the insert path above.
     */
    @POST("platformsys/member/laboratory/list")
    Observable<String> getLaboratoryList();


}
