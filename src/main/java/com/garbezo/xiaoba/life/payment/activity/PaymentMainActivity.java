/*
 * Runs the living-payment home screen: it binds the layout, hands the binding to
 * PaymentMainViewModelImpl, and triggers banner, scrolling-notice and unit-tip loads through it.
 * On every resume and on pull-to-refresh it queries the user's bound payment platforms and records
 * the electricity setup in the public static fields tariffType and whetherToChooseType. Only after
 * that query succeeds does it request the unit tips. The city label is restored from SPUtils in
 * initData and written back on pause and after a city is picked. A two-step first-run guide is
 * shown until a preference flag is saved as 1.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.AddressDataApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.api.PlatformListApi;
import com.garbezo.xiaoba.life.payment.beans.PlatformListBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingpaymentMainActivityBinding;
import com.garbezo.xiaoba.life.payment.vm.PaymentMainViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.wheelpicker.OfflineAddressPicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAddressSelectedListener;

import java.util.List;

/**
 * 生活缴费缴纳费用页面
 */
public class PaymentMainActivity extends BaseActivity implements LifecycleObserver, IBaseView {

    /**
     * 缴费类型1:居民电费2:商业
     */
    public static int tariffType = 1;
    /**
     * true是居民电费和商业电费共存 false是只显示居民电费或者商业电费中的一种
     */
    public static boolean whetherToChooseType = false;
    /**
     * These address fields are static, so their values are shared by every instance of this
     * activity; provinceName and cityName start with fixed defaults and setAddress and cityCode
     * start as null.
     */
    public static String setAddress;
    public static String provinceName = "浙江省";
    public static String cityName = "杭州市";
    public static String cityCode;
    /**
     * Passed to the city-picker route in onClick and matched again in onActivityResult to
     * recognise the reply.
     */
    private final static int REQUEST_CODE_CHOOSE_CITY = 16;
    private LivingpaymentMainActivityBinding mLivingpaymentMainActivityBinding;
    private PaymentMainViewModelImpl mPaymentMainViewModelImpl;


    @Override
    protected int getLayoutRes() {
        // Names the same layout that onCreate inflates through DataBindingUtil.
        return R.layout.livingpayment_main_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);

        // The binding has to exist before the view model, because the view model is built around
        // it.
        mLivingpaymentMainActivityBinding = DataBindingUtil.setContentView(this, R.layout.livingpayment_main_activity);
        mPaymentMainViewModelImpl = new PaymentMainViewModelImpl(this, mLivingpaymentMainActivityBinding);

