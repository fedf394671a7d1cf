/*
 * Drives the mall home screen held in a ThreeMallActivityHomeJingdongBinding: it shows a skeleton
 * placeholder, loads a banner ad space, loads two activity areas (A and B), and fetches a category
 * list for a caller-supplied listener. Each loader sends its request through HttpUtils.doHttp with
 * the held activity cast to BaseActivity. It then writes the result straight into the binding's
 * views from the callback. The skeleton made by showSkeletonScreen is shared state:
 * getActivityAreaData hides it and finishes the pull-to-refresh on both success and error, so the
 * skeleton is meant to be shown before that request starts. A successful area load ends with
 * initAppbar, which makes the app bar draggable.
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
import com.garbezo.xiaoba.life.threemall.api.GetJingDongClassifyApi;
import com.garbezo.xiaoba.life.threemall.beans.ActivityBrandBean;
import com.garbezo.xiaoba.life.threemall.beans.JingDongClassifyBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallHomeAreaBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetJingDongClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeJingdongBinding;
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
 * Every request casts the held FragmentActivity to BaseActivity, so an activity that is not a
 * BaseActivity makes each loader throw ClassCastException before any request is sent.
 */
public class JingDongHomeViewModelImpl extends BaseVM<MainThreeMallFragment> implements TaoBaoHomeVM {
    /**
     * Stays null until the first showSkeletonScreen call, which is why both area callbacks
     * null-check it before hiding.
     */
    private MyViewSkeletonScreen mMyViewSkeletonScreen;
    private ThreeMallActivityHomeJingdongBinding mThreeMallActivityHomeJingdongBinding;
    /**
     * Serves both as the router context for click jumps and, after the cast, as the host passed to
     * HttpUtils.
     */
    private FragmentActivity mActivity;

    public JingDongHomeViewModelImpl(FragmentActivity activity, ThreeMallActivityHomeJingdongBinding threeMallActivityHomeJingdongBinding) {
        this.mThreeMallActivityHomeJingdongBinding = threeMallActivityHomeJingdongBinding;
        this.mActivity = activity;
    }

    /**
     * The first call builds the skeleton over smartRefreshLayout with shimmer off, then shows it.
     * Later calls re-show that same instance instead of stacking a new skeleton on the layout.
     */
    public void showSkeletonScreen() {
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mThreeMallActivityHomeJingdongBinding.smartRefreshLayout)
                    .load(R.layout.three_mall_jd_skeleton_layout)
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
        Map<String, String> params = new HashMap<>();
        // The label goes out as the first element of an indexed array parameter, and the same
        // label is the key later read back out of the response data.
        params.put("labels[0]", "third_mall_jd_index_banner");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(params);
        HttpUtils.doHttp((BaseActivity) mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only the JSON under the label key is parsed. If it is empty, list stays null and
                // the banner is hidden below.
                String data = JsonUtils.getJsonObject(bean.getData(), "third_mall_jd_index_banner");
                List<AdSpaceBean.AdSpaceInfo> list = null;
                if (!TextUtils.isEmpty(data)) {
                    list = JsonUtils.fromJsons(data, AdSpaceBean.AdSpaceInfo.class);
                }
                // A null or empty ad list hides the banner rather than showing an empty carousel.
                if (list != null && list.size() > 0) {
                    mThreeMallActivityHomeJingdongBinding.commonBanner.setVisibility(View.VISIBLE);

                    // Images are added in list order, so banner position i in the click handler
                    // always refers to finalList.get(i).
                    List<String> images = new ArrayList<String>();
                    for (int i = 0; i < list.size(); i++) {
                        images.add(list.get(i).getImg_url());
                    }
                    mThreeMallActivityHomeJingdongBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12));
                    mThreeMallActivityHomeJingdongBinding.commonBanner.setCornerSize(8);
                    // The lambda needs an effectively final local, and list cannot be one because
                    // it is reassigned after its null initialisation.
                    List<AdSpaceBean.AdSpaceInfo> finalList = list;
                    mThreeMallActivityHomeJingdongBinding.commonBanner.setOnBannerListener(position -> {
                        // Rapid repeat taps are dropped so one tap does not open a page twice.
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // An ad with parameters uses only its first parameter, whose value is
                        // parsed as ActivityBrandBean JSON. Only the first data entry's param then
                        // drives the goods-activity jump, and if any step yields null or empty the
                        // tap does nothing. An ad without parameters routes to its href instead.
                        List<AdSpaceBean.AdSpaceInfo.Param> params = finalList.get(position).getAd_parameter();
                        if (params != null && params.size() > 0) {
                            String tag_href = params.get(0).getValue();
                            ActivityBrandBean activityBrandBean = JsonUtils.fromJson(tag_href, ActivityBrandBean.class);
                            List<ActivityBrandBean.DataBean> data1 = activityBrandBean != null ? activityBrandBean.getData() : null;
                            if (data1 != null && data1.size() > 0) {
                                ActivityBrandBean.DataBean dataBean = data1.get(0);
                                if (dataBean != null && dataBean.getParam() != null) {
                                    ActivityBrandBean.DataBean.ParamBean paramBean = dataBean.getParam();
                                    ActivityJumpUtils.getGoodsActivityData((BaseActivity) mActivity, paramBean.getShort_name(), paramBean.getPromotionSceneId());
                                }
                            }
                        } else {
                            UIRouterUtils.routerJump(mActivity, finalList.get(position).getHref(), "", false, true);
                        }
                    });

