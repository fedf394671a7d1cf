/*
 * Drives a mall home screen through a generated binding: it shows a skeleton placeholder over the
 * refresh layout, loads one ad-space label's banner list, and either fills the banner or hides it.
 * The success and error callbacks both hide the skeleton and end the refresh, so a pull-to-refresh
 * stops spinning whatever the outcome. A banner tap either opens a goods activity described by
 * JSON in the ad's first parameter or routes to the ad's href. initAppbar is separate and only
 * changes how the app bar responds to drags.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.text.TextUtils;
import android.view.View;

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
import com.garbezo.xiaoba.life.threemall.beans.ActivityBrandBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeWeipinhuiBinding;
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
 * Holds the activity and binding given to the constructor; the generic argument is
 * MainThreeMallFragment, but every call here goes through the FragmentActivity.
 */
public class WeiPinHuiHomeViewModelImpl extends BaseVM<MainThreeMallFragment> implements TaoBaoHomeVM{


    private ThreeMallActivityHomeWeipinhuiBinding mThreeMallActivityHomeWeipinhuiBinding;
    /**
     * Null until showSkeletonScreen first runs, which is why both HTTP callbacks check it before
     * hiding.
     */
    private MyViewSkeletonScreen mMyViewSkeletonScreen;

    /**
     * Cast to BaseActivity for the HTTP call and the goods jump, so the activity passed in must be
     * one.
     */
    private FragmentActivity mActivity;

    public WeiPinHuiHomeViewModelImpl(FragmentActivity phFragment, ThreeMallActivityHomeWeipinhuiBinding threeMallFragmentHomeWeipinhuiBinding) {
        mThreeMallActivityHomeWeipinhuiBinding = threeMallFragmentHomeWeipinhuiBinding;
        mActivity = phFragment;
    }


    /**
     * The first call builds the skeleton over smartRefreshLayout with shimmer off; later calls
     * reshow that same instance instead of building a new one.
     */
    public void showSkeletonScreen() {
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen
                    .Builder(mThreeMallActivityHomeWeipinhuiBinding.smartRefreshLayout)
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

    public void getBannerData() {
        Map<String, String> stringStringMap = new HashMap<>();
        // The indexed key asks for a single label; the response is read back under that same label
        // name, so the two strings must stay identical.
        stringStringMap.put("labels[0]", "third_mall_weipinhui_index_banner");
        AdvertisementSpaceNewApi advertisementSpaceNewApi = new AdvertisementSpaceNewApi(stringStringMap);
        HttpUtils.doHttp((BaseActivity) mActivity, advertisementSpaceNewApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Hidden before any banner work so the placeholder goes away even when the banner
                // ends up hidden.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()){
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallActivityHomeWeipinhuiBinding.smartRefreshLayout.finishRefresh();
                // A null or empty string skips parsing, leaves the list null and leads to the
                // banner being hidden.
                String jsonObject = JsonUtils.getJsonObject(data.getData(), "third_mall_weipinhui_index_banner");
                List<AdSpaceBean.AdSpaceInfo> adSpaceInfos = null;
                if (!TextUtils.isEmpty(jsonObject)) {
                    adSpaceInfos = JsonUtils.fromJsons(jsonObject, AdSpaceBean.AdSpaceInfo.class);
                }
                // Null or empty list: the banner is set to GONE.
                if (adSpaceInfos != null && adSpaceInfos.size() > 0) {
                    mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setVisibility(View.VISIBLE);
                    List<String> urls = new ArrayList<>();
                    // Image URLs keep the order of adSpaceInfos, so a tapped banner position
                    // indexes both lists the same way.
                    for (int i = 0; i < adSpaceInfos.size(); i++) {
                        urls.add(adSpaceInfos.get(i).getImg_url());
                    }
                    mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12f));
                    mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setCornerSize(8);
                    // Effectively final copy so the click lambda can capture the list.
                    List<AdSpaceBean.AdSpaceInfo> bannerInfos = adSpaceInfos;
                    mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setOnBannerListener(position -> {
                        // Rapid repeated taps are dropped.
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // With parameters, the first parameter's value is parsed as
                        // ActivityBrandBean JSON, and its first DataBean's param supplies the
                        // short name and promotion scene id; if that parse gives no data or no
                        // param, the tap does nothing. Without parameters the ad's href is routed
                        // instead.
                        if (bannerInfos.get(position).getAd_parameter() != null && bannerInfos.get(position).getAd_parameter().size() > 0) {
                            List<AdSpaceBean.AdSpaceInfo.Param> p = bannerInfos.get(position).getAd_parameter();
                            ActivityBrandBean activityBrandBean = JsonUtils.fromJson(p.get(0).getValue(),
                                    ActivityBrandBean.class);
                            List<ActivityBrandBean.DataBean> dataBeans = activityBrandBean != null ? activityBrandBean.getData() : null;
                            if (dataBeans != null && dataBeans.size() > 0) {
                                ActivityBrandBean.DataBean activityBrandBean2 = dataBeans.get(0);
                                if (activityBrandBean2 != null && activityBrandBean2.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean param = activityBrandBean2.getParam();
                                    ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, param.getShort_name(), param.getPromotionSceneId());
                                }
                            }
                        } else {
                            UIRouterUtils.routerJump(mActivity, bannerInfos.get(position).getHref(), "", false, true);
                        }
                    });
                    // Autoplay only with more than one image, so a single ad stays still.
                    mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setImages(urls).setImageLoader(new BannerImageLoader()).
                            isAutoPlay(adSpaceInfos.size() > 1).start();
                } else {
                    mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setVisibility(View.GONE);
                }
            }

            // Failure leaves the banner GONE and ends the refresh; nothing is retried here.
            @Override
            public void onError(ApiException e) {
                // hide skeleton screen
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()){
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallActivityHomeWeipinhuiBinding.smartRefreshLayout.finishRefresh();
                mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Gives the app bar's behavior a drag callback that always allows dragging, so the user can
     * drag the bar itself. The cast requires appBarLayout to sit in a CoordinatorLayout; with no
     * params or no behavior nothing changes.
     */
    public void initAppbar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (mThreeMallActivityHomeWeipinhuiBinding.appBarLayout.getLayoutParams());
        if (layoutParams != null) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (appBarLayoutBehavior != null) {
                appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }
    }
}
