/*
 * Declares Retrofit endpoints, each of which emits its response as an RxJava Observable<String>
 * that the subscriber must parse. Paths are relative, so Retrofit resolves them against the base
 * URL of whichever Retrofit instance creates the proxy. Form-encoded POSTs send the caller's map
 * or fields as URL-encoded body fields. GETs with @QueryMap put the map into the query string. The
 * parameterless POSTs send no fields. Each BaseApi wrapper alongside it calls retrofit.create for
 * this interface and one of its methods inside getObservable, and no request goes out until that
 * Observable is subscribed.
 */
package com.garbezo.xiaoba.life.home.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Holds no state of its own. The wrappers call retrofit.create on every getObservable, and
 * Retrofit builds a new proxy for this interface each time.
 */
public interface HomeApiService {

    /*
    优小八商品搜索列表
     */
    @FormUrlEncoded
    @POST("ongoods/index/all/plate/goods/search")
    Observable<String> SearchGoodsBiJiaApi(
            @FieldMap Map<String, String> map
    );
    /**
     * Same form-encoded search as SearchGoodsBiJiaApi above. Only the path segment differs, "xb"
     * instead of "all", so one map of fields can be sent to either.
     */
    @FormUrlEncoded
    @POST("ongoods/index/xb/plate/goods/search")
    Observable<String> SearchGoodsXiaoBaApi(
            @FieldMap Map<String, String> map
    );

    /**
     * The map becomes query-string parameters. A null map, or a null key or value inside it, makes
     * Retrofit fail the call with IllegalArgumentException instead of sending it.
     */
    @GET("ongoods/index/goods/shop-index-recommend")
    Observable<String> getOrdinaryRecommendGoods(
            @QueryMap Map<String, String> map
    );

    /**
     * Called by OrdinaryShopInfoApi, which passes its stored map through unchanged as the query
     * string.
     */
    @GET("onshop/index/shop/detail")
    Observable<String> getOrdinaryShopInfo(
            @QueryMap Map<String, String> map
    );

    //首页滚动公告
    @GET("cms/index/notice/list")
    Observable<String> getAnnouncementList();

    //首页轮播图接口
    @POST("activity/index/ad/get-index")
    Observable<String> getHomePageAddData();
    //新的首页轮播图接口

    @POST("activity/index/ad/get-index-v2")
    Observable<String> getHomeSecKillData();
    //获取分类轮播图
    @GET("activity/index/goods-category-ad/list")
    Observable<String> getCategoryAd(
            @QueryMap Map<String, String> map
    );

    //获取分类秒杀活动时间
    @POST("activity/index/activity/get-miaosha-time")
    Observable<String> getSpikeActivityTime();

    //查询分类秒杀商品
    @FormUrlEncoded
    @POST("activity/index/activity/miaosha-list")
    Observable<String> getSpikeActivityGoods(
            @FieldMap Map<String, String> map
    );
    //获取今日优选商品
    @GET("activity/index/activity/get-day-good")
    Observable<String> getDayGood();

    //获取导航标题
    @GET("ongoods/index/index-nav/list")
    Observable<String> getIndexNavList(
            @QueryMap Map<String, String> map
    );

    //获取运营频道导航标题
    @POST("ongoods/index/chan/nav/list")
    Observable<String> getChannelNavList();

    //获取直播流
    @POST("life-moments/member/live/get-live-streams")
    Observable<String> getLiveStreamsApi();
    //查询酒店下架状态
    @POST("hotelv2/index/onOff")
    Observable<String> getHotelOffApi();
    //查询剩余可提现额度
    @POST("member/member/coerce/panel/member")
    Observable<String> getIncomeTax();

    // 获取首页的一级分类接口
    @GET("onshop/index/shop/goods/category/children")
    Observable<String> getHomeCategories();

    // 获取首页的所有分类
    @GET("ongoods/index/front/cate/app/all")
    Observable<String> getHomeCategoriesTotal();

    // 获取首页的二级分类接口
    @GET("ongoods/index/front/cate/children")
    Observable<String> getHomeSubCategories(
            @QueryMap Map<String, String> map
    );

    /**
     * Each map entry becomes one URL-encoded body field. An empty map still sends the POST, with
     * an empty form body.
     */
    @FormUrlEncoded
    @POST("activity/index/activity/get-day-goods-list")
    Observable<String> getDailyBetterGoods(
            @FieldMap Map<String, String> map
    );