        // initView sets up the recycler views and the refresh listener before initData starts the
        // view model's loads.
        initView();
        initListener();
        initData();
    }


    private void initView() {

        // Registering the banner as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        getLifecycle().addObserver(mLivingpaymentMainActivityBinding.commonBanner);
        mLivingpaymentMainActivityBinding.commonBanner.setIndicatorGravity(6);//设置指示器位置

        // The payment entries use a two-column grid; the notice list below scrolls horizontally.
        RecyclerViewHelper.getInstance().initGridLayout(activity,
                mLivingpaymentMainActivityBinding.paymentRecyclerView, 2);

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL,
                mLivingpaymentMainActivityBinding.navRecyclerView);//缴费公告

        //没有加载更多
        mLivingpaymentMainActivityBinding.smartRefreshLayout.setEnableLoadMore(false);
        //启用下拉刷新
        mLivingpaymentMainActivityBinding.smartRefreshLayout.setEnableRefresh(true);
        //关闭自动加载
        mLivingpaymentMainActivityBinding.smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置下拉刷新和加载更多监听
        mLivingpaymentMainActivityBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // The listener interface also declares load-more, but load-more is disabled above, so
            // only onRefresh matters.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //do nothing 接口要求，实际无用
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh re-runs the platform check and all of initData, which also resets the
                // guide overlays from the saved flag. finishRefresh is called right after the
                // calls are issued, not from their callbacks.
                getPlatformList();//初始化缴纳公共数据
                initData();
                mLivingpaymentMainActivityBinding.smartRefreshLayout.finishRefresh();
            }
        });

    }

    private void initListener() {
        // Every view here shares this activity's onClick, which tells them apart by view id.
        mLivingpaymentMainActivityBinding.ivBack.setOnClickListener(this);//返回
        mLivingpaymentMainActivityBinding.tvCity.setOnClickListener(this);//城市选择
        mLivingpaymentMainActivityBinding.ivNoticeClose.setOnClickListener(this);//关闭公告
        mLivingpaymentMainActivityBinding.tvPaymentManage.setOnClickListener(this);//查看缴费管理
        mLivingpaymentMainActivityBinding.noticeLayout.setOnClickListener(this);//公告栏点击
        mLivingpaymentMainActivityBinding.tvQuestionFeedback.setOnClickListener(this);//缴纳问题反馈

        // Both guide steps are clickable as whole overlays as well as through their buttons, and
        // all of them go through onClick.
        mLivingpaymentMainActivityBinding.guideLayout.tvNextStep1.setOnClickListener(this);
        mLivingpaymentMainActivityBinding.guideLayout.tvJumpGuide.setOnClickListener(this);
        mLivingpaymentMainActivityBinding.guideLayout.tvNextStep2.setOnClickListener(this);
        mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setOnClickListener(this);
        mLivingpaymentMainActivityBinding.guideLayout.guideStep2Layout.setOnClickListener(this);
    }


    private void initData() {
        mPaymentMainViewModelImpl.getBannerData();
        mPaymentMainViewModelImpl.getHomeNotice();//获取缴费首页滚动公告

        // "location_city" is the key this activity writes. If it is empty, "location_city_name" is
        // read instead. If both are empty, the label keeps the text from the layout.
        String location_city_name = SPUtils.getInstance().getString("location_city");
        if (TextUtils.isEmpty(location_city_name)) {
            location_city_name = SPUtils.getInstance().getString("location_city_name");
        }
        if (!TextUtils.isEmpty(location_city_name)) {
            mLivingpaymentMainActivityBinding.tvCity.setText(location_city_name);
        }

        // The default of 0 means the guide is not finished. Any stored value other than 1 shows
        // step 1, and the guide handlers in onClick write 1. Step 2 is always hidden at this
        // point.
        int anInt = (Integer) PreferencesUtil.getInstance().getParam(SharedPreParam.LIVING_PAYMENT_FIRST_GUIDE, 0);
        if (anInt != 1) {
            mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setVisibility(View.VISIBLE);
        } else {
            mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setVisibility(View.GONE);
        }
        mLivingpaymentMainActivityBinding.guideLayout.guideStep2Layout.setVisibility(View.GONE);
    }


    /**
     * 查看用户是否已绑定过缴费平台
     */
    public void getPlatformList() {
        PlatformListApi platformListApi = new PlatformListApi();
        // Asks HttpUtils to show its wrapped progress indicator while the request runs.
        platformListApi.setUseProgressWrapStyle(true);
        platformListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, platformListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The loop stops at the first entry named "电费". With exactly one bound platform,
                // short name "BynApi" gives tariffType 2 and whetherToChooseType false. With two
                // bound platforms, only whetherToChooseType changes, to true. With any other
                // count, or an unknown short name, the static fields keep whatever earlier values
                // they had.
                PlatformListBean platformListBean = JsonUtils.fromJson(commonBean.getJson(), PlatformListBean.class);
                if (null != platformListBean) {
                    List<PlatformListBean.DataBean> data = platformListBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if ("电费".equals(data.get(i).getName())) {
                            List<PlatformListBean.DataBean.BinDingPlatformBean> bin_ding_platform = data.get(i).getBin_ding_platform();
                            if (bin_ding_platform.size() == 1) {
                                whetherToChooseType = false;//居民电费和商业电费 1个平台
                                String short_name = bin_ding_platform.get(0).getPlatform().getShort_name();
                                if ("BM001".equals(short_name)) {
                                    tariffType = 1;//判断是居民电费
                                } else if ("BynApi".equals(short_name)) {
                                    tariffType = 2;//判断是商业电费
                                }
                            } else if (bin_ding_platform.size() == 2) {
                                whetherToChooseType = true;//居民电费和商业电费 2个平台
                            }
                            break;
                        }
                    }
                }
                // The unit tips are requested after every successful reply, even when parsing
                // returns null. The empty onError below means a failed call never requests them.
                mPaymentMainViewModelImpl.getHomeUnitTips();//获取住宿单元提示

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * 地址选择
     */
    private void showAddressChooser() {
        if (!NetworkUtils.isNetworkOk(activity)) {
            showToast(getResources().getString(R.string.tips_network_unavailable));
            return;
        }
        String cityAddress = CacheMangerUtils.getCache(activity, CacheKey.APP_CITY_ADDRESS);
        if (!TextUtils.isEmpty(cityAddress)) {
            String list = JsonUtils.getJsonObject(cityAddress, "list");
            showChooseAddress(list);
            return;
        }

        HttpUtils.doHttp(this, new AddressDataApi(true), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                String jsonCity = data.getData();
                CacheMangerUtils.setCache(activity, CacheKey.APP_CITY_ADDRESS, jsonCity);
                String list = JsonUtils.getJsonObject(data.getData(), "list");
                showChooseAddress(list);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void showChooseAddress(String list) {
        final OfflineAddressPicker picker = new OfflineAddressPicker(activity, list, 1);
        mLivingpaymentMainActivityBinding.rlBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        if (province != null) {
                            provinceName = province.getName();
                            if (province.getName().startsWith("上海") || province.getName().startsWith("重庆")
                                    || province.getName().startsWith("天津") || province.getName().startsWith("北京")) {//直辖市单独处理
                                cityName = province.getName();
                                setAddress = cityName.substring(0, cityName.indexOf("市")) + " " + cityName;
                                cityCode = city != null ? city.getCode() : "";
                            } else {
                                if (city != null) {
                                    cityName = city.getName();
                                    setAddress = provinceName + " " + cityName;
                                    cityCode = city != null ? city.getCode() : "";
                                }
                            }
                            mLivingpaymentMainActivityBinding.tvCity.setText(setAddress);//缴费中心显示的城市
                        }
                    }
                });
                picker.showAtBottom();
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first. A click that MyCommonUtils reports as a fast double click is
        // then dropped before the id dispatch.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.tv_city) {//选择城市地址
            // The picker is opened for a result with REQUEST_CODE_CHOOSE_CITY, and the chosen name
            // comes back through onActivityResult.
            UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/city/picker", null, REQUEST_CODE_CHOOSE_CITY);

        } else if (id == R.id.iv_notice_close) {//关闭公告栏
            mLivingpaymentMainActivityBinding.noticeLayout.setVisibility(View.GONE);
            // The notice id is saved only when the view model already holds a notice bean. The
            // notice layout is hidden and scrolling is stopped either way.
            if (mPaymentMainViewModelImpl.mLivingPaymentNoticeBean != null) {
                PreferencesUtil.getInstance().saveParam(SharedPreParam.LIVING_PAYMENT_LAST_NOTICE_ID,
                        mPaymentMainViewModelImpl.mLivingPaymentNoticeBean.getData().getId());//点击关闭公告后 记录这条公告id
            }
            mLivingpaymentMainActivityBinding.marqueeView.stopScroll();//停止公告滚动
        } else if (id == R.id.tv_payment_manage) {
            Bundle bundle = new Bundle();
            // The view model's data string travels under "country_and_south_status", the key that
            // PaymentManageActivity's injector reads into the field of the same name.
            bundle.putString("country_and_south_status", mPaymentMainViewModelImpl.data);
            UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/living/payment/manage", bundle);

        } else if (id == R.id.notice_layout) {//缴费公告栏
        } else if (id == R.id.tv_question_feedback) {
            Bundle bundle = new Bundle();
            bundle.putInt("module_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);

        } else if (id == R.id.tv_next_step1) {
            // Step 1, through its button or by tapping the overlay, only moves on to step 2 and
            // saves nothing. So the guide reappears if the user leaves before finishing.
            mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setVisibility(View.GONE);
            mLivingpaymentMainActivityBinding.guideLayout.guideStep2Layout.setVisibility(View.VISIBLE);

        } else if (id == R.id.tv_jump_guide) {
            // Skipping hides both steps and stores 1, so initData keeps the guide hidden from then
            // on.
            mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setVisibility(View.GONE);
            mLivingpaymentMainActivityBinding.guideLayout.guideStep2Layout.setVisibility(View.GONE);
            PreferencesUtil.getInstance().saveParam(SharedPreParam.LIVING_PAYMENT_FIRST_GUIDE, 1);

        } else if (id == R.id.tv_next_step2) {
            // Finishing step 2 has the same effect as skipping: both steps are hidden and the flag
            // is set to 1.
            mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setVisibility(View.GONE);
            mLivingpaymentMainActivityBinding.guideLayout.guideStep2Layout.setVisibility(View.GONE);
            PreferencesUtil.getInstance().saveParam(SharedPreParam.LIVING_PAYMENT_FIRST_GUIDE, 1);

        } else if (id == R.id.guide_step1_layout) {
            mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setVisibility(View.GONE);
            mLivingpaymentMainActivityBinding.guideLayout.guideStep2Layout.setVisibility(View.VISIBLE);

        } else if (id == R.id.guide_step2_layout) {
            // Tapping the step 2 overlay finishes the guide in the same way as its button.
            mLivingpaymentMainActivityBinding.guideLayout.guideStep1Layout.setVisibility(View.GONE);
            mLivingpaymentMainActivityBinding.guideLayout.guideStep2Layout.setVisibility(View.GONE);
            PreferencesUtil.getInstance().saveParam(SharedPreParam.LIVING_PAYMENT_FIRST_GUIDE, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the check runs on every resume, the static tariff fields are re-evaluated when
        // the user returns from a page that may have changed their bindings, as well as on first
        // start after onCreate.
        getPlatformList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists whatever the label shows, trimmed, so that initData restores it the next time.
        SPUtils.getInstance().put("location_city", mLivingpaymentMainActivityBinding.tvCity.getText().toString().trim());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Intent's presence is checked, not resultCode. If the "city_name" extra is
        // missing, getStringExtra returns null, the label goes blank and an empty string is
        // stored.
        if (data != null) {
            if (requestCode == REQUEST_CODE_CHOOSE_CITY) {
                String cityName = data.getStringExtra("city_name");
                mLivingpaymentMainActivityBinding.tvCity.setText(cityName);//缴费中心顶部选到的城市
                SPUtils.getInstance().put("location_city", mLivingpaymentMainActivityBinding.tvCity.getText().toString().trim());

            }
        }
    }

    @Override
    public void showError(String msg) {

    }
}
