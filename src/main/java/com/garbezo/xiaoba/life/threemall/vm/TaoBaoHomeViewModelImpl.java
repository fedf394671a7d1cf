/*
 * Drives the Taobao mall home screen through a data-binding layout. It shows a skeleton
 * placeholder over the refresh layout, then fetches a banner ad space and a two-slot activity area
 * over HTTP and fills or hides views from each result. The binding, the host activity and the
 * lazily built skeleton screen are shared by every method. Only the activity-area callbacks hide
 * the skeleton and finish the pull-to-refresh, so showSkeletonScreen is expected to be followed by
 * getActivityAreaData; getBannerData never touches either. After a successful area load,
 * initAppbar is run so the app bar accepts drags.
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
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallHomeAreaBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeTaobaoBinding;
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

/**
 * 淘宝商城的页面
 */
public class TaoBaoHomeViewModelImpl extends BaseVM<MainThreeMallFragment> implements TaoBaoHomeVM {
    /**
     * Used as the context for routing and image loading, and cast to BaseActivity for every HTTP
     * request, so the activity passed in must be a BaseActivity or those casts throw
     * ClassCastException.
     */
    private FragmentActivity mActivity;

    private ThreeMallActivityHomeTaobaoBinding mThreeMallActivityHomeTaobaoBinding;

    /**
     * Null until the first showSkeletonScreen call; built once there and reused for later shows,
     * and hidden only by the activity-area callbacks.
     */
    private MyViewSkeletonScreen mMyViewSkeletonScreen;

    public TaoBaoHomeViewModelImpl(FragmentActivity activity, ThreeMallActivityHomeTaobaoBinding threeMallFragmentMainBinding) {
        this.mThreeMallActivityHomeTaobaoBinding = threeMallFragmentMainBinding;
        this.mActivity = activity;
    }