    // 获取更多里面的导航接口
    @FormUrlEncoded
    @POST("ongoods/index/nav/list")
    Observable<String> getMoreNavList(
            @FieldMap Map<String, String> map
    );

    // 获得每日好货的导航标题接口
    @FormUrlEncoded
    @POST("activity/index/activity/get-day-goods-type-list")
    Observable<String> getDailyGoodsTitle(
            @FieldMap Map<String,String> map
    );
    /**
     * Posts to the same path as getHomeSubPageBottomGoods below, but with fixed field names.
     * Retrofit leaves out any null argument, and sends one repeated activity_price[] field per
     * array element (brackets URL-encoded), so {"10","50"} gives two such fields with values 10
     * and 50.
     */
    @FormUrlEncoded
    @POST("ongoods/index/goods/front/category/goods")
    Observable<String> getHomeSubPageBottomGoodsNew(
            @Field("front_category") String firstCategoryId,
            @Field("pageSize") String pageSize,
            @Field("page") String page,
            @Field("order_by") String order_by,
            @Field("sort") String sort,
            @Field("activity_price[]") String[] activity_price

    );
    /**
     * Map form of the same request, where the caller supplies the field names. A Map<String,
     * String> holds one value per key, so a multi-valued activity_price[] needs the array variant
     * above.
     */
    @FormUrlEncoded
    @POST("ongoods/index/goods/front/category/goods")
    Observable<String> getHomeSubPageBottomGoods(
          @FieldMap Map<String, String> map

    );
    // 列表积分可兑换
    @FormUrlEncoded
    @POST("ongoods/index/goods/search")
    Observable<String> getIntegralGoods(
            @FieldMap Map<String, String> map
    );
    //积分商品菜单
    @GET("ongoods/index/point-goods/category-list")
    Observable<String> getIntegralTitle();
    //查询是否已兑换
    @GET("ongoods/index/goods/has/exchange")
    Observable<String> getExchange(
            @QueryMap Map<String, String> map
    );
    //获取商品搜索列表
    @FormUrlEncoded
    @POST("ongoods/index/goods/search")
    Observable<String>getShopGoods(
            @FieldMap
            Map<String,String>map);
//   获取热门搜索词
    @GET("ongoods/index/config/hot-search-words/get")
    Observable<String> getHotSearchWords();
//    获取分享文案
    @GET("ongoods/index/config/sharing-copy/get")
    Observable<String> getShareContent();
    //   自营商品热搜词
    @FormUrlEncoded
    @POST("onshop/index/self-shop/detail")
    Observable<String> getSelfGoodsHotSearchWords(
            @FieldMap
                    Map<String,String> map);
    //  积分商品热搜词
    @GET("ongoods/index/config/hot-search-words/point-all/get")
    Observable<String> getIntegralHotSearchWords();

    /**
     * The caller's map supplies every form field. A null value in it makes Retrofit fail the call
     * with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("onorder/index/evaluate/list")
    Observable<String> getEvaluateList(
            @FieldMap
                    Map<String,String> map);
    /**
     * Posts to the statistical path under the same onorder/index/evaluate prefix as
     * getEvaluateList, again taking all fields from the caller's map.
     */
    @FormUrlEncoded
    @POST("onorder/index/evaluate/statistical")
    Observable<String> getEvaluateCategoryNumber(
           @FieldMap
                   Map<String,String> map
                    );
    /**
     * GET with no parameters. getHandpickList below targets the neighbouring path with the "-list"
     * suffix and adds a query map.
     */
    @GET("activity/index/activity/get-famous")
    Observable<String> getHandpick();

    @GET("activity/index/activity/get-famous-list")
    Observable<String> getHandpickList(
            @QueryMap Map<String, String> map
    );
    //健康白名单检查
    @POST("health/member/users/white/check")
    Observable<String> getHealthWhiteCheck();
    //    优小八商品的搜索匹配词
    @FormUrlEncoded
    @POST("ongoods/index/goods/suggest")
    Observable<String> searchSuggest(
            @FieldMap Map<String, String> map
    );
    /**
     * This POST changes server state, and the Observable is cold. Each subscription, including one
     * made by a retry operator, sends the POST again.
     */
    @FormUrlEncoded
    @POST("onorder/member/cart/add-cart")
    Observable<String> addToCart(
            @FieldMap Map<String, String> map
    );
    /**
     * The only endpoint here with Object map values. Retrofit turns each value into a form field
     * through its string converter, by default toString, so Integer 3 is sent as "3".
     */
    @FormUrlEncoded
    @POST("ongoods/index/goods/suggestion")
    Observable<String> getReportChoose(
            @FieldMap Map<String, Object> map
    );
    /**
     * Like every endpoint here, the returned Observable stays idle until subscribed, so creating
     * it alone sends nothing.
     */
    @FormUrlEncoded
    @POST("ongoods/index/goods/collection")
    Observable<String> getReportUserBehavior(
            @FieldMap Map<String, String> map
    );

