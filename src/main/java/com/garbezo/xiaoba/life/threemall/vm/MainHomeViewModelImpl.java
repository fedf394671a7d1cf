/*
 * Drives the third-party mall home screen. Each get method sends one request through HttpUtils on
 * the host activity, and its callback writes the result straight into the shared fragment binding,
 * where it shows, hides or resizes the matching section. Two popups, the super packet and the
 * lucky bag, are limited to once a day by a time stored in preferences, and several of their paths
 * end by calling AnalysisCommandUtils.analysisCommand. These are being skipped for the day, having
 * nothing to show, a failed request and the user closing a dialog. getActivityGoodsList starts
 * getThreeAdvData only when its status is 1. getActivityAreaData rebuilds the classify tabs, which
 * live in two index-aligned lists plus a current index that switchClassifyTab reads and updates.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.HomeActivityAreaAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.HomeActivityGoodsAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.LuckyBagGoodsListAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallClassifyAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetHomeActivityAreaApi;
import com.garbezo.xiaoba.life.threemall.api.HomeActivityGoodsListApi;
import com.garbezo.xiaoba.life.threemall.api.NavigationListApi;
import com.garbezo.xiaoba.life.threemall.api.PddSuperPacketApi;
import com.garbezo.xiaoba.life.threemall.api.ScreenPrefectureGoodsListApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallHomeNoticeApi;
import com.garbezo.xiaoba.life.threemall.beans.ActivityBrandBean;
import com.garbezo.xiaoba.life.threemall.beans.HomeActivityListBean;
import com.garbezo.xiaoba.life.threemall.beans.PddSuperPacketBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallHomeAreaBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallNavBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallNoticeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentMainBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.serviceimpl.ThreeMallImpl;
import com.garbezo.xiaoba.life.threemall.utils.ActivityJumpUtils;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.utils.GradientDrawableUtil;
import com.garbezo.xiaoba.life.threemall.view.HomeFragmentView;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.util.JudgeIsInstallAliPayOrWeChat;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model behind MainThreeMallFragment. Apart from the classify tab state and the last notice,
 * it keeps no data of its own and writes each result directly into the binding.
 */
public class MainHomeViewModelImpl extends BaseVM<MainThreeMallFragment> implements MainHomeVM {
    /**
     * Root binding of the home fragment. Every callback below finds its child views through it.
     */
    private ThreeMallFragmentMainBinding mThreeMallFragmentMainBinding;
    /**
     * Host activity. It serves as the context for views, Glide and the dialogs, and is cast to
     * BaseActivity for each HttpUtils call made after construction, so it must be a BaseActivity.
     */
    private FragmentActivity mActivity;
    /**
     * Tab views of the classify bar, in the same order as mThreeMallClassifyAdapterList. Entry i
     * here belongs with adapter i there, and switchClassifyTab relies on that pairing.
     */
    private List<TextView> mTextViewList = new ArrayList<>();
    /**
     * One adapter per classify tab, built from that tab's goods data. switchClassifyTab picks the
     * adapter at the chosen index and puts it on the shared goods RecyclerView.
     */
    private List<ThreeMallClassifyAdapter> mThreeMallClassifyAdapterList = new ArrayList<>();
    /**
     * Index of the selected classify tab, or -1 when none is selected. getActivityAreaData resets
     * it to -1 before rebuilding, so its following switchClassifyTab(0) is not skipped by the
     * same-index check.
     */
    private int mCurClassifyIndex = -1;
    /**
     * Last notice parsed by getHomeNotice. It is null before the first success and whenever the
     * response does not parse.
     */
    public ThreeMallNoticeBean mThreeMallNoticeBean;
    /**
     * Id of the last notice that had a non-empty title. It is compared with the stored last-seen
     * id to decide whether the notice bar shows, and it stays 0 until such a notice arrives.
     */
    public int mNoticeId;
    /**
     * Optional view callback, used only to hide the skeleton screen once the area request
     * finishes. It may be null, and each use checks for that.
     */
    private HomeFragmentView mHomeFragmentView;

    /**
     * Only stores its arguments. No request is sent until the get methods are called.
     */
    public MainHomeViewModelImpl(FragmentActivity activity, ThreeMallFragmentMainBinding threeMallFragmentMainBinding,HomeFragmentView homeFragmentView){
        this.mThreeMallFragmentMainBinding=threeMallFragmentMainBinding;
        this.mActivity = activity;
        this.mHomeFragmentView=homeFragmentView;
    }

