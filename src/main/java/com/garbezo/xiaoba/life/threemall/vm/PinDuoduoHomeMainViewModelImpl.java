/*
 * Drives a mall home tab keyed by the "PDD" short name: it fills a data-bound layout with a
 * skeleton placeholder, a fixed row of five shortcut icons, an ad banner, coupon and brand tiles
 * and a red-bag entry, and fetches the category list that a listener turns into tabs. Every
 * request goes through HttpUtils.doHttp with the held activity cast to BaseActivity. Four fetches
 * only store jump data in fields that the icon-row click handler reads later, so a tap before its
 * fetch succeeds does nothing. The coupon, brand, red-bag and most icon jumps share one decision:
 * authorized plus mini-program opens a WeChat mini program, authorized otherwise opens a URL, and
 * unauthorized shows an alert that leads to an auth web page. getClassify hides the skeleton and
 * ends the pull-to-refresh, so showSkeletonScreen is meant to run before it.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.PddSpaceAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetJingDongClassifyApi;
import com.garbezo.xiaoba.life.threemall.api.HomeActivityListLinkApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallPddAuthUrlApi;
import com.garbezo.xiaoba.life.threemall.beans.ActivityBrandBean;
import com.garbezo.xiaoba.life.threemall.beans.JingDongClassifyBean;
import com.garbezo.xiaoba.life.threemall.beans.PddSpaceBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallJumpUrlBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetJingDongClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallMainActivityHomePddBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.serviceimpl.ThreeMallImpl;
import com.garbezo.xiaoba.life.threemall.utils.ActivityJumpUtils;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.util.JudgeIsInstallAliPayOrWeChat;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseVM is typed on MainThreeMallFragment, but every method here works only through the activity
 * and binding passed to the constructor.
 */
public class PinDuoduoHomeMainViewModelImpl extends BaseVM<MainThreeMallFragment> implements TaoBaoHomeVM {

    /**
     * Created on the first showSkeletonScreen call and reused afterwards; it stays null if that
     * method is never called, which is why the hide calls in getClassify check it first.
     */
    private MyViewSkeletonScreen mMyViewSkeletonScreen;
    /**
     * These four beans are filled by getHundredBuTieData, getTodayHotBuyData, getLimitTimeBuyData
     * and getDianQiCityData, and read by the icon row: 百亿补贴 uses baiyi, 今日爆款 uses today, 限时秒杀 uses
     * limit and 1.9包邮 uses dianqi. Each stays null until its fetch succeeds.
     */
    private ThreeMallJumpUrlBean baiyiThreeMallJumpUrlBean;
    private ThreeMallJumpUrlBean todayThreeMallJumpUrlBean;
    private ThreeMallJumpUrlBean limitThreeMallJumpUrlBean;
    private ThreeMallJumpUrlBean dianqiThreeMallJumpUrlBean;
    private ThreeMallMainActivityHomePddBinding mThreeMallMainActivityHomePinduoduoBinding;
    /**
     * Cast to BaseActivity in every request and in each jump, so the activity given here must be a
     * BaseActivity or those calls throw ClassCastException.
     */
    private FragmentActivity mActivity;

    /**
     * Only stores references; no view or network work happens until the public methods are called.
     */
    public PinDuoduoHomeMainViewModelImpl(FragmentActivity activity, ThreeMallMainActivityHomePddBinding ThreeMallMainActivityHomePinduoduoBinding) {
        this.mThreeMallMainActivityHomePinduoduoBinding = ThreeMallMainActivityHomePinduoduoBinding;
        this.mActivity = activity;
    }

