/*
 * Defines the two sides of the home screen's MVP split: Presenter methods start loads and actions,
 * and View methods receive their outcomes. Most Presenter methods take a Context. Sign-in, sign-in
 * days, hot search key and phone permission take an Activity instead. Only the index nav list, the
 * live stream list and sign-in have failure callbacks. For every other load, the View is told only
 * when it succeeds.
 */
package com.garbezo.xiaoba.life.home.fragment.homefragment;

import android.app.Activity;
import android.content.Context;

import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.bean.SignInDaysBean;
import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.bean.ShowRedPackageBean;
import com.garbezo.xiaoba.life.home.bean.DLZDisplayConfig;
import com.garbezo.xiaoba.life.home.bean.DayGoodsLabelBean;
import com.garbezo.xiaoba.life.home.bean.FarmerHelpBean;
import com.garbezo.xiaoba.life.home.bean.HomeChannelNavListBean;
import com.garbezo.xiaoba.life.home.bean.HomeFreeGetBean;
import com.garbezo.xiaoba.life.home.bean.HomePageAddBean;
import com.garbezo.xiaoba.life.home.bean.LiveStreamListBean;
import com.garbezo.xiaoba.life.home.bean.TuanDisplayConfig;
import com.garbezo.xiaoba.life.http.bean.MarqueeListBean;
import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;

import java.util.List;

/**
 * Holds no members of its own and serves only to group the nested View and Presenter interfaces
 * under one name.
 */
public class HomePageContract {

    /**
     * Package-private, so only classes in this package can implement it. The ad callback delivers
     * six separate ad lists in one call, so an implementation gets all of them together rather
     * than one list at a time.
     */
    interface View extends BaseView {
        // 获取广告列表成功
        void onGetAdSpaceDataSuccess(List<AdSpaceBean.AdSpaceInfo> data1, List<AdSpaceBean.AdSpaceInfo> data14,
                List<AdSpaceBean.AdSpaceInfo> data15, List<AdSpaceBean.AdSpaceInfo> data3,
                List<AdSpaceBean.AdSpaceInfo> data4, List<AdSpaceBean.AdSpaceInfo> homeFiveAdList);

        // 获取首页第一次请求数据
        void onFirstOpenHomePage();

        // 获取首页秒杀数据成功
        void onGetHomeSecKillDataSuccess(HomePageAddBean homePageAddBean);

        // 获取免费领数据成功
        void onGetFreeGetDataSuccess(HomeFreeGetBean homeFreeGetBean);

        // 获取红包活动数据成功
        void onGetRedPackageDataSuccess(ShowRedPackageBean showRedPackageBean);

        // 获取首页频道导航列表成功
        void onGetChannelNavListSuccess(List<HomeChannelNavListBean.ChannelNavListInfo> channelNavListInfoList);

        // 获取首页导航列表成功
        void onGetIndexNavListSuccess(List<IndexNavBean.IndexNavInfo> indexNavInfoList);

        // 获取首页精选数据
        void onGetHandpickInfoSuccess(DayGoodsLabelBean handpickBean);

        // 获取底部列表成功
        void onGetBottomListSuccess(List<GoodsSearchBean.GoodsSearchInfo> goodsSearchInfoList);

        // 获取首页导航列表失败
        void onGetIndexNavListFailed();

        // 获取直播流列表数据成功
        void onGetLiveStreamListDataSuccess(LiveStreamListBean liveStreamListBean);

        // 获取直播流列表数据失败
        void onGetLiveStreamListDataFailed();

        // 设置DLZ首页顶部个性化内容
        void setDLZDisplayConfig(DLZDisplayConfig dlzDisplayConfig);

        // 设置团购首页顶部个性化内容
        void setTuanDisplayConfig(TuanDisplayConfig tuanDisplayConfig);

        // 获取热点搜索词成功
        void onGetSearchKey(String keyWord);

        // 是否今日已签到
        void onGetTodaySignInAlready(Boolean isTodaySignInAlready, SignInDaysBean signInDaysBean);

        // 首页签到成功
        void onSignInSuccess();

        // 首页签到失败
        void onSignInFailed(String errMsg);

        // 获取每日精选内容
        void onGetDayGoodsInfoSuccess(DayGoodsLabelBean dayGoodsLabelBean);

        // 设置农户首页展示内容
        void setFarmerDisplayConfig(FarmerHelpBean farmerHelpBean);

        // 获取头部公告
        void onGetMarqueeListBean(MarqueeListBean marqueeListBean);

        // 弹窗广告签到成功
        void onFullScreenAdSignInSuccess();
    }

    /**
     * Extending BasePresenter with this contract's View ties each presenter to exactly this set of
     * callbacks. getBottomList takes its page, page size and keyWord all as ints, so callers pass
     * the page number themselves on each call.
     */
    interface Presenter extends BasePresenter<View> {
        // 获取广告数据
        void getAdSpaceData(Context context);

        // 获取首页秒杀数据
        void getHomeSecKillData(Context context);

        // 获取免费领数据
        void getFreeGetData(Context context);

        // 获取红包活动数据
        void getRedPackageData(Context context);

        // 获取首页频道导航列表
        void getChannelNavList(Context context);

        // 获取首页导航列表
        void getIndexNavList(Context context);

        // 获取首页精选数据
        void getHandpickInfo(Context context);

        // 获取热点搜索词
        void getHotSearchKey(Activity activity);

        /**
         * Unlike most loads here, getMicroCoin has no View callback named for its result.
         */
        void getMicroCoin(Context context);

        // 获取底部数据列表
        void getBottomList(Context context, int currentPage, int perPage, int keyWord);

        // 获取直播流列表数据
        void getLiveStreamList(Context context);

        // 签到
        void signIn(Activity activity, boolean isKaiYe, SignInDaysBean signInDaysBean);

        // 获取连续签到天数
        void getSignInDays(Activity activity);

        // 检查电话权限
        void checkPhonePermission(Activity activity);

        // 检查酒店订单
        void checkHotelOrder(Context context, String paymentId);

        // 获取每日精选信息
        void getDayGoodsInfo(Context context);

        // 检测是否是第一次打开首页
        void getFirstHomePage(Context context);

        // 获取版本信息
        void getVersionInfo(Context context);

        // 更新地址
        void httpLocationMap(Context context);

        // 检查打车订单状态
        void checkTakeTaxiOrder(Context context);
    }

}
