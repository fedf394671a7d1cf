/*
 * Runs a mall home page: a skeleton placeholder, an ad-space banner, classification tabs and a
 * draggable app bar, all written through one view binding. Requests go through HttpUtils.doHttp
 * with the host activity cast to BaseActivity. showSkeletonScreen creates or re-shows a single
 * shared placeholder, and both getClassify callbacks hide it and finish the pull-to-refresh.
 * Showing the skeleton before calling getClassify therefore keeps it on screen until the tabs
 * resolve, whether they load or fail.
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
import com.garbezo.xiaoba.life.threemall.api.GetJingDongClassifyApi;
import com.garbezo.xiaoba.life.threemall.beans.ActivityBrandBean;
import com.garbezo.xiaoba.life.threemall.beans.JingDongClassifyBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetJingDongClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomePinduoduoBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.utils.ActivityJumpUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三方商城首页-拼多多
 */

public class PinDuoduoHomeViewModelImpl extends BaseVM<MainThreeMallFragment> implements TaoBaoHomeVM {

    /**
     * Target of every UI update here, including updates from network callbacks.
     */
    private ThreeMallActivityHomePinduoduoBinding mThreeMallActivityHomePinduoduoBinding;
    /**
     * Must be a BaseActivity, because the requests and banner jumps cast it to one.
     */
    private FragmentActivity mActivity;
    /**
     * Created lazily by showSkeletonScreen; stays null if that method is never called.
     */
    private MyViewSkeletonScreen mMyViewSkeletonScreen;

    public PinDuoduoHomeViewModelImpl(FragmentActivity activity, ThreeMallActivityHomePinduoduoBinding threeMallActivityHomePinduoduoBinding) {

        this.mThreeMallActivityHomePinduoduoBinding = threeMallActivityHomePinduoduoBinding;
        this.mActivity = activity;
    }

    /**
     * Builds the skeleton on the first call only and re-shows the same instance on later calls.
     */
    public void showSkeletonScreen() {
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mThreeMallActivityHomePinduoduoBinding.smartRefreshLayout)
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
     * 拼多多-首页banner
     */
    public void getBannerData() {
        // The request label and the response key read below are the same string and must change
        // together.
        Map<String, String> map = new HashMap<>();
        map.put("labels[0]", "third_mall_pdd_index_banner");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // If the label's array is null or empty, bannerList stays null and the banner is
                // hidden.
                String third_mall_new_index_banner = JsonUtils.getJsonObject(data.getData(), "third_mall_pdd_index_banner");
                List<AdSpaceBean.AdSpaceInfo> bannerList = null;
                if (!TextUtils.isEmpty(third_mall_new_index_banner)) {
                    bannerList = JsonUtils.fromJsons(third_mall_new_index_banner, AdSpaceBean.AdSpaceInfo.class);
                }
                if (bannerList != null && bannerList.size() > 0) {
                    mThreeMallActivityHomePinduoduoBinding.commonBanner.setVisibility(View.VISIBLE);
                    // URLs keep bannerList order so that a click position indexes both lists.
                    final List<String> images_url = new ArrayList<>();
                    for (int i = 0; i < bannerList.size(); i++) {
                        images_url.add(bannerList.get(i).getImg_url());
                    }
                    mThreeMallActivityHomePinduoduoBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12f));
                    mThreeMallActivityHomePinduoduoBinding.commonBanner.setCornerSize(8);
                    final List<AdSpaceBean.AdSpaceInfo> banners = bannerList;
                    // The lambda captures the final banners alias.
                    mThreeMallActivityHomePinduoduoBinding.commonBanner.setOnBannerListener(position -> {
                        // Ignores rapid repeat taps.
                        if (MyCommonUtils.isFastDoubleClick()) return;
                        List<AdSpaceBean.AdSpaceInfo.Param> ad_parameter = banners.get(position).getAd_parameter();
                        // With parameters, the first value is parsed as ActivityBrandBean JSON,
                        // and the first data entry's short_name and promotionSceneId open an
                        // activity page. A null bean, empty data or absent param does nothing.
                        if (ad_parameter != null && ad_parameter.size() > 0) {   //拼多多活动专区
                            ActivityBrandBean activityBrandBean = JsonUtils.fromJson(ad_parameter.get(0).getValue(), ActivityBrandBean.class);
                            List<ActivityBrandBean.DataBean> dataBeans = activityBrandBean != null ? activityBrandBean.getData() : null;
                            if (dataBeans != null && dataBeans.size() > 0) {
                                ActivityBrandBean.DataBean dataBean = dataBeans.get(0);
                                if (dataBean != null && dataBean.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean param = dataBean.getParam();
                                    ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                }
                            }
                        } else {
                            // Without parameters, the tap routes by the banner's href.
                            UIRouterUtils.routerJump(mActivity, banners.get(position).getHref(), "", false, true);
                        }
                    });
                    // Auto-play only when there are two or more images; a single banner stays
                    // static.
                    mThreeMallActivityHomePinduoduoBinding.commonBanner.setImages(images_url)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(bannerList.size() > 1 ? true : false)
                            .start();
                } else {
                    mThreeMallActivityHomePinduoduoBinding.commonBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request hides the banner.
                mThreeMallActivityHomePinduoduoBinding.commonBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends classifyType as short_name; a null listener is allowed and is simply skipped.
     */
    public void getClassify(OnGetJingDongClassifyListener onGetJingDongClassifyListener, String classifyType) {
        Map<String, String> map = new HashMap<>();
        map.put("short_name", classifyType);
        GetJingDongClassifyApi api = new GetJingDongClassifyApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {

                // Both outcomes hide the skeleton and end the refresh so the page never stays
                // loading.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallActivityHomePinduoduoBinding.smartRefreshLayout.finishRefresh();

                List<JingDongClassifyBean> jingDongClassifyBeans = JsonUtils.fromJsons(data.getData(), JingDongClassifyBean.class);
                if (jingDongClassifyBeans != null && jingDongClassifyBeans.size() > 0) {
                    // Puts a local 热门推荐 tab with id "0" at index 0, only when the server returned
                    // items. For example, five categories reach the listener as six.
                    JingDongClassifyBean sb = new JingDongClassifyBean();
                    sb.setName("热门推荐");
                    sb.setId("0");
                    jingDongClassifyBeans.add(0, sb);

                    if (onGetJingDongClassifyListener != null) {
                        onGetJingDongClassifyListener.onGetDataSuccess(jingDongClassifyBeans);
                    }
                } else {
                    // An empty or unparsable list is reported as a failure.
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
                mThreeMallActivityHomePinduoduoBinding.smartRefreshLayout.finishRefresh();
                if (onGetJingDongClassifyListener != null) {
                    onGetJingDongClassifyListener.onGetDataFailed();
                }
            }
        });
    }

    /**
     * Makes the app bar draggable whatever its content; it requires an AppBarLayout.Behavior and
     * skips the change if the params or behavior are null.
     */
    public void initAppbar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mThreeMallActivityHomePinduoduoBinding.appBarLayout.getLayoutParams();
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
