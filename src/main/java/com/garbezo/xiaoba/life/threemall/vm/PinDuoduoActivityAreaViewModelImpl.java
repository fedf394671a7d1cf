/*
 * Runs a mall page's header and data loading: a skeleton placeholder, an ad-space banner,
 * classification tabs and a draggable app bar. Network calls go through HttpUtils.doHttp with the
 * host activity cast to BaseActivity, and their callbacks update the view binding directly. The
 * skeleton screen is shared state: showSkeletonScreen creates it or re-shows it, and both
 * getClassify callbacks hide it and end the pull-to-refresh. Calling showSkeletonScreen before
 * getClassify therefore shows a placeholder until the classification result arrives.
 * initMidileIconsView fills a fixed row of five entry icons and needs no network.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.PddSpaceAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetJingDongClassifyApi;
import com.garbezo.xiaoba.life.threemall.beans.ActivityBrandBean;
import com.garbezo.xiaoba.life.threemall.beans.JingDongClassifyBean;
import com.garbezo.xiaoba.life.threemall.beans.PddSpaceBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetJingDongClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityareaPddBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.utils.ActivityJumpUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三方商城首页-拼多多-类型选择里面的活动专区
 */

public class PinDuoduoActivityAreaViewModelImpl extends BaseVM<MainThreeMallFragment> implements TaoBaoHomeVM {

    /**
     * View binding for the page; every UI change here, including those made from network
     * callbacks, goes through it.
     */
    private ThreeMallActivityareaPddBinding mThreeMallActivityareaPddBinding;
    /**
     * Cast to BaseActivity for HttpUtils.doHttp and for banner jumps, so it must be a BaseActivity
     * or getBannerData and getClassify throw ClassCastException.
     */
    private FragmentActivity mActivity;
    /**
     * Null until the first showSkeletonScreen call; the getClassify callbacks check for null
     * before hiding it.
     */
    private MyViewSkeletonScreen mMyViewSkeletonScreen;

    public PinDuoduoActivityAreaViewModelImpl(FragmentActivity activity, ThreeMallActivityareaPddBinding threeMallActivityareaPddBinding) {
        this.mThreeMallActivityareaPddBinding = threeMallActivityareaPddBinding;
        this.mActivity = activity;
    }