    public void showSkeletonScreen() {

        // The first call builds the skeleton over smartRefreshLayout and shows it in the same
        // chain; later calls, such as on a refresh, show the same instance again instead of
        // building a new one.
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mThreeMallMainActivityHomePinduoduoBinding.smartRefreshLayout)
                    .load(R.layout.three_mall_pdd_skeleton_layout) // 骨架屏布局
                    .shimmer(false)// 是否显示流光效果
                    .angle(20)// 设置光带倾斜角度
                    .duration(1000)// 设置光带移动的时间，单位毫秒
                    .color(R.color.text_FFFFFFFF)// 设置光带颜色
                    .show(); //显示骨架屏
        } else {
            // Re-shows the cached skeleton that getClassify hid on its last response.
            mMyViewSkeletonScreen.show();
        }

    }

    /**
     * Builds the five shortcut icons in a fixed order. The title text is also the dispatch key in
     * the click handler below, so changing a title here needs the matching equals check changed
     * too, or that icon stops responding.
     */
    public void initMidileIconsView() {
        // 初始化图标
        List<PddSpaceBean> items = new ArrayList<>();
        PddSpaceBean bean = new PddSpaceBean();
        bean.setSpace_res(R.mipmap.three_mall_hot_buy);
        bean.setSpace_title("热销榜单");
        items.add(bean);

        bean = new PddSpaceBean();
        bean.setSpace_res(R.mipmap.three_mall_count_discount);
        bean.setSpace_title("百亿补贴");
        items.add(bean);

        bean = new PddSpaceBean();
        bean.setSpace_res(R.mipmap.three_mall_hot_select);
        bean.setSpace_title("1.9包邮");
        items.add(bean);

        bean = new PddSpaceBean();
        bean.setSpace_res(R.mipmap.three_mall_brand_select);
        bean.setSpace_title("今日爆款");
        items.add(bean);

        bean = new PddSpaceBean();
        bean.setSpace_res(R.mipmap.three_mall_activity_area);
        bean.setSpace_title("限时秒杀");
        items.add(bean);


        // The adapter is given the same list the click handler reads, so a clicked position
        // indexes both the displayed item and the local list.
        final PddSpaceAdapter adapter = new PddSpaceAdapter(mActivity, items);
        // A horizontal linear layout puts the five icons in one scrolling row.
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity,
                RecyclerViewHelper.HORIZONTAL,
                mThreeMallMainActivityHomePinduoduoBinding.pddTypeSpaceRecyclerview);
        mThreeMallMainActivityHomePinduoduoBinding.pddTypeSpaceRecyclerview.setAdapter(adapter);

        // Dispatches on the clicked item's title; a title with no matching branch does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the captured local list, which is never changed after the adapter is
                // built, so position is always in range for it.
                PddSpaceBean bean = items.get(position);
                MyLogUtils.e("当前选项", bean.getSpace_title());
                if (bean.getSpace_title().equals("活动专区")) {
                    final Bundle bundle = new Bundle();
                    UIRouterUtils.openRouterUri(
                            mActivity,
                            "xblife://threemall/three/mall/activityarea/pinduoduo",
                            bundle
                    );

                } else if (bean.getSpace_title().equals("热销榜单")) {
                    // 热销榜单 opens a fixed router route with an empty bundle and does not need any
                    // fetched data.
                    final Bundle bundle = new Bundle();
                    UIRouterUtils.openRouterUri(
                            mActivity,
                            "xblife://threemall/three/mall/pinduoduo",
                            bundle
                    );
                } else if (bean.getSpace_title().equals("百亿补贴")) {
                    // The remaining four icons hand their stored bean to gotoPddPage; if the
                    // matching fetch has not succeeded yet the field is null and the tap is
                    // ignored.
                    gotoPddPage(baiyiThreeMallJumpUrlBean);
                } else if (bean.getSpace_title().equals("1.9包邮")) {
                    gotoPddPage(dianqiThreeMallJumpUrlBean);
                } else if (bean.getSpace_title().equals("今日爆款")) {
                    gotoPddPage(todayThreeMallJumpUrlBean);
                } else if (bean.getSpace_title().equals("限时秒杀")) {
                    gotoPddPage(limitThreeMallJumpUrlBean);
                }
            }
        });
    }


    /**
     * Chooses how to open a fetched activity link from two flags on the bean. Example: is_auth 1
     * and is_wx 0 with a non-empty url calls jumpToPddDetail; is_auth 1 and is_wx 1 launches the
     * mini program at page_path; is_auth 0 shows the auth alert whatever is_wx holds.
     */
    void gotoPddPage(ThreeMallJumpUrlBean data) {

        // 跳转数据尚未加载完成
        if (data == null) {
            // Returns silently with no toast, so an early tap simply has no effect.
            return;
        }
        int is_auth = data.getIs_auth();//是否授权，1:已授权
        int is_wx = data.getIs_wx();//是否小程序跳转，1:是
        // Any is_auth value other than 1 falls to the alert branch, not just 0.
        if (is_auth == 1) {
            if (is_wx == 1) {

                // A mini-program jump needs a page path; with an empty path the tap does nothing
                // rather than opening the mini program home.
                if (TextUtils.isEmpty(data.getPage_path())) {

                    return;
                }

                // Checks for the WeChat client before building the request, so the user sees a
                // toast instead of a request that cannot be handled.
                if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(mActivity)) {
                    ToastUtils.showToast("请先安装微信客户端");
                    return;
                }
                // A new API handle is created on every tap with a fixed app id string; the request
                // is built fresh each time from the bean.
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // userName and path both come from the server bean, so the target mini program is
                // chosen by the response, not by this class.
                req.userName = data.getUser_name(); //小程序原始id
                req.path = data.getPage_path();   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // Always opens the release build of the mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else {
                // For a non-mini-program jump an empty url makes the tap a no-op.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    ThreeMallJumpUtils.jumpToPddDetail((BaseActivity) mActivity, data.getUrl());
                }
            }
        } else {

            ((BaseActivity) mActivity).showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单",
                    new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // On confirm a ThreeMallImpl fetches the auth URL asynchronously and
                            // delivers it to the lambda.
                            ThreeMallImpl threeMall = new ThreeMallImpl();
                            threeMall.getAuthUrl(mActivity,  url -> {
                                // An empty auth URL ends the flow with no page opened and no
                                // message.
                                if (!TextUtils.isEmpty(url)) {
                                    // These four keys configure the browser route: the target URL,
                                    // a fixed 授权 title, and the two title flags both set to true.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    bundle.putString("title_text", "授权");
                                    bundle.putBoolean("show_title", true);
                                    bundle.putBoolean("change_title", true);
                                    UIRouterUtils.openRouterUri(mActivity, "xblife://browser/pay/webView", bundle);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            );
        }
    }


    /**
     * Fetches the red-bag jump data with ThreeMallPddAuthUrlApi and, only on success, attaches a
     * click listener to tvRedbagPdd. Until then, and after an error, this method leaves no
     * listener on that view.
     */
    public void getRedBagUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("promotionSceneId", "0");//活动标识id 0 红包跳转
        ThreeMallPddAuthUrlApi getLoginApi = new ThreeMallPddAuthUrlApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // A response that does not parse into a bean ends here, so the red-bag view gets
                // no listener.
                final ThreeMallJumpUrlBean data = JsonUtils.fromJson(result.getData(), ThreeMallJumpUrlBean.class);

                if (data == null) {
                    return;
                }
                // The listener captures this response's bean; calling getRedBagUrl again replaces
                // it with one bound to the newer data. Its branches match gotoPddPage, with the
                // null check already done above.
                mThreeMallMainActivityHomePinduoduoBinding.tvRedbagPdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.w("pdd", "跳拆红包");
                        int is_auth = data.getIs_auth();//是否授权，1:已授权
                        int is_wx = data.getIs_wx();//是否小程序跳转，1:是
                        // Flags are read at click time from the captured bean, so they reflect the
                        // response that set this listener.
                        if (is_auth == 1) {
                            if (is_wx == 1) {

                                if (TextUtils.isEmpty(data.getPage_path())) {

                                    return;
                                }

                                if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(mActivity)) {
                                    ToastUtils.showToast("请先安装微信客户端");
                                    return;
                                }
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = data.getUser_name(); //小程序原始id
                                req.path = data.getPage_path();   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            } else {
                                if (!TextUtils.isEmpty(data.getUrl())) {
                                    ThreeMallJumpUtils.jumpToPddDetail((BaseActivity) mActivity, data.getUrl());
                                }
                            }
                        } else {

                            ((BaseActivity) mActivity).showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单",
                                    new CommonTipsDialog.IDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            ThreeMallImpl threeMall = new ThreeMallImpl();
                                            // The auth URL is requested only after the user
                                            // confirms the alert, once per confirm.
                                            threeMall.getAuthUrl(mActivity, url -> {
                                                if (!TextUtils.isEmpty(url)) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("url", url);
                                                    bundle.putString("title_text", "授权");
                                                    bundle.putBoolean("show_title", true);
                                                    bundle.putBoolean("change_title", true);
                                                    UIRouterUtils.openRouterUri(mActivity, "xblife://browser/pay/webView", bundle);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }
                            );
                        }
                    }
                });
            }

            // Failures are ignored, leaving the red-bag view with whatever listener it already
            // had.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * Loads the banner ads for one label and either shows them in commonBanner or hides it. The
     * response data is an object keyed by the label, so the same string is used to send the
     * request and to read the list back.
     */
    public void getBannerData() {

        Map<String, String> map = new HashMap<>();

        // The key is written as the first element of an indexed labels parameter.
        map.put("labels[0]", "third_mall_pdd_index_banner");
        AdvertisementSpaceNewApi getLoginApi = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                // Pulls out the JSON under the label key; an empty string leaves the list null and
                // the banner is hidden below.
                String dataStr = JsonUtils.getJsonObject(result.getData(), "third_mall_pdd_index_banner");
                List<AdSpaceBean.AdSpaceInfo> adSpaceInfoList = null;
                if (!TextUtils.isEmpty(dataStr)) {
                    adSpaceInfoList = JsonUtils.fromJsons(dataStr, AdSpaceBean.AdSpaceInfo.class);
                }
                // The banner is shown only with at least one ad; a null or empty list takes the
                // GONE branch.
                if (adSpaceInfoList != null && adSpaceInfoList.size() > 0) {
                    mThreeMallMainActivityHomePinduoduoBinding.commonBanner.setVisibility(View.VISIBLE);
                    List<String> piclist = new ArrayList<>();
                    // Image URLs are added in list order, so a banner position indexes both
                    // piclist and infoList.
                    for (int i = 0; i < adSpaceInfoList.size(); i++) {
                        piclist.add(adSpaceInfoList.get(i).getImg_url());
                    }
                    mThreeMallMainActivityHomePinduoduoBinding.commonBanner
                            .setIndicatorMargin(ConvertUtils.dp2px(12f));
                    mThreeMallMainActivityHomePinduoduoBinding.commonBanner
                            .setCornerSize(8);
                    // A final copy is needed because the lambda below cannot capture the
                    // reassigned local.
                    final List<AdSpaceBean.AdSpaceInfo> infoList = adSpaceInfoList;
                    mThreeMallMainActivityHomePinduoduoBinding.commonBanner.setOnBannerListener(position -> {
                        // Fast repeated taps are dropped so a single ad cannot open twice.
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Ads with parameters open an activity page, and those without use their
                        // href. Only the first parameter and, inside its JSON value, only the
                        // first data entry are used; a null at any step ends the tap with no jump.
                        List<AdSpaceBean.AdSpaceInfo.Param> paramsList = infoList.get(position).getAd_parameter();
                        if (paramsList != null && paramsList.size() > 0) {

                            ActivityBrandBean params = JsonUtils.fromJson(paramsList.get(0).getValue(), ActivityBrandBean.class);
                            List<ActivityBrandBean.DataBean> dataList = params != null ? params.getData() : null;
                            if (dataList != null && dataList.size() > 0) {
                                ActivityBrandBean.DataBean bean = dataList.get(0);
                                if (bean != null && bean.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean paramBean = bean.getParam();
                                    // The short name and scene id from that entry are handed to
                                    // ActivityJumpUtils, which performs the jump.
                                    ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, paramBean.getShort_name(), paramBean.getPromotionSceneId());
                                }
                            }
                        } else {

                            // Ads without parameters open their href through the router with an
                            // empty string and two fixed flags.
                            UIRouterUtils.routerJump(
                                    mActivity,
                                    infoList.get(position).getHref(),
                                    "",
                                    false,
                                    true
                            );
                        }
                    });
                    // Autoplay is on only with more than one image, e.g. a single ad stays still
                    // while three ads rotate; start is called last, after the images, loader and
                    // listener are set.
                    mThreeMallMainActivityHomePinduoduoBinding.commonBanner.setImages(piclist)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(adSpaceInfoList.size() > 1).start();

                } else {

                    // An empty ad list hides the banner so no blank space is left.
                    mThreeMallMainActivityHomePinduoduoBinding.commonBanner.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request also hides the banner, the same as an empty result.
                mThreeMallMainActivityHomePinduoduoBinding.commonBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the coupon tile: on success it draws the returned page image into ticketLayout with
     * rounded corners and binds a click listener using the same jump rules as gotoPddPage.
     */
    public void getTicketData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "PDD");//拼多多

        map.put("promotionSceneId", "40000");//活动标识id 40000 优惠券

        HomeActivityListLinkApi getLoginApi = new HomeActivityListLinkApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                final ThreeMallJumpUrlBean data = JsonUtils.fromJson(result.getData(), ThreeMallJumpUrlBean.class);
                // A null bean leaves the tile without an image or listener from this call.
                if (data != null) {

                    String short_name = data.getShort_name();//对应短域名，PDD:拼多多
                    // The two flags are copied into finals when the response arrives; page path
                    // and url are read from the bean at click time.
                    final int is_auth = data.getIs_auth();//是否授权，1:已授权
                    final int is_wx = data.getIs_wx();//是否小程序跳转，1:是
                    Uri pic_uri = Uri.parse(data.getPage_img());

                    // The corner radius 4 is passed straight to the image helper.
                    GlideImageUtils.getInstance().showRadiusImage(
                            mActivity,
                            mThreeMallMainActivityHomePinduoduoBinding.ticketBrandColumnLayout.ticketLayout,
                            data.getPage_img(),
                            4
                    );
                    // Calling getTicketData again replaces this listener with one bound to the
                    // newer response.
                    mThreeMallMainActivityHomePinduoduoBinding.ticketBrandColumnLayout.ticketLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        Log.w("pdd", "跳转券");
                            if (is_auth == 1) {
                                if (is_wx == 1) {

                                    // Empty page path makes the tap a no-op, as in gotoPddPage.
                                    if (TextUtils.isEmpty(data.getPage_path())) {

                                        return;
                                    }

                                    // Shows the install toast instead of sending a request WeChat
                                    // cannot receive.
                                    if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(mActivity)) {
                                        ToastUtils.showToast("请先安装微信客户端");
                                        return;
                                    }
                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = data.getUser_name(); //小程序原始id
                                    req.path = data.getPage_path();   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                } else {
                                    if (!TextUtils.isEmpty(data.getUrl())) {
                                        ThreeMallJumpUtils.jumpToPddDetail((BaseActivity) mActivity, data.getUrl());
                                    }
                                }
                            } else {
                                ((BaseActivity) mActivity).showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单"
                                    , new CommonTipsDialog.IDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            ThreeMallImpl threeMall = new ThreeMallImpl();
                                            // Auth URL is fetched only after confirm; an empty
                                            // result opens nothing.
                                            threeMall.getAuthUrl(mActivity, url -> {
                                                if (!TextUtils.isEmpty(url)) {

                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("url", url);
                                                    bundle.putString("title_text", "授权");
                                                    bundle.putBoolean("show_title", true);
                                                    bundle.putBoolean("change_title", true);
                                                    UIRouterUtils.openRouterUri(mActivity, "xblife://browser/pay/webView", bundle);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }
                                );
                            }
                        }
                    });
                }
            }

            // Errors are ignored, so the tile keeps any image and listener from an earlier
            // success.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * Stores the 百亿补贴 jump bean for the icon row without touching any view.
     */
    public void getHundredBuTieData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "PDD");//拼多多

        map.put("promotionSceneId", "39996");//活动标识id 39996 百亿补贴

        HomeActivityListLinkApi getLoginApi = new HomeActivityListLinkApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                final ThreeMallJumpUrlBean data = JsonUtils.fromJson(result.getData(), ThreeMallJumpUrlBean.class);

                // Assigned even when parsing gives null, which clears an earlier value so the icon
                // tap then does nothing.
                baiyiThreeMallJumpUrlBean = data;

            }

            // On error the field keeps its previous value, which stays null if no request has
            // succeeded.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * Stores the bean that the 1.9包邮 icon opens, fetched with scene id 0.
     */
    public void getDianQiCityData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "PDD");//拼多多

        map.put("promotionSceneId", "0");//活动标识id 0

        HomeActivityListLinkApi getLoginApi = new HomeActivityListLinkApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                final ThreeMallJumpUrlBean data = JsonUtils.fromJson(result.getData(), ThreeMallJumpUrlBean.class);

                // A null parse result clears the field, making that icon a no-op.
                dianqiThreeMallJumpUrlBean = data;

            }

            // Errors keep whatever bean was stored before.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * Stores the 今日爆款 jump bean for the icon row.
     */
    public void getTodayHotBuyData() {


        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "PDD");//拼多多

        map.put("promotionSceneId", "1");//活动标识id 1 今日爆款

        HomeActivityListLinkApi getLoginApi = new HomeActivityListLinkApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                final ThreeMallJumpUrlBean data = JsonUtils.fromJson(result.getData(), ThreeMallJumpUrlBean.class);

                // A null parse result clears the field, making that icon a no-op.
                todayThreeMallJumpUrlBean = data;

            }

            // Errors keep whatever bean was stored before.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * Stores the 限时秒杀 jump bean for the icon row.
     */
    public void getLimitTimeBuyData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "PDD");//拼多多
        /*活动标识id 4 限时秒杀*/
        map.put("promotionSceneId", "4");
        HomeActivityListLinkApi getLoginApi = new HomeActivityListLinkApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                final ThreeMallJumpUrlBean data = JsonUtils.fromJson(result.getData(), ThreeMallJumpUrlBean.class);
                // A null parse result clears the field, making that icon a no-op.
                limitThreeMallJumpUrlBean = data;
            }

            // Errors keep whatever bean was stored before.
            @Override
            public void onError(ApiException e) {

            }

        });

    }

    /**
     * Loads the brand tile the same way getTicketData loads the coupon tile, but draws into
     * brandLayout and binds its listener there.
     */
    public void getBrandData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "PDD");//拼多多

        map.put("promotionSceneId", "2");//活动标识id 2 品牌

        HomeActivityListLinkApi getLoginApi = new HomeActivityListLinkApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getLoginApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                final ThreeMallJumpUrlBean data = JsonUtils.fromJson(result.getData(), ThreeMallJumpUrlBean.class);

                // A null bean leaves the brand tile untouched by this call.
                if (data != null) {

                    String short_name = data.getShort_name();//对应短域名，PDD:拼多多
                    final int is_auth = data.getIs_auth();//是否授权，1:已授权
                    // The flags are fixed when the response arrives; calling getBrandData again
                    // rebinds the tile with newer values.
                    final int is_wx = data.getIs_wx();//是否小程序跳转，1:是

                    GlideImageUtils.getInstance().showRadiusImage(
                            mActivity,
                            mThreeMallMainActivityHomePinduoduoBinding.ticketBrandColumnLayout.brandLayout,
                            data.getPage_img(),
                            4
                    );
                    // Clicks follow the gotoPddPage branches on the captured bean.
                    mThreeMallMainActivityHomePinduoduoBinding.ticketBrandColumnLayout.brandLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.w("pdd", "跳品牌");
                            if (is_auth == 1) {
                                if (is_wx == 1) {

                                    // Empty page path makes the tap a no-op.
                                    if (TextUtils.isEmpty(data.getPage_path())) {

                                        return;
                                    }

                                    if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(mActivity)) {
                                        ToastUtils.showToast("请先安装微信客户端");
                                        return;
                                    }
                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = data.getUser_name(); //小程序原始id
                                    req.path = data.getPage_path();   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                } else {
                                    if (!TextUtils.isEmpty(data.getUrl())) {
                                        ThreeMallJumpUtils.jumpToPddDetail((BaseActivity) mActivity, data.getUrl());
                                    }
                                }
                            } else {
                                ((BaseActivity) mActivity).showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单"
                                    , new CommonTipsDialog.IDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            ThreeMallImpl threeMall = new ThreeMallImpl();
                                            // Auth URL is fetched only after confirm; an empty
                                            // result opens nothing.
                                            threeMall.getAuthUrl(mActivity, url -> {
                                                if (!TextUtils.isEmpty(url)) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("url", url);
                                                    bundle.putString("title_text", "授权");
                                                    bundle.putBoolean("show_title", true);
                                                    bundle.putBoolean("change_title", true);
                                                    UIRouterUtils.openRouterUri(mActivity, "xblife://browser/pay/webView", bundle);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }
                            );
                            }
                        }
                    });
                }
            }

            // Errors are ignored, so the tile keeps any earlier image and listener.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Fetches the category list for the given short name and reports it to the listener, whose
     * callbacks receive a list on success and nothing on failure. Example: a response with three
     * categories reaches onGetDataSuccess as four entries, the first being the added 热门推荐 with id
     * 0.
     */
    public void getClassify(OnGetJingDongClassifyListener listener, String shortName) {

        Map<String, String> map = new HashMap<>();
        map.put("short_name", shortName);
        GetJingDongClassifyApi getJingDongClassifyApi = new GetJingDongClassifyApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, getJingDongClassifyApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                // Hides the skeleton only if it exists and is showing, so this works whether or
                // not showSkeletonScreen ran first.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }
                // The refresh is finished on both success and error, so the pull-to-refresh
                // spinner always stops once a response arrives.
                mThreeMallMainActivityHomePinduoduoBinding.smartRefreshLayout.finishRefresh();
                // A null or empty parse result goes to onGetDataFailed instead of delivering an
                // empty list.
                List<JingDongClassifyBean> JingDongClassifyBeansList = JsonUtils.fromJsons(result.getData(), JingDongClassifyBean.class);
                if (JingDongClassifyBeansList != null && JingDongClassifyBeansList.size() > 0) {

                    JingDongClassifyBean bean = new JingDongClassifyBean();
                    bean.setName("热门推荐");
                    bean.setId("0");
                    // Inserted at index 0 so the 热门推荐 entry comes before every category from the
                    // server.
                    JingDongClassifyBeansList.add(0, bean);
                    // A null listener is allowed; the skeleton and refresh are still cleaned up.
                    if (listener != null) {

                        listener.onGetDataSuccess(JingDongClassifyBeansList);
                    }
                } else {

                    if (listener != null) {

                    listener.onGetDataFailed();
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                // Same cleanup as the success path, so a failed request does not leave the
                // skeleton or spinner showing.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallMainActivityHomePinduoduoBinding.smartRefreshLayout.finishRefresh();
                if (listener != null) {

                   // Any request error is reported the same way as an empty list.
                   listener.onGetDataFailed();
                }
            }

        });

    }

    /**
     * Makes the app bar respond to drags made on the app bar itself by installing a drag callback
     * that always returns true.
     */
    @SuppressLint("RestrictedApi")
    public void initAppbar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mThreeMallMainActivityHomePinduoduoBinding.appBarLayout.getLayoutParams();
        // If the layout params or behavior are missing, the method does nothing and the default
        // drag rule stays in effect.
        if (layoutParams != null) {
            // The cast needs the app bar's CoordinatorLayout behavior to be an
            // AppBarLayout.Behavior; it is null when no behavior is set yet.
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        // Returning true allows dragging in every state, including when the
                        // content below cannot scroll.
                        return true;
                    }
                });
            }
        }
    }
}