    /**
     * The first call builds the skeleton over smartRefreshLayout with shimmer off and shows it;
     * later calls re-show the same instance, so repeated refreshes don't stack new skeletons.
     */
    public void showSkeletonScreen() {
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mThreeMallActivityHomeTaobaoBinding.smartRefreshLayout)
                    .load(R.layout.three_mall_taobao_skeleton_layout)
                    .shimmer(false)// 是否开启动画
                    .angle(20)// 动画的倾斜角度
                    .duration(1000)// 动画时长
                    .color(R.color.text_FFFFFFFF)// 骨架屏的颜色
                    .show()// 显示骨架屏
            ;
        } else {
            mMyViewSkeletonScreen.show();
        }
    }

    /**
     * Requests one ad space and binds its entries to the banner, hiding the banner on an empty
     * result or on error.
     */
    public void getBannerData() {
        Map<String, String> map = new HashMap<>();
        // The same label string is used both as the requested label and as the key read back out
        // of the response data, so the two must change together.
        map.put("labels[0]", "third_mall_taobao_index_banner");

        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);

        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // An empty or missing entry under the label leaves bannerList null, which falls
                // through to hiding the banner below.
                String str = JsonUtils.getJsonObject(result.getData(), "third_mall_taobao_index_banner");
                List<AdSpaceBean.AdSpaceInfo> bannerList;
                if (!TextUtils.isEmpty(str)) {
                    bannerList = JsonUtils.fromJsons(str, AdSpaceBean.AdSpaceInfo.class);
                } else {
                    bannerList = null;
                }

                // Both a null list and an empty list hide the banner, so a stale banner from an
                // earlier load disappears.
                if (bannerList != null && bannerList.size() > 0) {
                    mThreeMallActivityHomeTaobaoBinding.commonBanner.setVisibility(View.VISIBLE);

                    // The URLs keep the order of bannerList, so the index passed to the click
                    // listener maps straight back to the same ad entry.
                    List<String> bannerUrlList = new ArrayList<>();
                    for (int i = 0; i < bannerList.size(); i++) {
                        bannerUrlList.add(bannerList.get(i).getImg_url());
                    }

                    mThreeMallActivityHomeTaobaoBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12));
                    mThreeMallActivityHomeTaobaoBinding.commonBanner.setCornerSize(8);
                    // Clicks that MyCommonUtils reports as a fast double click are dropped before
                    // any navigation.
                    mThreeMallActivityHomeTaobaoBinding.commonBanner.setOnBannerListener(index -> {
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }

                        // An ad that has parameters is treated as a goods activity: the first
                        // parameter's value is parsed as ActivityBrandBean JSON, and the first
                        // data entry's param supplies the short name and promotion scene id. If
                        // any link in that chain is null or empty, the click does nothing and does
                        // not fall back to the href.
                        List<AdSpaceBean.AdSpaceInfo.Param> mParamList = bannerList.get(index).getAd_parameter();

                        if (mParamList != null && mParamList.size() > 0) {
                            ActivityBrandBean bean = JsonUtils.fromJson(mParamList.get(0).getValue(), ActivityBrandBean.class);

                            List<ActivityBrandBean.DataBean> dataList = bean != null ? bean.getData() : null;

                            if (dataList != null && dataList.size() > 0) {
                                ActivityBrandBean.DataBean dataBean = dataList.get(0);

                                if (dataBean != null && dataBean.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean paramBean = dataBean.getParam();

                                    ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, paramBean.getShort_name(), paramBean.getPromotionSceneId());
                                }
                            }
                        } else {
                            // Only ads with no parameters, or a null parameter list, navigate by
                            // their href.
                            UIRouterUtils.routerJump(mActivity, bannerList.get(index).getHref(), "", false, true);
                        }
                    });
                    // Auto-play is switched on only when there is more than one image; with one
                    // banner, for example, the image stays still.
                    mThreeMallActivityHomeTaobaoBinding.commonBanner.setImages(bannerUrlList)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(bannerList.size() > 1)
                            .start();
                } else {
                    mThreeMallActivityHomeTaobaoBinding.commonBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On request failure the banner is hidden rather than left showing earlier
                // content.
                mThreeMallActivityHomeTaobaoBinding.commonBanner.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 获取商城大牌活动区域
     */
    public void getActivityAreaData() {
        // Requests the activity area for the TaoBao short name; the response holds up to two
        // areas, A and B, that share one container row.
        HashMap<String, String> params = new HashMap<>();
        params.put("short_name", "TaoBao");

        GetHomeActivityAreaApi api = new GetHomeActivityAreaApi(params);

        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The skeleton is hidden before binding in both the success and error paths, so it
                // never stays over the content once the request ends.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }

                // Refresh is finished even when the body fails to parse, so the pull-to-refresh
                // spinner doesn't hang.
                mThreeMallActivityHomeTaobaoBinding.smartRefreshLayout.finishRefresh();

                ThreeMallHomeAreaBean bean = JsonUtils.fromJson(result.getData(), ThreeMallHomeAreaBean.class);
                // If parsing yields null, no view is touched and the container keeps whatever
                // visibility it had before.
                if (bean != null) {
                    mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);
                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData areaAData = bean.getA();
                    // Area A is shown only when it has a non-null area_id; a click opens the
                    // activity page with that id and the area title.
                    if (areaAData != null && areaAData.getArea_id() != null) {
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayout.setVisibility(View.VISIBLE);
                        // The listener captures this response's area data, so each successful
                        // reload replaces it with the current id and title.
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayout.setOnClickListener(v -> {
                            Bundle b = new Bundle();
                            b.putString("area_id", areaAData.getArea_id());
                            b.putString("area_name", areaAData.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity, "xblife://threemall/three/mall/activity_page", b);
                        });
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvDiscountTitle.setText(areaAData.getArea_title());
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvDiscountSubtitle.setText(areaAData.getDescription());
                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> goodsList = areaAData.getData();
                        // At most two goods are shown: with three items only the first two appear,
                        // and with one item the second slot is set to GONE.
                        if (goodsList != null && goodsList.size() > 0) {
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayoutOne.setVisibility(View.VISIBLE);
                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo goodsOne = goodsList.get(0);
                            // Area A images are rounded on the top corners only, with radius 8,
                            // and show both the current and the original price; area B below
                            // rounds all corners and shows only the current price.
                            GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity, mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.ivDiscountOne, goodsOne.getGoods_img(), 8);
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvDiscountMoneyNowOne.setText(StringUtils.formatInteger(goodsOne.getGoods_money()));
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvDiscountMoneyOriginOne.setText(StringUtils.formatInteger(goodsOne.getGoods_original_money()));
                            if (goodsList.size() > 1) {
                                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.VISIBLE);
                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo goodsTwo = goodsList.get(1);
                                GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity, mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.ivDiscountTwo, goodsTwo.getGoods_img(), 8);
                                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvDiscountMoneyNowTwo.setText(StringUtils.formatInteger(goodsTwo.getGoods_money()));
                                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvDiscountMoneyOriginTwo.setText(StringUtils.formatInteger(goodsTwo.getGoods_original_money()));
                            } else {
                                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                            }
                        } else {
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayoutOne.setVisibility(View.GONE);
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps area A's space in the row, so area B
                        // stays in its own position when only B is present.
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.discountLayout.setVisibility(View.INVISIBLE);
                    }

                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData areaBData = bean.getB();
                    // Area B follows the same rules as A: it needs a non-null area_id, opens the
                    // same activity page, and fills up to two goods slots.
                    if (areaBData != null && areaBData.getArea_id() != null) {
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvHalfPriceLayout.setOnClickListener(v -> {
                            Bundle b = new Bundle();
                            b.putString("area_id", areaBData.getArea_id());
                            b.putString("area_name", areaBData.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity, "xblife://threemall/three/mall/activity_page", b);
                        });

                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvHalfPriceTitle.setText(areaBData.getArea_title());
                        mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvHalfPriceSubtitle.setText(areaBData.getDescription());

                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> areaBGoodsList = areaBData.getData();

                        if (areaBGoodsList != null && areaBGoodsList.size() > 0) {
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.VISIBLE);
                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo goodsOne = areaBGoodsList.get(0);
                            GlideImageUtils.getInstance().showRadiusImage(mActivity, mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.ivHalfPriceOne, goodsOne.getGoods_img(), 8);
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvHalfPriceMoneyOne.setText(StringUtils.formatInteger(goodsOne.getGoods_money()));
                            if (areaBGoodsList.size() > 1) {
                                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.VISIBLE);
                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo goodsTwo = areaBGoodsList.get(1);
                                GlideImageUtils.getInstance().showRadiusImage(mActivity, mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.ivHalfPriceTwo, goodsTwo.getGoods_img(), 8);
                                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvHalfPriceMoneyTwo.setText(StringUtils.formatInteger(goodsTwo.getGoods_money()));
                            } else {
                                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                            }
                        } else {
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.GONE);
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                        }
                    } else {
                        // With B missing, the row stays visible with B's slot invisible if A
                        // exists; if both are missing, the whole A/B container is GONE. When A is
                        // missing and B is present, the container stays visible with A invisible.
                        if (areaAData != null && areaAData.getArea_id() != null) {
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.INVISIBLE);
                        } else {
                            mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                        }
                    }

                    // Runs on every successful non-null response, setting a new drag callback each
                    // time.
                    initAppbar();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
                    mMyViewSkeletonScreen.hide();
                }

                // On error the whole A/B row is hidden, whatever it showed before.
                mThreeMallActivityHomeTaobaoBinding.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                mThreeMallActivityHomeTaobaoBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 允许拖动AppBarLayout
     */
    public void initAppbar() {
        // The cast needs appBarLayout to sit directly inside a CoordinatorLayout, or it throws
        // ClassCastException; a null behavior, when none is attached, skips the setup.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mThreeMallActivityHomeTaobaoBinding.appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        // Returning true overrides the behavior's own check of whether a drag is
                        // allowed, so drags that start on the app bar itself are always accepted
                        // and scroll it.
                        return true;
                    }
                });
            }
        }
    }
}