                    // Autoplay is on only with two or more images. For example, a single ad gives
                    // isAutoPlay(false) and the banner stays still.
                    mThreeMallActivityHomeJingdongBinding.commonBanner
                            .setImages(images)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(list.size() > 1 ? true : false)
                            .start();
                } else {
                    mThreeMallActivityHomeJingdongBinding.commonBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request hides the banner the same way an empty result does.
                mThreeMallActivityHomeJingdongBinding.commonBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取活动专区数据
     */
    public void getActivityAreaData() {
        HashMap<String, String> params = new HashMap<>();
        // The mall short name is hard-coded here, while getJingDongClassify takes it from the
        // caller.
        params.put("short_name", "JD");
        GetHomeActivityAreaApi getHomeActivityAreaApi = new GetHomeActivityAreaApi(params);
        HttpUtils.doHttp((BaseActivity) mActivity, getHomeActivityAreaApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The skeleton is hidden and the refresh finished before parsing, so loading state
                // clears even when the data parses to null. In that case the area row keeps its
                // previous visibility and initAppbar is skipped.
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing())
                    mMyViewSkeletonScreen.hide();
                mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.finishRefresh();
                ThreeMallHomeAreaBean areaBean = JsonUtils.fromJson(bean.getData(), ThreeMallHomeAreaBean.class);

                if (areaBean != null) {
                    // The row is made visible first; the branches below may hide it again when
                    // neither area has an id.
                    mThreeMallActivityHomeJingdongBinding.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);

                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData dataA = areaBean.getA();
                    // Area A shows only when it has an area_id. Otherwise its cell becomes
                    // INVISIBLE rather than GONE, so it keeps its space in the row.
                    if (dataA != null && dataA.getArea_id() != null) {
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayout.setVisibility(View.VISIBLE);
                        // The listener captures this response's dataA, and each successful reload
                        // replaces it, so taps always open the latest area id and title.
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayout.setOnClickListener(v -> {
                            Bundle extras = new Bundle();
                            extras.putString("area_id", dataA.getArea_id());
                            extras.putString("area_name", dataA.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity, "xblife://threemall/three/mall/activity_page", extras);
                        });
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvDiscountTitle.setText(dataA.getArea_title());
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvDiscountSubtitle.setText(dataA.getDescription());
                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> dataAList = dataA.getData();
                        // At most two goods are shown, and any further entries are ignored. With
                        // one item, slot one is filled and slot two is GONE; with none, both slots
                        // are GONE.
                        if (null != dataAList && dataAList.size() > 0) {
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayoutOne.setVisibility(View.VISIBLE);
                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo firstInfo = dataAList.get(0);
                            // Area A images round only the top corners (radius 8), while area B
                            // below rounds the whole image.
                            GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity, mThreeMallActivityHomeJingdongBinding.discountColumnLayout.ivDiscountOne, firstInfo.getGoods_img(), 8);
                            // Prices pass through StringUtils.formatInteger before display, for
                            // both the current and original price.
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvDiscountMoneyNowOne.setText(StringUtils.formatInteger(firstInfo.getGoods_money()));
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvDiscountMoneyOriginOne.setText(StringUtils.formatInteger(firstInfo.getGoods_original_money()));
                            if (dataAList.size() > 1) {
                                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.VISIBLE);
                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo secondInfo = dataAList.get(1);
                                GlideImageUtils.getInstance().showRadiusImageTopOnly(mActivity, mThreeMallActivityHomeJingdongBinding.discountColumnLayout.ivDiscountTwo, secondInfo.getGoods_img(), 8);
                                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvDiscountMoneyNowTwo.setText(StringUtils.formatInteger(secondInfo.getGoods_money()));
                                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvDiscountMoneyOriginTwo.setText(StringUtils.formatInteger(secondInfo.getGoods_original_money()));
                            } else {
                                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                            }
                        } else {
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayoutOne.setVisibility(View.GONE);
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayoutTwo.setVisibility(View.GONE);
                        }
                    } else {
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.discountLayout.setVisibility(View.INVISIBLE);
                    }
                    ThreeMallHomeAreaBean.ThreeMallHomeAreaData dataB = areaBean.getB();
                    // Area B mirrors area A, but each item shows one price and no original price.
                    if (dataB != null && dataB.getArea_id() != null) {
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.VISIBLE);
                        // As with area A, the click opens the shared activity page route with this
                        // area's id and title as extras.
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvHalfPriceLayout.setOnClickListener(v -> {
                            Bundle extras = new Bundle();
                            extras.putString("area_id", dataB.getArea_id());
                            extras.putString("area_name", dataB.getArea_title());
                            UIRouterUtils.openRouterUri(mActivity, "xblife://threemall/three/mall/activity_page", extras);
                        });
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvHalfPriceTitle.setText(dataB.getArea_title());
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvHalfPriceSubtitle.setText(dataB.getDescription());
                        List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> dataBList = dataB.getData();
                        if (null != dataBList && dataBList.size() > 0) {
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.VISIBLE);
                            ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo halfPriceOneInfo = dataBList.get(0);
                            GlideImageUtils.getInstance().showRadiusImage(mActivity, mThreeMallActivityHomeJingdongBinding.discountColumnLayout.ivHalfPriceOne, halfPriceOneInfo.getGoods_img(), 8);
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvHalfPriceMoneyOne.setText(StringUtils.formatInteger(halfPriceOneInfo.getGoods_money()));
                            if (dataBList.size() > 1) {
                                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.VISIBLE);
                                ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo halfPriceTwoInfo = dataBList.get(1);
                                GlideImageUtils.getInstance().showRadiusImage(mActivity, mThreeMallActivityHomeJingdongBinding.discountColumnLayout.ivHalfPriceTwo, halfPriceTwoInfo.getGoods_img(), 8);
                                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvHalfPriceMoneyTwo.setText(StringUtils.formatInteger(halfPriceTwoInfo.getGoods_money()));
                            } else {
                                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                            }
                        } else {
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.halfPriceLayoutOne.setVisibility(View.GONE);
                            mThreeMallActivityHomeJingdongBinding.discountColumnLayout.halfPriceLayoutTwo.setVisibility(View.GONE);
                        }
                    } else if (dataA != null && dataA.getArea_id() != null) {
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.aAndBLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.tvHalfPriceLayout.setVisibility(View.INVISIBLE);//占位使用
                    } else {
                        // When neither area has an area_id, the whole row is removed.
                        mThreeMallActivityHomeJingdongBinding.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                    }
                    // This runs on every successful non-null response, so each refresh sets a
                    // fresh drag callback.
                    initAppbar();
                }
            }

            @Override
            public void onError(ApiException error) {
                if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing())
                    mMyViewSkeletonScreen.hide();
                // On error, the whole area row is removed regardless of what an earlier success
                // displayed.
                mThreeMallActivityHomeJingdongBinding.discountColumnLayout.aAndBLayout.setVisibility(View.GONE);
                mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Results go only to the listener and no views are touched here; a null listener makes the
     * request with no effect.
     */
    public void getJingDongClassify(OnGetJingDongClassifyListener listener, String shortName) {
        Map<String, String> params = new HashMap<>();
        params.put("short_name", shortName);
        GetJingDongClassifyApi getJingDongClassifyApi = new GetJingDongClassifyApi(params);
        HttpUtils.doHttp((BaseActivity) mActivity, getJingDongClassifyApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A non-empty list gets a synthetic entry named 热门推荐 with id "0" inserted at index
                // 0, shifting the server categories by one. For example, five categories from the
                // server reach the listener as six, with index 0 being the synthetic entry.
                List<JingDongClassifyBean> list = JsonUtils.fromJsons(bean.getData(), JingDongClassifyBean.class);
                if (list != null && list.size() > 0) {
                    JingDongClassifyBean paramBean = new JingDongClassifyBean();
                    paramBean.setName("热门推荐");
                    paramBean.setId("0");
                    list.add(0, paramBean);
                    if (listener != null)
                        listener.onGetDataSuccess(list);
                } else {
                    // An empty or unparsable list is reported as a failure, the same as a network
                    // error.
                    if (listener != null)
                        listener.onGetDataFailed();
                }
            }

            @Override
            public void onError(ApiException error) {
                if (listener != null)
                    listener.onGetDataFailed();
            }
        });
    }

    //允许直接拖动 AppBarLayout 进行滑动
    public void initAppbar() {
        // The cast requires appBarLayout's layout params to be CoordinatorLayout.LayoutParams. If
        // the params or their behavior are null, dragging is left unchanged.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mThreeMallActivityHomeJingdongBinding.appBarLayout.getLayoutParams();
        if (params != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            if (behavior != null) {
                // The callback is set on the existing behavior object and replaces any earlier
                // drag callback.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        // Returning true unconditionally means no state of the app bar blocks a
                        // drag that starts on it.
                        return true;
                    }
                });
            }
        }
    }
}