    /**
     * Uses the activity passed in rather than mActivity, and that activity must also be a
     * BaseActivity because of the cast.
     */
    @Override
    public void getUserInfo(final FragmentActivity activity) {
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp((BaseActivity) activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(CommonBean commonBean) {

            }
        });
    }

    /**
     * 获取是否有拼多多超级红包
     */
    public void getPddSuperPacket(){
        // Daily gate. The preference holds the time the popup was last shown, defaulting to 0 when
        // it never was, and 0 falls on a different day than now. For example, a popup shown this
        // morning makes a call this evening go straight to analysisCommand.
        long curTime=System.currentTimeMillis();
        if (MyDateUtils.isSameDay(curTime,(long)(PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_PDD_SUPER_PACKET,0L)))){
            //当天已弹过一次不再弹
            AnalysisCommandUtils.analysisCommand(mActivity);
            return;
        }
        // The response decides between showing the popup and moving on to analysisCommand.
        PddSuperPacketApi api = new PddSuperPacketApi();
        HttpUtils.doHttp((BaseActivity)mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The whole JSON body is parsed rather than only its data field, and every field
                // below is read through getData().
                PddSuperPacketBean packetBean=JsonUtils.fromJson(commonBean.getJson(),PddSuperPacketBean.class);
                if (packetBean!=null){
                    // An is_wx of 1 selects the popup; any other value skips it and runs
                    // analysisCommand. If is_wx is 1 but the page path is empty, the method
                    // returns with nothing saved and no popup shown.
                    if (packetBean.getData().getIs_wx()==1) {
                        if (TextUtils.isEmpty(packetBean.getData().getPage_path())){
                            return;
                        }
                        //每天只弹一次弹窗
                        PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_PDD_SUPER_PACKET,curTime);
                        // The time is saved just before the dialog call, using curTime captured
                        // when the method started. A later call on the same day therefore hits the
                        // gate even if showPddSuperPacketDialog returns early for a destroyed
                        // activity.
                        showPddSuperPacketDialog(mActivity,packetBean);
                    }else{
                        AnalysisCommandUtils.analysisCommand(mActivity);
                    }
                }
            }

            // On failure nothing is saved and analysisCommand runs at once.
            @Override
            public void onError(ApiException e) {
                AnalysisCommandUtils.analysisCommand(mActivity);
            }
        });
    }

    /**
     * 获取超级券福袋数据
     */
    public void getLuckyBagData() {
        // Same daily gate as getPddSuperPacket but under its own preference key, so each popup
        // keeps its own once-a-day record.
        long curTime=System.currentTimeMillis();
        if (MyDateUtils.isSameDay(curTime,(long)(PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_LUCKY_BAG,0L)))){
            //当天已弹过一次不再弹
            AnalysisCommandUtils.analysisCommand(mActivity);
            return;
        }
        // The goods list returned here is the popup content, and only a non-empty list counts as
        // something to show.
        ScreenPrefectureGoodsListApi api = new ScreenPrefectureGoodsListApi();
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Parsed from the data field as a list. A null or empty result runs
                // analysisCommand and leaves the stored date untouched, so the next call on the
                // same day asks the server again.
                List<ThreeMallGoodsDetailBean> luckBagList=JsonUtils.fromJsons(commonBean.getData(),ThreeMallGoodsDetailBean.class);
                if (luckBagList!=null&&luckBagList.size()>0){
                    //每天只弹一次弹窗
                    PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_LUCKY_BAG,curTime);
                    // The date is saved first and then the dialog is shown. analysisCommand is
                    // deferred until the user closes one of the lucky bag dialogs.
                    showLuckBagDialog(mActivity,luckBagList);
                }else{
                    AnalysisCommandUtils.analysisCommand(mActivity);
                }
            }

            @Override
            public void onError(ApiException e) {
                AnalysisCommandUtils.analysisCommand(mActivity);
            }
        });
    }

    /**
     * Requests the banner ad space and lays out the area block around it. With banners, the block
     * sits flush under the banner on a grey background. Without them, the banner is hidden and the
     * inner block becomes a white rounded card with a 15dp top margin.
     */
    public void getBannerData() {
        Map<String, String> map = new HashMap<>();
        // The label is sent as the first element of a labels array, and the response data is read
        // back under a key with the same name.
        map.put("labels[0]", "third_mall_index_banner");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException e) {
                // A failed request produces the same no-banner layout as an empty list in
                // onSuccess. Here the layout params are written back straight away.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mThreeMallFragmentMainBinding.areaOutLayout.getLayoutParams();
                layoutParams.topMargin = ConvertUtils.dp2px(15);
                mThreeMallFragmentMainBinding.areaOutLayout.setLayoutParams(layoutParams);
                mThreeMallFragmentMainBinding.areaOutLayout.setBackgroundResource(0);
                mThreeMallFragmentMainBinding.areaInLayout.setBackgroundResource(R.drawable.common_bg_white_radius8);
                mThreeMallFragmentMainBinding.commonBanner.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mThreeMallFragmentMainBinding.areaOutLayout.getLayoutParams();
                // The data object is keyed by label. A missing key or an empty string leaves
                // bannerList null, which takes the no-banner branch.
                String str = JsonUtils.getJsonObject(commonBean.getData(), "third_mall_index_banner");
                List<AdSpaceBean.AdSpaceInfo> bannerList = null;
                if (!TextUtils.isEmpty(str)) {
                    bannerList = JsonUtils.fromJsons(str, AdSpaceBean.AdSpaceInfo.class);
                }
                if (bannerList != null && bannerList.size() > 0) {
                    // dp2px(0) is 0, so the area block sits directly under the banner.
                    layoutParams.topMargin = ConvertUtils.dp2px(0);
                    mThreeMallFragmentMainBinding.areaOutLayout.setBackgroundColor(Color.parseColor("#f5f6f7"));
                    mThreeMallFragmentMainBinding.areaInLayout.setBackgroundResource(0);
                    mThreeMallFragmentMainBinding.commonBanner.setVisibility(View.VISIBLE);
                    List<String> bannerImgList = new ArrayList<>();
                    // Image URLs are copied in banner order, so the position handed to the click
                    // listener indexes finalBannerList directly.
                    for (int i = 0; i < bannerList.size(); i++) {
                        bannerImgList.add(bannerList.get(i).getImg_url());
                    }
                    mThreeMallFragmentMainBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12));
                    mThreeMallFragmentMainBinding.commonBanner.setCornerSize(8);

                    // Effectively final copy for the click lambda, since bannerList is reassigned
                    // above.
                    List<AdSpaceBean.AdSpaceInfo> finalBannerList = bannerList;
                    mThreeMallFragmentMainBinding.commonBanner.setOnBannerListener(position -> {
                        // Ignores a tap that comes too soon after the previous one, so one quick
                        // double tap opens only one page.
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // There are two routes. An ad with parameters jumps to an activity page
                        // described by its first parameter's JSON value, and an ad without
                        // parameters follows its href through the router.
                        final List<AdSpaceBean.AdSpaceInfo.Param> params = finalBannerList.get(position).getAd_parameter();
                        if (params != null && params.size() > 0) {
                            // Only the first parameter and its first data entry are used. A failed
                            // parse, empty data or a missing param makes the tap do nothing.
                            final ActivityBrandBean activityBrandBean = JsonUtils.fromJson(params.get(0).getValue(), ActivityBrandBean.class);
                            final List<ActivityBrandBean.DataBean> dataList = activityBrandBean != null ? activityBrandBean.getData() : null;
                            if (dataList != null && dataList.size() > 0) {
                                ActivityBrandBean.DataBean data = dataList.get(0);
                                if (data != null && data.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean param = data.getParam();
                                    // Type "1" opens the holiday activity by short name. Any other
                                    // type, including null, opens the goods activity with the
                                    // short name and the promotion scene id.
                                    if ("1".equals(data.getParam().getType())) {
                                        //节日活动特权促销
                                        ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                    } else {
                                        //商品活动(淘宝是营销场景ID)
                                        ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                    }
                                }

                            }
                        } else {
                            UIRouterUtils.routerJump(mActivity, finalBannerList.get(position).getHref(), "", false, true);
                        }

                    });

                    // Autoplay is on only with two or more images, so a single banner stays still.
                    mThreeMallFragmentMainBinding.commonBanner.setImages(bannerImgList)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(bannerList.size() > 1 ? true : false)
                            .start();

                } else {
                    // An empty list gets the same layout as the error path.
                    layoutParams.topMargin = ConvertUtils.dp2px(15);
                    mThreeMallFragmentMainBinding.areaOutLayout.setBackgroundResource(0);
                    mThreeMallFragmentMainBinding.areaInLayout.setBackgroundResource(R.drawable.common_bg_white_radius8);
                    mThreeMallFragmentMainBinding.commonBanner.setVisibility(View.GONE);
                }
                // Written back after both branches so that the topMargin chosen in either one
                // takes effect.
                mThreeMallFragmentMainBinding.areaOutLayout.setLayoutParams(layoutParams);
            }


        });
    }

    /**
     * Loads the brand ad block: one background image from the first ad, with tap areas laid over
     * it whose number comes from that ad's first parameter. It is called from getActivityGoodsList
     * only when that list's status is 1.
     */
    public void getThreeAdvData() {
        Map<String, String> map = new HashMap<>();
        map.put("labels[0]", "third_mall_index_activity_banner");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        // The response is cached and given the same 10*60 cache time as the other cached home
        // requests in this class.
        api.setCache(true);
        api.setCookieNetWorkTime(10*60);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                String str = JsonUtils.getJsonObject(commonBean.getData(), "third_mall_index_activity_banner");
                // If the label is missing or empty, the method returns and leaves the brand block
                // as it was.
                if (TextUtils.isEmpty(str)){
                    return;
                }
                List<AdSpaceBean.AdSpaceInfo> adList = JsonUtils.fromJsons(str, AdSpaceBean.AdSpaceInfo.class);
                if (adList != null && adList.size() > 0) {
                    // Only the first ad is used. Its image becomes the background, and its
                    // parameters describe the tap areas.
                    AdSpaceBean.AdSpaceInfo adSpaceInfo = adList.get(0);
                    // The root is shown first; a count of 0 below hides it again.
                    mThreeMallFragmentMainBinding.brandAdLayout.brandRootLayout.setVisibility(View.VISIBLE);
                    final List<AdSpaceBean.AdSpaceInfo.Param> params = adSpaceInfo.getAd_parameter();
                    // Stays 0 when the ad has no parameters or they do not parse. In that case the
                    // root stays visible, no count branch runs and only the image is loaded.
                    int num = 0;
                    if (params != null && params.size() > 0) {
                        final ActivityBrandBean activityBrandBean = JsonUtils.fromJson(params.get(0).getValue(), ActivityBrandBean.class);
                        if (activityBrandBean != null) {
                            num = activityBrandBean.getActivity_num();
                            // May be null. Each click handler checks it and its size before
                            // indexing, and also ignores entries whose isClick is false.
                            final List<ActivityBrandBean.DataBean> dataList = activityBrandBean.getData();
                            //根据活动数量，显示不同的布局
                            if (num == 0) {
                                // A count of 0 hides the whole brand block.
                                mThreeMallFragmentMainBinding.brandAdLayout.brandRootLayout.setVisibility(View.GONE);
                            } else if (num == 1) {
                                // Count 1 shows only area1, a single tap area that later takes the
                                // image's exact size. Counts 3 and 4 switch in the two-view or
                                // three-view layout. Any other count, such as 2, changes no child
                                // visibility and sets no listener.
                                mThreeMallFragmentMainBinding.brandAdLayout.area1.setVisibility(View.VISIBLE);
                                mThreeMallFragmentMainBinding.brandAdLayout.twoViewLayout.setVisibility(View.GONE);
                                mThreeMallFragmentMainBinding.brandAdLayout.threeViewLayout.setVisibility(View.GONE);

                                // Tap area 1 maps to dataList entry 0. Type "1" goes to the
                                // holiday page and any other type goes to the goods page.
                                mThreeMallFragmentMainBinding.brandAdLayout.area1.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 0 && dataList.get(0).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(0).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });

                            } else if (num == 3) {
                                // Count 3 shows area1 plus the two-view layout, whose area2 and
                                // area3 map to entries 1 and 2.
                                mThreeMallFragmentMainBinding.brandAdLayout.area1.setVisibility(View.VISIBLE);
                                mThreeMallFragmentMainBinding.brandAdLayout.twoViewLayout.setVisibility(View.VISIBLE);
                                mThreeMallFragmentMainBinding.brandAdLayout.threeViewLayout.setVisibility(View.GONE);

                                mThreeMallFragmentMainBinding.brandAdLayout.area1.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 0 && dataList.get(0).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(0).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });

                                // Needs at least two entries, so a data list shorter than the
                                // layout's count leaves the extra areas doing nothing when tapped.
                                mThreeMallFragmentMainBinding.brandAdLayout.area2.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 1 && dataList.get(1).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(1).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });

                                // Entry 2 is used only when the list has more than two items.
                                mThreeMallFragmentMainBinding.brandAdLayout.area3.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 2 && dataList.get(2).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(2).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });

                            } else if (num == 4) {
                                // Count 4 shows area1 plus the three-view layout, whose area2Back,
                                // area3Back and area4Back map to entries 1, 2 and 3.
                                mThreeMallFragmentMainBinding.brandAdLayout.area1.setVisibility(View.VISIBLE);
                                mThreeMallFragmentMainBinding.brandAdLayout.twoViewLayout.setVisibility(View.GONE);
                                mThreeMallFragmentMainBinding.brandAdLayout.threeViewLayout.setVisibility(View.VISIBLE);

                                mThreeMallFragmentMainBinding.brandAdLayout.area1.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 0 && dataList.get(0).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(0).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });

                                // Entry 1, used only when the list has at least two items.
                                mThreeMallFragmentMainBinding.brandAdLayout.area2Back.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 1 && dataList.get(1).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(1).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });

                                // Entry 2, used only when the list has at least three items.
                                mThreeMallFragmentMainBinding.brandAdLayout.area3Back.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 2 && dataList.get(2).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(2).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });

                                // Entry 3, used only when the list has at least four items.
                                mThreeMallFragmentMainBinding.brandAdLayout.area4Back.setOnClickListener((View v) -> {
                                    if (dataList != null && dataList.size() > 3 && dataList.get(3).isClick()) {
                                        ActivityBrandBean.DataBean.ParamBean param = dataList.get(3).getParam();
                                        if (param != null) {
                                            if ("1".equals(param.getType())) {
                                                //节日活动特权促销
                                                ActivityJumpUtils.getHolidayActivityData((BaseActivity) mActivity, param.getShort_name());
                                            } else {
                                                //商品活动(淘宝是营销场景ID)
                                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                            }
                                        }
                                    }

                                });
                            }
                        }
                    }
                    // Glide.with throws for a destroyed activity, so the image load is skipped
                    // once the activity is gone. The visibility and listener changes above have
                    // already been applied by then.
                    if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                        return;
                    }
                    // Copy of num for the Glide callback, which needs an effectively final value.
                    int finalNum = num;
                    // Loads the image once only to learn its intrinsic size. It then sizes the
                    // background view and loads the image again into that view.
                    Glide.with(mActivity).load(adSpaceInfo.getImg_url()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            System.out.println("===size height:" + resource.getIntrinsicHeight());
                            System.out.println("===size weight:" + resource.getIntrinsicWidth());
                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();
                            // The target width is the screen width minus 45, and the height keeps
                            // the image's aspect ratio using integer division. For example, a
                            // screen width of 1125 gives 1080, and a 750 by 300 image then gets
                            // 300*1080/750 = 432.
                            int availableWidth= (int) (AppUiUtils.getScreenWidth(mActivity) - 45.0);
                            int availableHeight=height*availableWidth/width;

                            // The MATCH_PARENT and WRAP_CONTENT given here are replaced by the
                            // computed sizes on the next two lines.
                            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.width=availableWidth;
                            params.height=availableHeight;
                            mThreeMallFragmentMainBinding.brandAdLayout.ivBgBrandAd.setLayoutParams(params);

                            // For count 1, area1 gets the same params so its single tap area
                            // covers the whole image.
                            if (finalNum==1) {
                                //辅助布局area1与背景同宽高
                                mThreeMallFragmentMainBinding.brandAdLayout.area1.setLayoutParams(params);
                            }
                            // Second load, this time into the resized view through the app's image
                            // helper.
                            GlideImageUtils.getInstance().showImage(mActivity, mThreeMallFragmentMainBinding.brandAdLayout.ivBgBrandAd, adSpaceInfo.getImg_url());

                        }
                    });

                } else {

                    // An empty ad list hides the brand block.
                    mThreeMallFragmentMainBinding.brandAdLayout.brandRootLayout.setVisibility(View.GONE);
                }


            }

        });

    }

    /**
     * Loads the navigation entries into the activity area list. An error or an empty list hides
     * that list.
     */
    public void getNavigationList() {
        NavigationListApi api = new NavigationListApi();
        api.setCache(true);
        api.setCookieNetWorkTime(10*60);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException e) {
                mThreeMallFragmentMainBinding.activityAreaRecyclerView.setVisibility(View.GONE);

            }
            @Override
            public void onSuccess(CommonBean commonBean) {
                List<ThreeMallNavBean> navList=JsonUtils.fromJsons(commonBean.getData(),ThreeMallNavBean.class);
                if (navList!=null&&navList.size()>0){
                    mThreeMallFragmentMainBinding.activityAreaRecyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is built on each success, so a refresh replaces the entries
                    // instead of adding to them.
                    HomeActivityAreaAdapter adapter=new HomeActivityAreaAdapter(mActivity,navList);
                    mThreeMallFragmentMainBinding.activityAreaRecyclerView.setAdapter(adapter);
                }else{
                    mThreeMallFragmentMainBinding.activityAreaRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the activity goods section and, when the section is active, also starts the brand ad
     * load. An error hides both the goods block and the brand block.
     */
    public void getActivityGoodsList() {
        HomeActivityGoodsListApi api = new HomeActivityGoodsListApi();
        api.setCache(true);
        api.setCookieNetWorkTime(10*60);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException e) {
                mThreeMallFragmentMainBinding.brandAdLayout.goodsRootLayout.setVisibility(View.GONE);
                mThreeMallFragmentMainBinding.brandAdLayout.brandRootLayout.setVisibility(View.GONE);

            }
            @Override
            public void onSuccess(CommonBean commonBean) {
                HomeActivityListBean activityListBean= JsonUtils.fromJson(commonBean.getData(),HomeActivityListBean.class);
                if (activityListBean!=null){
                    // The gradient background is applied only when both colours are present. This
                    // happens before the status check, so the background is set even if the
                    // section is then hidden.
                    String colorStart=activityListBean.getIndex_background_start_colour();
                    String colorEnd=activityListBean.getIndex_background_end_colour();
                    if (!TextUtils.isEmpty(colorStart)&&!TextUtils.isEmpty(colorEnd)){
                        //设置背景渐变色
                        GradientDrawable drawable1=GradientDrawableUtil.getGradientDrawable(colorStart,colorEnd, GradientDrawable.Orientation.TOP_BOTTOM, new float[]{0, 0, 0, 0, 10, 10, 10, 10});
                        // A null drawable from the util leaves the current background in place.
                        if (drawable1!=null){
                            mThreeMallFragmentMainBinding.brandAdLayout.goodsRootLayout.setBackground(drawable1);
                        }
                    }
                    // Status 1 shows the section: the brand ad request starts here, and the goods
                    // block appears only with a non-empty list. Any other status hides both
                    // blocks, and a null bean changes nothing.
                    if (activityListBean.getStatus()==1){
                        getThreeAdvData();
                        List<HomeActivityListBean.HomeActivityListInfo> activityList=activityListBean.getList();
                        if (activityList!=null&&activityList.size()>0){
                            mThreeMallFragmentMainBinding.brandAdLayout.goodsRootLayout.setVisibility(View.VISIBLE);
                            // Tapping an activity goods item passes its short name and promotion
                            // scene id straight to the goods activity jump.
                            HomeActivityGoodsAdapter adapter=new HomeActivityGoodsAdapter(mActivity,activityList,(shortName,promotionSceneId)->{
                                ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, shortName, promotionSceneId);
                            });
                            mThreeMallFragmentMainBinding.brandAdLayout.recyclerView.setAdapter(adapter);
                        }else{
                            mThreeMallFragmentMainBinding.brandAdLayout.goodsRootLayout.setVisibility(View.GONE);
                        }
                    }else{
                        mThreeMallFragmentMainBinding.brandAdLayout.goodsRootLayout.setVisibility(View.GONE);
                        mThreeMallFragmentMainBinding.brandAdLayout.brandRootLayout.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * 获取首页公告内容
     */
    public void getHomeNotice() {
        // Fixed query values for the notice request, sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("client","1");
        map.put("number","sanfang");
        ThreeMallHomeNoticeApi api = new ThreeMallHomeNoticeApi(map);
        api.setCache(true);
        api.setCookieNetWorkTime(10*60);
        // This call uses the HttpUtils overload without the boolean flag that the other requests
        // here pass as false.
        HttpUtils.doHttp((BaseActivity) mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException e) {

            }
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Last-seen notice id from preferences, or -1 when none is stored. This method
                // only reads the value and never saves it.
                int lastTimeNoticeId=(int)(PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_LAST_NOTICE_ID,-1));
                mThreeMallNoticeBean=JsonUtils.fromJson(commonBean.getJson(),ThreeMallNoticeBean.class);
                if (mThreeMallNoticeBean!=null){
                    // The top background height follows the notice: 277dp when the notice bar
                    // shows and 233dp when it does not, each with its matching image.
                    RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)mThreeMallFragmentMainBinding.homeBg.getLayoutParams();
                    // A notice with an empty title is treated the same as no notice.
                    if (!TextUtils.isEmpty(mThreeMallNoticeBean.getData().getTitle())){
                        mNoticeId=mThreeMallNoticeBean.getData().getId();
                        //如果两次是同一条公告，则不显示
                        if (lastTimeNoticeId==mNoticeId){
                            // Example: with a stored id of 12, a notice with id 12 hides the bar
                            // and uses the 233dp background, while a notice with id 13 takes the
                            // other branch.
                            mThreeMallFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                            layoutParams.height=ConvertUtils.dp2px(233);
                            mThreeMallFragmentMainBinding.homeBg.setImageResource(R.mipmap.three_mall_home_top_bg_233);
                        }else{
                            // The marquee receives its text, white colour and speed before init
                            // with the window manager and startScroll.
                            mThreeMallFragmentMainBinding.noticeLayout.setVisibility(View.VISIBLE);
                            mThreeMallFragmentMainBinding.marqueeView.setText(mThreeMallNoticeBean.getData().getTitle());
                            mThreeMallFragmentMainBinding.marqueeView.setColors(mActivity.getResources().getColor(R.color.white));
                            mThreeMallFragmentMainBinding.marqueeView.setSpeed(6.0);
                            mThreeMallFragmentMainBinding.marqueeView.init(mActivity.getWindowManager());
                            mThreeMallFragmentMainBinding.marqueeView.startScroll();
                            layoutParams.height=ConvertUtils.dp2px(277);
                            mThreeMallFragmentMainBinding.homeBg.setImageResource(R.mipmap.three_mall_home_top_bg_277);
                        }
                    }else{
                        mThreeMallFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                        layoutParams.height=ConvertUtils.dp2px(233);
                        mThreeMallFragmentMainBinding.homeBg.setImageResource(R.mipmap.three_mall_home_top_bg_233);
                    }
                    // Written back for both title cases. When the bean is null, only the notice
                    // bar is hidden and the height is left as it was.
                    mThreeMallFragmentMainBinding.homeBg.setLayoutParams(layoutParams);
                }else{
                    mThreeMallFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Loads the A and B discount columns and the C classify tabs for the short_name sent, then
     * enables app bar dragging. Both outcomes hide the skeleton screen and end the
     * pull-to-refresh.
     */
    public void getActivityAreaData() {
        HashMap<String,String> map=new HashMap<>();
        map.put("short_name","QuanWang");
        GetHomeActivityAreaApi api = new GetHomeActivityAreaApi(map);
        api.setCache(true);
        api.setCookieNetWorkTime(10*60);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException e) {
                // An error hides the A/B row and both classify parts.
                if (mHomeFragmentView!=null){
                    mHomeFragmentView.hideSkeletonScreen();
                }
                //隐藏AB版
                mThreeMallFragmentMainBinding.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                //隐藏分类版块
                mThreeMallFragmentMainBinding.classifyLayout.setVisibility(View.GONE);
                mThreeMallFragmentMainBinding.classifyRecyclerViewLayout.setVisibility(View.GONE);
                // Ends the refresh so the pull-to-refresh indicator stops after a failed load.
                mThreeMallFragmentMainBinding.smartRefreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                if (mHomeFragmentView!=null){
                    mHomeFragmentView.hideSkeletonScreen();
                }
                mThreeMallFragmentMainBinding.smartRefreshLayout.finishRefresh();
                // A null bean leaves every section as it was, apart from the skeleton and refresh
                // handled above. initAppbar also runs only when a bean is parsed.
                ThreeMallHomeAreaBean areaBean=JsonUtils.fromJson(commonBean.getData(),ThreeMallHomeAreaBean.class);
                if (areaBean!=null){
                    //AB版 与分类
                    mThreeMallFragmentMainBinding.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);
                    // The A/B row is shown first; the B branch below hides it again when neither
                    // column has an area id.
                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData dataA=areaBean.getA();
                    //A
                    if (dataA!=null&&dataA.getArea_id()!=null){
                        // The A column counts as present only with a non-null area id.
                        mThreeMallFragmentMainBinding.discountColumnLayout.discountLayout.setVisibility(View.VISIBLE);
                        // Tapping the column opens the area activity page, passing its id and
                        // title in the bundle.
                        mThreeMallFragmentMainBinding.discountColumnLayout.discountLayout.setOnClickListener(v-> {
                            Bundle bundle=new Bundle();
                            bundle.putString("area_id",dataA.getArea_id());
                            bundle.putString("area_name",dataA.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity,"xblife://threemall/three/mall/activity_page",bundle);
                        });
                        mThreeMallFragmentMainBinding.discountColumnLayout.tvDiscountTitle.setText(dataA.getArea_title());
                        mThreeMallFragmentMainBinding.discountColumnLayout.tvDiscountSubtitle.setText(dataA.getDescription());

                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> areaInfoList=dataA.getData();
                        // At most two goods are shown and later entries are ignored. One entry
                        // hides the second slot, and none hides both.
                        if (areaInfoList!=null&&areaInfoList.size()>0){
                            mThreeMallFragmentMainBinding.discountColumnLayout.discountLayoutOne.setVisibility(View.VISIBLE);
                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo areaInfo=areaInfoList.get(0);
                            // A-column images round only their top corners, while the B-column
                            // images below round all corners. Both use a radius of 8.
                            GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity,mThreeMallFragmentMainBinding.discountColumnLayout.ivDiscountOne,areaInfo.getGoods_img(),8);
                            // Current and original prices both pass through
                            // StringUtils.formatInteger before display.
                            mThreeMallFragmentMainBinding.discountColumnLayout.tvDiscountMoneyNowOne.setText(StringUtils.formatInteger(areaInfo.getGoods_money()));
                            mThreeMallFragmentMainBinding.discountColumnLayout.tvDiscountMoneyOriginOne.setText(StringUtils.formatInteger(areaInfo.getGoods_original_money()));

                            if (areaInfoList.size()>1){
                                mThreeMallFragmentMainBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.VISIBLE);
                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo areaInfo2=areaInfoList.get(1);
                                GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity,mThreeMallFragmentMainBinding.discountColumnLayout.ivDiscountTwo,areaInfo2.getGoods_img(),8);
                                mThreeMallFragmentMainBinding.discountColumnLayout.tvDiscountMoneyNowTwo.setText(StringUtils.formatInteger(areaInfo2.getGoods_money()));
                                mThreeMallFragmentMainBinding.discountColumnLayout.tvDiscountMoneyOriginTwo.setText(StringUtils.formatInteger(areaInfo2.getGoods_original_money()));
                            }else{
                                mThreeMallFragmentMainBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                            }
                        }else{
                            mThreeMallFragmentMainBinding.discountColumnLayout.discountLayoutOne.setVisibility(View.GONE);
                            mThreeMallFragmentMainBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                        }
                    }else{
                        // INVISIBLE rather than GONE keeps the column's space in the row.
                        mThreeMallFragmentMainBinding.discountColumnLayout.discountLayout.setVisibility(View.INVISIBLE);
                    }
                    //B
                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData dataB=areaBean.getB();
                    // B follows the same rules as A, except that it shows only the current price.
                    if (dataB!=null&&dataB.getArea_id()!=null){
                        mThreeMallFragmentMainBinding.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.VISIBLE);
                        mThreeMallFragmentMainBinding.discountColumnLayout.tvHalfPriceLayout.setOnClickListener(v-> {
                            Bundle bundle=new Bundle();
                            bundle.putString("area_id",dataB.getArea_id());
                            bundle.putString("area_name",dataB.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity,"xblife://threemall/three/mall/activity_page",bundle);
                        });
                        mThreeMallFragmentMainBinding.discountColumnLayout.tvHalfPriceTitle.setText(dataB.getArea_title());
                        mThreeMallFragmentMainBinding.discountColumnLayout.tvHalfPriceSubtitle.setText(dataB.getDescription());

                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> areaInfoList=dataB.getData();
                        if (areaInfoList!=null&&areaInfoList.size()>0){
                            mThreeMallFragmentMainBinding.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.VISIBLE);

                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo areaInfo=areaInfoList.get(0);
                            GlideImageUtils.getInstance().showRadiusImage(mActivity,mThreeMallFragmentMainBinding.discountColumnLayout.ivHalfPriceOne,areaInfo.getGoods_img(),8);
                            mThreeMallFragmentMainBinding.discountColumnLayout.tvHalfPriceMoneyOne.setText(StringUtils.formatInteger(areaInfo.getGoods_money()));


                            if (areaInfoList.size()>1){
                                mThreeMallFragmentMainBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.VISIBLE);

                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo areaInfo2=areaInfoList.get(1);
                                GlideImageUtils.getInstance().showRadiusImage(mActivity,mThreeMallFragmentMainBinding.discountColumnLayout.ivHalfPriceTwo,areaInfo2.getGoods_img(),8);
                                mThreeMallFragmentMainBinding.discountColumnLayout.tvHalfPriceMoneyTwo.setText(StringUtils.formatInteger(areaInfo2.getGoods_money()));

                            }else{
                                mThreeMallFragmentMainBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                            }

                        }else{
                            mThreeMallFragmentMainBinding.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.GONE);
                            mThreeMallFragmentMainBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                        }

                    }else{
                        // When B is missing and A is present, B goes INVISIBLE so A keeps its
                        // share of the row. When neither is present, the whole row is removed, so
                        // the row is GONE only if both lack an area id.
                        if (dataA!=null&&dataA.getArea_id()!=null){
                            mThreeMallFragmentMainBinding.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);
                            mThreeMallFragmentMainBinding.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.INVISIBLE);
                        }else{
                            mThreeMallFragmentMainBinding.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                        }

                    }

                    //C 分类版块
                    List<ThreeMallHomeAreaBean.ThreeMallHomeAreaData> cList=areaBean.getC();
                    // Tabs are rebuilt from scratch on each non-empty success. Old tab views are
                    // removed from the bar, both lists are emptied and the index resets, so a
                    // refresh with fewer tabs leaves none of the old ones behind.
                    if (cList!=null&&cList.size()>0){
                        for (TextView oldTab : mTextViewList) {
                            mThreeMallFragmentMainBinding.classifyLayout.removeView(oldTab);
                        }
                        mTextViewList.clear();
                        mThreeMallClassifyAdapterList.clear();
                        mCurClassifyIndex=-1;
                        mThreeMallFragmentMainBinding.classifyLayout.setVisibility(View.VISIBLE);
                        mThreeMallFragmentMainBinding.classifyRecyclerViewLayout.setVisibility(View.VISIBLE);

                        // Builds one tab view and one adapter per C entry, appended in the same
                        // order so that the index pairs them.
                        for (int i=0;i<cList.size();i++){
                            final ThreeMallHomeAreaBean.ThreeMallHomeAreaData areaData=cList.get(i);
                            TextView textView=new TextView(mActivity);
                            String tabName=areaData.getName();
                            textView.setText(tabName);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            // Tab 0 starts in the selected first-tab look: 18sp bold on its own
                            // background. Its left padding is 12dp for names longer than two
                            // characters and 19dp otherwise, so a two-character name gets 19dp and
                            // a four-character name gets 12dp. The other tabs start plain at 14sp
                            // with 9dp side padding.
                            if (i==0){
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                if (tabName!=null){
                                    if (tabName.length()>2){
                                        textView.setPadding(ConvertUtils.dp2px(12), 0, 0, 0);
                                    }else{
                                        textView.setPadding(ConvertUtils.dp2px(19), 0, 0, 0);
                                    }
                                }
                                textView.setBackgroundResource(R.mipmap.three_mall_classify_selected_first_bg);

                            }else{
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                textView.setPadding(ConvertUtils.dp2px(9), 0, ConvertUtils.dp2px(9), 0);
                                textView.setBackgroundResource(0);

                            }
                            // Copy of the loop index for the click lambda.
                            final int classifyIndex=i;
                            textView.setOnClickListener((View view) ->{
                                switchClassifyTab(classifyIndex);
                            });
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            // The view id is the tab's index.
                            textView.setId(i);
                            mThreeMallFragmentMainBinding.classifyLayout.addView(textView);
                            mTextViewList.add(textView);

                            // Each adapter also carries its tab's area id and name.
                            ThreeMallClassifyAdapter adapter = new ThreeMallClassifyAdapter(mActivity, cList.get(i).getData());
                            adapter.setAreaId(areaData.getArea_id());
                            adapter.setAreaName(areaData.getName());
                            mThreeMallClassifyAdapterList.add(adapter);

                        }

                        // Selects tab 0, which restyles every tab and puts tab 0's adapter on the
                        // goods list. The -1 reset above is what stops this call from returning
                        // early.
                        switchClassifyTab(0);

                    }else{
                        //隐藏分类版块
                        mThreeMallFragmentMainBinding.classifyLayout.setVisibility(View.GONE);
                        mThreeMallFragmentMainBinding.classifyRecyclerViewLayout.setVisibility(View.GONE);
                    }

                    // Runs after each parsed area response, whether or not tabs were built.
                    initAppbar();
                }
            }
        });

    }

    /**
     * Selects a classify tab: restyles every tab, gives the chosen one the selected look and shows
     * its adapter in the shared goods list. The index must be within the tab list, since it
     * indexes the adapter list directly. With three tabs, tapping tab 2 sets mCurClassifyIndex to
     * 2 and resets tabs 0 and 1 to 14sp normal text. Tab 2 gets 18sp bold, 20dp side padding,
     * centred text and the selected background; tapping tab 2 again returns at once.
     */
    public void switchClassifyTab(int tabIndex){
        // Choosing the current tab again changes nothing, and the list keeps its adapter.
        if (mCurClassifyIndex==tabIndex){
            return;
        }
        mCurClassifyIndex=tabIndex;
        ThreeMallClassifyAdapter adapter = mThreeMallClassifyAdapterList.get(tabIndex);
            // Every tab is first reset to the unselected look and then only the chosen one is
            // overridden, so at most one tab looks selected.
            for (int i=0;i<mTextViewList.size();i++){
                TextView textView=mTextViewList.get(i);
                String tabName=textView.getText().toString();

                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Unselected tab 0 keeps a 12dp left padding instead of the 9dp used by the
                // others.
                if (i==0){
                    textView.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(9), 0);
                }else{
                    textView.setPadding(ConvertUtils.dp2px(9), 0, ConvertUtils.dp2px(9), 0);
                }
                textView.setBackgroundResource(0);
                textView.setTextColor(Color.parseColor("#333333"));

                if (tabIndex==i){
                    //选中的TAB
                    if (tabIndex==0){
                        // The selected first tab gets left padding only, chosen by name length as
                        // in getActivityAreaData, with vertically centred text on its own
                        // background.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        if (tabName!=null){
                            if (tabName.length()>2){
                                textView.setPadding(ConvertUtils.dp2px(12), 0, 0, 0);
                            }else{
                                textView.setPadding(ConvertUtils.dp2px(19), 0, 0, 0);
                            }
                        }
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setBackgroundResource(R.mipmap.three_mall_classify_selected_first_bg);

                    }else{
                        // A selected later tab gets 20dp on both sides, centred text and the
                        // shared selected background.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setPadding(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
                        textView.setGravity(Gravity.CENTER);
                        textView.setBackgroundResource(R.mipmap.three_mall_classify_selected_bg);
                    }

                }
                // Puts the chosen tab's adapter on the shared goods list, replacing the one shown
                // for the previous tab.
                mThreeMallFragmentMainBinding.recyclerView.setAdapter(adapter);
            }

    }

    /**
     * 显示拼多多超级红包弹窗
     */
    public void showPddSuperPacketDialog(Context context,PddSuperPacketBean packetBean){
        // The auth flag is read once, before the dialog is built, and is used later by the find
        // button.
        final int isAuth=packetBean.getData().getIs_auth();
        // The context must be an Activity. A null or destroyed one returns without a dialog, after
        // the caller has already saved the day's date.
        if (context==null||((Activity)context).isDestroyed()){
            return;
        }
        // Uses the same layout as the lucky bag dialog; only the find button's action differs.
        Window window=DialogFactory.getInstance().createDialog(R.layout.three_mall_dialog_lucky_bag,context,false);
        View closeLayout=window.findViewById(R.id.close_layout);
        View findLayout= window.findViewById(R.id.find_layout);
        // Closing dismisses the dialog through DialogFactory and then continues with
        // analysisCommand.
        closeLayout.setOnClickListener(v ->{
            DialogFactory.getInstance().dismissDialog();
            AnalysisCommandUtils.analysisCommand(mActivity);
        });
        findLayout.setOnClickListener(view -> {
            // Without WeChat installed, a toast is shown and the dialog stays open.
            if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(context)){
                ToastUtils.showToast("请先安装微信客户端");
                return;
            }
            // An auth flag of 1 opens the WeChat mini program at the packet's user_name and
            // page_path, using the release build type. Any other value first asks for
            // confirmation, then fetches an authorisation URL and opens it through the in-app
            // browser route.
            if (isAuth==1) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = packetBean.getData().getUser_name();
                req.path = packetBean.getData().getPage_path();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }else{
                CommonTipsDialog.show(mActivity)
                        .setTitle("温馨提示")
                        .setLeftButtonText("取消")
                        .setRightButtonText("确认")
                        .setDialogContent("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单")
                        .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // If the fetched URL is empty, nothing is opened.
                                new ThreeMallImpl().getAuthUrl(mActivity, url->{
                                    if (!TextUtils.isEmpty(url)) {
                                        Bundle bundle = new Bundle();
                                        // Bundle for the browser page: the URL, a fixed title text
                                        // and two title flags set to true.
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
                        }).contentCenter();
            }
        });

    }

    /**
     * 显示超级券拆开红包弹窗
     */
    public void showLuckBagDialog(Context context, List<ThreeMallGoodsDetailBean> lucBagList){
        // Same requirement as the super packet dialog: a live Activity context, otherwise no
        // dialog.
        if (context==null||((Activity)context).isDestroyed()){
            return;
        }
        Window window=DialogFactory.getInstance().createDialog(R.layout.three_mall_dialog_lucky_bag,context,false);
        View closeLayout=window.findViewById(R.id.close_layout);
        View findLayout= window.findViewById(R.id.find_layout);
        // Closing dismisses the dialog and continues with analysisCommand.
        closeLayout.setOnClickListener(v ->{
            DialogFactory.getInstance().dismissDialog();
            AnalysisCommandUtils.analysisCommand(mActivity);
        });
        // The find button passes the same goods list on to the goods list dialog.
        findLayout.setOnClickListener(view -> {
            //显示福袋商品信息弹窗
            showLuckBagGoodsListDialog(context,lucBagList);
        });

    }

    /**
     * 显示福袋商品列表弹窗
     */
    public void showLuckBagGoodsListDialog(Context context, List<ThreeMallGoodsDetailBean> lucBagList){
        // Shows the lucky bag goods in a vertical list inside another dialog built by
        // DialogFactory.
        Window window=DialogFactory.getInstance().createDialog(R.layout.three_mall_dialog_lucky_bag_goods_list,context,false);
        RecyclerView recyclerView=(RecyclerView)window.findViewById(R.id.recyclerView);
        View closeLayout= window.findViewById(R.id.close_layout);
        LuckyBagGoodsListAdapter adapter=new LuckyBagGoodsListAdapter(context,lucBagList);
        // A vertical linear layout manager is set up before the adapter is attached.
        RecyclerViewHelper.getInstance().initLinerLayout(context,RecyclerViewHelper.VERTICAL,recyclerView);
        recyclerView.setAdapter(adapter);
        // When the user has gone through the goods list, closing this dialog is where the lucky
        // bag flow hands over to analysisCommand.
        closeLayout.setOnClickListener(v ->{
            DialogFactory.getInstance().dismissDialog();
            AnalysisCommandUtils.analysisCommand(mActivity);
        });
    }


    /**
     * Makes the app bar draggable by touches on itself, through a drag callback whose canDrag
     * always returns true. Nothing happens when the app bar has no layout params or no behaviour
     * yet.
     */
    public void initAppbar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mThreeMallFragmentMainBinding.appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }

        }
    }


}