        //店铺搜索的接口
    @FormUrlEncoded
    @POST("onshop/index/shop/search")
    Observable<String> searchShop(
            @FieldMap Map<String, String> map
    );
    /**
     * 查询自己店铺的状态
     *
     */
    @FormUrlEncoded
    @POST("onorder/index/shop/statistics/sales")
    Observable<String> ShopStatus(
            @FieldMap Map<String, String> map
    );

    /**
     * 增加导航栏关注
     */
    @FormUrlEncoded
    @POST("member/member/nav/favorite")
    Observable<String> addNavigationAttention(
            @FieldMap Map<String, String> map
    );

    /**
     * 取消导航栏的关注
     */
    @FormUrlEncoded
    @POST("member/member/nav/not/favorite")
    Observable<String> cancelNavigationAttention(
            @FieldMap Map<String, String> map
    );

    /**
     * 公告详情
     */
    @GET("cms/member/shop/notice/detail")
    Observable<String> getShopNotice(
            @QueryMap Map<String, String> map
    );

    /**
     * 店铺收藏
     */
    @GET("onshop/member/shop/follow")
    Observable<String> collectShop(
            @QueryMap Map<String, String> map

    );

    /**
     * 商品收藏
     */
    @GET("ongoods/member/member-favorite/collect-goods")
    Observable<String> doGoodsCollect(
            @QueryMap Map<String, String> map
    );

    /**
     * 商品取消收藏
     */
    @GET("ongoods/member/member-favorite/remove-goods")
    Observable<String> cancelGoodsCollect(
            @QueryMap Map<String, String> map
    );

    /**
     * 商品收藏状态查询
     */
    @GET("ongoods/member/member-favorite/goods-collect-status")
    Observable<String> getGoodsCollectStatus(
            @QueryMap Map<String, String> map
    );

    //店铺包邮列表
    @GET("onshop/index/shop-activity/postage/list")
    Observable<String> getShopFreePosterList(
            @QueryMap Map<String, String> map
    );

    //店铺包邮商品
    @GET("onshop/index/postage-activity/lowest-requirement")
    Observable<String> getShopFreePosterGoods(
            @QueryMap Map<String, String> map
    );

    //店铺满减列表
    @GET("onshop/index/shop-activity/discount/list")
    Observable<String> getShopFullReduceList(
            @QueryMap Map<String, String> map
    );

    //店铺满减商品
    @GET("onshop/index/shop-activity/biggest-discount")
    Observable<String> getShopFullReduceGoods(
            @QueryMap Map<String, String> map
    );


    //店铺活动详情
    @GET("onshop/index/shop-activity/detail")
    Observable<String> getActivitiesDetail(
            @QueryMap Map<String, String> map
    );

    //店铺活动详情商品列表
    @GET("onshop/index/shop-activity/goods-list")
    Observable<String> getActivitiesDetailGoods(
            @QueryMap Map<String, String> map
    );

    //店铺关注状态查询
    @GET("onshop/member/shop/user-follow-status")
    Observable<String> getFollowStatus(
            @QueryMap Map<String, String> map
    );

    //店铺取消关注
    @GET("onshop/member/shop/unfollow")
    Observable<String> unCollectShop(
            @QueryMap Map<String, String> map
    );

    //店铺自定义分类商品
    @GET("ongoods/index/custom-goods-category/list")
    Observable<String> getShopGoodsCategory(
            @QueryMap Map<String, String> map
    );

    /**
     * 领取免费商品
     */
    @FormUrlEncoded
    @POST("task/member/xapp/task/goods/receive")
    Observable<String> canBeFreeGet (@FieldMap Map<String, String> map);
    /**
     * 免费领商品列表
     */
    @FormUrlEncoded
    @POST("task/index/xapp/part/goods/list")
    Observable<String> getHomeFreeGetData(
            @FieldMap Map<String, String> map);
    /**
     * Returns the response as a String, as every method here does, so decoding it is left to the
     * subscriber.
     */
    @FormUrlEncoded
    @POST("onshop/index/common/configs/detail")
    Observable<String> getCommonConfigsDetailApi(
            @FieldMap Map<String, String> map );

}