    /**
     * Builds the placeholder over the refresh layout on the first call and re-shows the same
     * instance after that, so repeated refreshes reuse one skeleton screen.
     */
    public void showSkeletonScreen() {
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mThreeMallActivityareaPddBinding.smartRefreshLayout)
                    .load(R.layout.three_mall_pdd_skeleton_layout)
                    .shimmer(false)
                    .angle(20)
                    .duration(1000)
                    .color(R.color.text_FFFFFFFF)
                    .show();
        } else {
            mMyViewSkeletonScreen.show();
        }
    }


    /**
     * Builds five hard-coded icon and title pairs whose list order is their display order; each
     * call creates a new list and adapter.
     */
    public void initMidileIconsView() {
        List<PddSpaceBean> mIcons = new ArrayList<>();
        PddSpaceBean pddSpaceBean1 = new PddSpaceBean();
        pddSpaceBean1.setSpace_res(R.mipmap.three_mall_hot_buy);
        pddSpaceBean1.setSpace_title("热销榜单");
        mIcons.add(pddSpaceBean1);

        PddSpaceBean pddSpaceBean2 = new PddSpaceBean();
        pddSpaceBean2.setSpace_res(R.mipmap.three_mall_count_discount);
        pddSpaceBean2.setSpace_title("限量折扣");
        mIcons.add(pddSpaceBean2);

        PddSpaceBean pddSpaceBean3 = new PddSpaceBean();
        pddSpaceBean3.setSpace_res(R.mipmap.three_mall_hot_select);
        pddSpaceBean3.setSpace_title("精选爆品");
        mIcons.add(pddSpaceBean3);

        PddSpaceBean pddSpaceBean4 = new PddSpaceBean();
        pddSpaceBean4.setSpace_res(R.mipmap.three_mall_brand_select);
        pddSpaceBean4.setSpace_title("品牌优选");
        mIcons.add(pddSpaceBean4);

        PddSpaceBean pddSpaceBean5 = new PddSpaceBean();
        pddSpaceBean5.setSpace_res(R.mipmap.three_mall_activity_area);
        pddSpaceBean5.setSpace_title("活动专区");
        mIcons.add(pddSpaceBean5);

        PddSpaceAdapter mAdapter = new PddSpaceAdapter(mActivity, mIcons);
        // A horizontal linear layout puts the five entries in one row.
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.HORIZONTAL, mThreeMallActivityareaPddBinding.pddTypeSpaceRecyclerview);
        mThreeMallActivityareaPddBinding.pddTypeSpaceRecyclerview.setAdapter(mAdapter);
    }


    /**
     * 拼多多-首页banner
     */
    public void getBannerData() {
        // The request label and the key read back from the response are the same string, so they
        // must change together.
        Map<String, String> map = new HashMap<>();
        map.put("labels[0]", "third_mall_pdd_index_banner");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Extracts the array stored under the label; if the result is null or empty,
                // bannerList stays null and the banner is hidden.
                String third_mall_new_index_banner = JsonUtils.getJsonObject(data.getData(), "third_mall_pdd_index_banner");
                List<AdSpaceBean.AdSpaceInfo> bannerList = null;
                if (!TextUtils.isEmpty(third_mall_new_index_banner)) {
                    bannerList = JsonUtils.fromJsons(third_mall_new_index_banner, AdSpaceBean.AdSpaceInfo.class);
                }
                if (bannerList != null && bannerList.size() > 0) {
                    mThreeMallActivityareaPddBinding.commonBanner.setVisibility(View.VISIBLE);
                    // URLs are added in bannerList order, so the position reported on click
                    // indexes both lists alike.
                    final List<String> images_url = new ArrayList<>();
                    for (int i = 0; i < bannerList.size(); i++) {
                        images_url.add(bannerList.get(i).getImg_url());
                    }
                    mThreeMallActivityareaPddBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12f));
                    mThreeMallActivityareaPddBinding.commonBanner.setCornerSize(8);
                    // Final alias so the click lambda can capture the list.
                    final List<AdSpaceBean.AdSpaceInfo> banners = bannerList;
                    mThreeMallActivityareaPddBinding.commonBanner.setOnBannerListener(position -> {
                        // Drops rapid repeated taps so that one tap does not start two jumps.
                        if (MyCommonUtils.isFastDoubleClick()) return;
                        List<AdSpaceBean.AdSpaceInfo.Param> ad_parameter = banners.get(position).getAd_parameter();
                        // A banner with parameters opens an activity page. The first parameter's
                        // value is parsed as ActivityBrandBean JSON, and only the short_name and
                        // promotionSceneId of its first data entry are used. A null bean, empty
                        // data or missing param ends the tap with no effect.
                        if (ad_parameter != null && ad_parameter.size() > 0) {   //拼多多活动专区
                            ActivityBrandBean activityBrandBean = JsonUtils.fromJson(ad_parameter.get(0).getValue(), ActivityBrandBean.class);
                            if (activityBrandBean == null) return;
                            List<ActivityBrandBean.DataBean> dataBeans = activityBrandBean.getData();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                ActivityBrandBean.DataBean dataBean = dataBeans.get(0);
                                if (dataBean != null && dataBean.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean param = dataBean.getParam();
                                    ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                }
                            }
                        } else {
                            // A banner without parameters is routed by its href.
                            UIRouterUtils.routerJump(mActivity, banners.get(position).getHref(), "", false, true);
                        }
                    });
                    // Auto-play needs more than one image: a single banner stays still, while two
                    // or more rotate.
                    mThreeMallActivityareaPddBinding.commonBanner.setImages(images_url)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(bannerList.size() > 1 ? true : false)
                            .start();
                } else {
                    mThreeMallActivityareaPddBinding.commonBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a failed request the banner is hidden instead of showing an empty slot.
                mThreeMallActivityareaPddBinding.commonBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends classifyType as short_name and reports the parsed list to the listener, which may be
     * null.
     */
    public void getClassify(OnGetJingDongClassifyListener onGetJingDongClassifyListener, String classifyType) {
        Map<String, String> map = new HashMap<>();
        map.put("short_name", classifyType);
        GetJingDongClassifyApi api = new GetJingDongClassifyApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {

                // Success and error both hide the skeleton and finish the refresh, so the page
                // leaves its loading state whatever the outcome.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallActivityareaPddBinding.smartRefreshLayout.finishRefresh();

                List<JingDongClassifyBean> jingDongClassifyBeans = JsonUtils.fromJsons(data.getData(), JingDongClassifyBean.class);
                if (jingDongClassifyBeans != null && jingDongClassifyBeans.size() > 0) {
                    // Adds a local 热门推荐 tab with id "0" at the front, but only when the server
                    // list is non-empty. For example, three server categories reach the listener
                    // as four, with this tab at index 0.
                    JingDongClassifyBean sb = new JingDongClassifyBean();
                    sb.setName("热门推荐");
                    sb.setId("0");
                    jingDongClassifyBeans.add(0, sb);

                    if (onGetJingDongClassifyListener != null) {
                        onGetJingDongClassifyListener.onGetDataSuccess(jingDongClassifyBeans);
                    }
                } else {
                    // A null or empty list is reported as a failure, the same way as a network
                    // error.
                    if (onGetJingDongClassifyListener != null) {
                        onGetJingDongClassifyListener.onGetDataFailed();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallActivityareaPddBinding.smartRefreshLayout.finishRefresh();
                if (onGetJingDongClassifyListener != null) {
                    onGetJingDongClassifyListener.onGetDataFailed();
                }
            }
        });
    }

    /**
     * Lets the user drag the app bar whatever its scroll content. The layout params must be
     * CoordinatorLayout.LayoutParams holding an AppBarLayout.Behavior; if either is null, nothing
     * changes.
     */
    public void initAppbar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mThreeMallActivityareaPddBinding.appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }
    }
}
