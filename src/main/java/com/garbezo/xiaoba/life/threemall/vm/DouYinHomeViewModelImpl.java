/*
 * Drives a mall home screen through a data binding: it shows a skeleton placeholder over the
 * refresh layout, loads a banner ad space and an activity area from the server, and fills the
 * bound views with the results. The skeleton is created once and kept in a field, so later shows
 * reuse it. The activity-area request is the one that hides the skeleton and ends the
 * pull-to-refresh, on both success and error. The banner request only shows or hides the banner.
 * The classify method builds a fixed one-entry list locally, with no request. initAppbar runs
 * after area data is bound so that the app bar accepts drags.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.os.Bundle;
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
import com.garbezo.xiaoba.life.threemall.api.GetHomeActivityAreaApi;
import com.garbezo.xiaoba.life.threemall.beans.ActivityBrandBean;
import com.garbezo.xiaoba.life.threemall.beans.DouYinClassifyBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallHomeAreaBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetDouYinClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeDouyinBindingImpl;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.utils.ActivityJumpUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DouYinHomeViewModelImpl extends BaseVM<MainThreeMallFragment> implements TaoBaoHomeVM {
    /**
     * Used as a Context for images and routing, and cast to BaseActivity for every
     * HttpUtils.doHttp call, so it must be a BaseActivity at runtime or the cast throws
     * ClassCastException.
     */
    private FragmentActivity mActivity;
    /**
     * Null until showSkeletonScreen first runs, which is why both area callbacks check for null
     * before hiding it.
     */
    private MyViewSkeletonScreen mMyViewSkeletonScreen;
    /**
     * Single source of every view this class touches: the refresh layout, banner, app bar and the
     * discount column sub-layout.
     */
    private ThreeMallActivityHomeDouyinBindingImpl mThreeMallActivityHomeDouyinBindingImpl;

    public DouYinHomeViewModelImpl(FragmentActivity activity, ThreeMallActivityHomeDouyinBindingImpl threeMallActivityHomeJingdongBinding) {
        mThreeMallActivityHomeDouyinBindingImpl = threeMallActivityHomeJingdongBinding;
        this.mActivity = activity;
    }

    /**
     * The first call builds the skeleton over smartRefreshLayout from the skeleton layout, with
     * shimmer off, and stores it. Later calls only re-show that same instance rather than building
     * a new one.
     */
    public void showSkeletonScreen() {
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mThreeMallActivityHomeDouyinBindingImpl.smartRefreshLayout)
                    .load(R.layout.three_mall_jd_skeleton_layout).shimmer(false).angle(20).duration(1000).color(R.color.text_FFFFFFFF).show();
        } else {
            mMyViewSkeletonScreen.show();
        }
    }

    /**
     * 获取焦点图
     */
    public void getBannerData() {
        // The label is sent in indexed-array form as "labels[0]", and the same label string is the
        // key read back from the response data.
        Map<String, String> map = new HashMap<String, String>();
        map.put("labels[0]", "third_mall_jd_index_banner");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<AdSpaceBean.AdSpaceInfo> adSpaceList = null;
                // A missing or empty value under the label key leaves adSpaceList null, which
                // falls through to hiding the banner.
                String adSpaceJson = JsonUtils.getJsonObject(bean.getData(),"third_mall_jd_index_banner");
                if (!TextUtils.isEmpty(adSpaceJson)) {
                    adSpaceList = JsonUtils.fromJsons(adSpaceJson, AdSpaceBean.AdSpaceInfo.class);
                }
                if (adSpaceList != null && adSpaceList.size() > 0) {
                    mThreeMallActivityHomeDouyinBindingImpl.commonBanner.setVisibility(View.VISIBLE);
                    // URLs are added in the same order as adSpaceList, so a banner click position
                    // indexes straight into adSpaceInfoList.
                    List<String> imageUrls = new ArrayList<>();
                    for (int i = 0; i < adSpaceList.size(); i++) {
                        imageUrls.add(adSpaceList.get(i).getImg_url());
                    }
                    mThreeMallActivityHomeDouyinBindingImpl.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12));
                    mThreeMallActivityHomeDouyinBindingImpl.commonBanner.setCornerSize(8);
                    // adSpaceList is assigned twice, so it is not effectively final and cannot be
                    // captured by the lambda; this final alias can.
                    final List<AdSpaceBean.AdSpaceInfo> adSpaceInfoList = adSpaceList;
                    mThreeMallActivityHomeDouyinBindingImpl.commonBanner.setOnBannerListener(position -> {
                        // Rapid repeat taps are dropped so one tap opens one page.
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // If the ad has parameters, only the first parameter's value is parsed as
                        // ActivityBrandBean JSON, and the first data entry's param opens the goods
                        // activity. If it has no parameters, the ad's href goes to the router
                        // instead. When parameters exist but parse to no usable param, the tap
                        // does nothing.
                        List<AdSpaceBean.AdSpaceInfo.Param> ad_parameter = adSpaceInfoList.get(position).getAd_parameter();
                        if (ad_parameter != null && ad_parameter.size() > 0) {
                            ActivityBrandBean brandBean = JsonUtils.fromJson(ad_parameter.get(0).getValue(), ActivityBrandBean.class);
                            List<ActivityBrandBean.DataBean> data = brandBean != null ? brandBean.getData() : null;
                            if (data != null && data.size() > 0) {
                                ActivityBrandBean.DataBean dataBean = data.get(0);
                                if (dataBean != null && dataBean.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean param = dataBean.getParam();
                                    ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity,
                                            param.getShort_name(), param.getPromotionSceneId());
                                }
                            }
                        } else {
                            UIRouterUtils.routerJump(mActivity, adSpaceInfoList.get(position).getHref(), "", false, true);
                        }
                    });
                    // Auto-play is on only with more than one image. For example, one ad gives a
                    // static banner and three ads rotate.
                    mThreeMallActivityHomeDouyinBindingImpl.commonBanner.setImages(imageUrls).
                            setImageLoader(new BannerImageLoader()).isAutoPlay(adSpaceList.size() > 1 ? true : false).start();
                } else {
                    mThreeMallActivityHomeDouyinBindingImpl.commonBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request hides the banner instead of leaving an empty or stale one
                // showing.
                mThreeMallActivityHomeDouyinBindingImpl.commonBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取活动专区数据
     */
    public void getActivityAreaData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("short_name", "JD");
        GetHomeActivityAreaApi api = new GetHomeActivityAreaApi(map);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The skeleton is hidden and the refresh finished before parsing, so both happen
                // even when the data parses to null. In that null case the area views keep their
                // previous state and initAppbar is not called.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallActivityHomeDouyinBindingImpl.smartRefreshLayout.finishRefresh();
                ThreeMallHomeAreaBean areaBean = JsonUtils.fromJson(bean.getData(), ThreeMallHomeAreaBean.class);
                if (areaBean != null) {
                    // The container is made visible up front and is hidden again further down only
                    // when neither area has an id.
                    mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);
                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData areaA = areaBean.getA();
                    // Area A is shown only when it has a non-null area_id. A tap opens the
                    // activity page with that id and the area title as area_name.
                    if (areaA != null && areaA.getArea_id() != null) {
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayout.setVisibility(View.VISIBLE);
                        // Each successful load sets a new listener that replaces the previous one,
                        // so taps always use the latest areaA.
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayout.setOnClickListener(view -> {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("area_id", areaA.getArea_id());
                            mBundle.putString("area_name", areaA.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity, "xblife://threemall/three/mall/activity_page", mBundle);
                        });
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvDiscountTitle.setText(areaA.getArea_title());
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvDiscountSubtitle.setText(areaA.getDescription());
                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> data = areaA.getData();
                        if (data != null && data.size() > 0) {
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayoutOne.setVisibility(View.VISIBLE);
                            // At most two goods are bound to the fixed slots and any further items
                            // are ignored. One item shows slot one and hides slot two; an empty or
                            // null list hides both.
                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo infoOne = data.get(0);
                            GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity, mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.ivDiscountOne, infoOne.getGoods_img(), 8);
                            // Area A shows both the current and the original price, both passed
                            // through StringUtils.formatInteger. Area B below shows only the
                            // current price.
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvDiscountMoneyNowOne.setText(StringUtils.formatInteger(infoOne.getGoods_money()));
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvDiscountMoneyOriginOne.setText(StringUtils.formatInteger(infoOne.getGoods_original_money()));
                            if (data.size() > 1) {
                                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayoutTwo.setVisibility(View.VISIBLE);
                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo infoTwo = data.get(1);
                                GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity, mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.ivDiscountTwo, infoTwo.getGoods_img(), 8);
                                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvDiscountMoneyNowTwo.setText(StringUtils.formatInteger(infoTwo.getGoods_money()));
                                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvDiscountMoneyOriginTwo.setText(StringUtils.formatInteger(infoTwo.getGoods_original_money()));
                            } else {
                                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                            }
                        } else {
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayoutOne.setVisibility(View.GONE);
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                        }
                    } else {
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.discountLayout.setVisibility(View.GONE);
                    }
                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData areaB = areaBean.getB();
                    // Area B follows the same rules as A: it needs a non-null area_id, opens the
                    // same activity page route, and fills up to two slots.
                    if (areaB != null && areaB.getArea_id() != null) {
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvHalfPriceLayout.setOnClickListener(view -> {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("area_id", areaB.getArea_id());
                            mBundle.putString("area_name", areaB.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity, "xblife://threemall/three/mall/activity_page", mBundle);
                        });
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvHalfPriceTitle.setText(areaB.getArea_title());
                        mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvHalfPriceSubtitle.setText(areaB.getDescription());
                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> data = areaB.getData();
                        if (data != null && data.size() > 0) {
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.VISIBLE);
                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo infoOne = data.get(0);
                            GlideImageUtils.getInstance().showRadiusImage(mActivity, mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.ivHalfPriceOne, infoOne.getGoods_img(), 8);
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvHalfPriceMoneyOne.setText(StringUtils.formatInteger(infoOne.getGoods_money()));
                            if (data.size() > 1) {
                                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.VISIBLE);
                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo infoTwo = data.get(1);
                                GlideImageUtils.getInstance().showRadiusImage(mActivity, mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.ivHalfPriceTwo, infoTwo.getGoods_img(), 8);
                                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvHalfPriceMoneyTwo.setText(StringUtils.formatInteger(infoTwo.getGoods_money()));
                            } else {
                                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                            }
                        } else {
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.GONE);
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                        }
                    } else {
                        // With B absent, the container stays visible for A alone only when A has
                        // an id; otherwise the whole container is hidden. For example, A with an
                        // id and B null shows A only, while both null hides everything.
                        if (areaA != null && areaA.getArea_id() != null) {
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.GONE);
                        } else {
                            mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                        }
                    }
                    // Called after binding so that drag handling is set once the header content
                    // has its final visibility.
                    initAppbar();
                }
            }

            @Override
            public void onError(ApiException error) {
                // On error the skeleton is hidden and the whole area container is removed, so no
                // stale area content stays visible. The refresh is ended so the pull indicator
                // stops.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }
                mThreeMallActivityHomeDouyinBindingImpl.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                mThreeMallActivityHomeDouyinBindingImpl.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取中间分类列表数据
     *
     * @param classifyListener 结果回调
     * @param shortname        分类简写
     */
    public void getJingDongClassify(OnGetDouYinClassifyListener classifyListener, String shortname) {
        // No request is made: the list always holds one entry named "热门推荐" with id "0". The
        // listener is called synchronously before this method returns, and a null listener means
        // nothing is delivered.
        DouYinClassifyBean douYinClassifyBean = new DouYinClassifyBean();
        douYinClassifyBean.setName("热门推荐");
        douYinClassifyBean.setId("0");
        List<DouYinClassifyBean> mList = new ArrayList<>();
        mList.add(0, douYinClassifyBean);
        if (classifyListener != null) {
            classifyListener.onGetDataSuccess(mList);
        }
    }

    /**
     * 设置AppBarLayout始终允许拖动
     */
    public void initAppbar() {
        // This cast requires appBarLayout to be a direct child of a CoordinatorLayout; otherwise
        // it throws ClassCastException. The null checks skip setup when there are no params or no
        // Behavior is attached yet.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mThreeMallActivityHomeDouyinBindingImpl.appBarLayout.getLayoutParams();
        if (params != null) {
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            if (behavior != null) {
                // Returning true from canDrag lets the user drag the app bar in every case. Each
                // call installs a fresh callback in place of the previous one.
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
