/*
 * Drives the living-payment home screen. Each public method sends one request through HttpUtils
 * and, in its success callback, fills or hides one part of the bound layout: the banner, the
 * notice marquee, the navigation grid or the unit list. getHomeUnitTips stores the raw response in
 * data and byn_city_tips, then calls getHomeNavList and getHomeUnitList, whose adapters receive
 * both fields. Tapping the marquee opens a popup that renders the notice HTML in a WebView, with
 * buttons that open the notice detail page or send a notice-detail request. Every error callback
 * is empty, so a failed request leaves the views as they were.
 */
package com.garbezo.xiaoba.life.payment.vm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.api.GetNoticeDetailPopup;
import com.garbezo.xiaoba.life.component.api.GetNoticePopup;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.activity.PaymentMainActivity;
import com.garbezo.xiaoba.life.payment.adapter.HomeNavAdapter;
import com.garbezo.xiaoba.life.payment.adapter.MyPaymentProjectAdapter;
import com.garbezo.xiaoba.life.payment.api.HomeNavListApi;
import com.garbezo.xiaoba.life.payment.api.HomeUnitListApi;
import com.garbezo.xiaoba.life.payment.api.HomeUnitTipsApi;
import com.garbezo.xiaoba.life.payment.beans.HomeNavListBean;
import com.garbezo.xiaoba.life.payment.beans.HomeUnitListBean;
import com.garbezo.xiaoba.life.payment.beans.LivingPaymentNoticeBean;
import com.garbezo.xiaoba.life.payment.beans.UnitDetailBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingpaymentMainActivityBinding;
import com.garbezo.xiaoba.life.toolkit.ColorUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentMainViewModelImpl extends BaseVM<PaymentMainActivity> implements PaymentMainViewModel {
    /**
     * Raw "data" string of the tips response, handed to both adapters as the
     * country_and_south_status value; null until getHomeUnitTips succeeds.
     */
    public String data;
    /**
     * Read from the tips response and passed to both adapters; null if the nav or unit list loads
     * before any tips response.
     */
    public String byn_city_tips;
    /**
     * Used as the host for every request, as the source of resources and the window manager, and
     * as the context for routing.
     */
    private BaseActivity mActivity;
    private LivingpaymentMainActivityBinding mLivingpaymentMainActivityBinding;
    /**
     * Overwritten on each notice response; the marquee click listener reads this field at click
     * time rather than a captured copy.
     */
    public LivingPaymentNoticeBean mLivingPaymentNoticeBean;
    /**
     * Replaced by a fresh adapter each time a non-empty unit list arrives.
     */
    private MyPaymentProjectAdapter myPaymentProjectAdapter;

    public PaymentMainViewModelImpl(BaseActivity mActivity, LivingpaymentMainActivityBinding mLivingpaymentMainActivityBinding) {
        this.mActivity = mActivity;
        this.mLivingpaymentMainActivityBinding = mLivingpaymentMainActivityBinding;
    }


    @Override
    public void getBannerData() {
        Map<String, String> map = new HashMap<>();
        // Asks for a single ad slot by label; the response data is an object keyed by that label,
        // so the same key is read back below.
        map.put("labels[0]", "utilities_index_banner");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(mActivity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                String bannerJson = JsonUtils.getJsonObject(commonBean.getData(), "utilities_index_banner");
                // Stays null when the slot is missing or empty, which falls through to hiding the
                // banner.
                List<AdSpaceBean.AdSpaceInfo> adInfos = null;
                if (!TextUtils.isEmpty(bannerJson)) {
                    adInfos = JsonUtils.fromJsons(bannerJson, AdSpaceBean.AdSpaceInfo.class);
                }
                if (adInfos != null && adInfos.size() > 0) {
                    List<String> imageUrls = new ArrayList<>();
                    for (int i = 0; i < adInfos.size(); i++) {
                        imageUrls.add(adInfos.get(i).getImg_url());
                    }
                    mLivingpaymentMainActivityBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12));
                    mLivingpaymentMainActivityBinding.commonBanner.setCornerSize(8);
                    // adInfos is reassigned above and so is not effectively final; the lambda
                    // needs this final copy.
                    List<AdSpaceBean.AdSpaceInfo> bannerInfos = adInfos;
                    mLivingpaymentMainActivityBinding.commonBanner
                            .setOnBannerListener(bannerPosition -> {
                                // Drops a second tap that comes too soon, so one banner does not
                                // open its target twice.
                                if (MyCommonUtils.isFastDoubleClick())
                                    return;
                                UIRouterUtils.routerJump(mActivity, bannerInfos.get(bannerPosition).getHref(), "", false, true);
                            })
                            .setImages(imageUrls)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(adInfos.size() > 1)
                            .start();
                } else {
                    // Once hidden here, nothing in this class shows the banner again.
                    mLivingpaymentMainActivityBinding.commonBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * 获取缴费公告
     */
    @Override
    public void getHomeNotice() {
        Map<String, String> map = new HashMap<>();
        // client "1" and number "shuifei" select which notice is fetched.
        map.put("client", "1");
        map.put("number", "shuifei");
        GetNoticePopup getNoticePopup = new GetNoticePopup(map);
        getNoticePopup.setUseProgressWrapStyle(true);
        getNoticePopup.setShowProgress(true);
        HttpUtils.doHttp(mActivity, getNoticePopup, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Parsed from the whole response JSON, not its data part, because the bean wraps
                // the data object itself.
                mLivingPaymentNoticeBean = JsonUtils.fromJson(commonBean.getJson(), LivingPaymentNoticeBean.class);
                if (mLivingPaymentNoticeBean != null) {
                    // An empty title hides the notice strip even when the response parsed.
                    if (!TextUtils.isEmpty(mLivingPaymentNoticeBean.getData().getTitle())) {
                        // Compares the stored last-notice id, defaulting to -1 when none is saved,
                        // with this notice's id. For example, stored 12 and notice 12 hides the
                        // strip, while a new notice 13 shows it. The stored value is cast to int,
                        // so it must have been saved as an Integer.
                        if ((int) PreferencesUtil.getInstance().getParam(SharedPreParam.LIVING_PAYMENT_LAST_NOTICE_ID, -1) ==
                                mLivingPaymentNoticeBean.getData().getId().intValue()) {
                            mLivingpaymentMainActivityBinding.noticeLayout.setVisibility(View.GONE);
                        } else {
                            mLivingpaymentMainActivityBinding.noticeLayout.setVisibility(View.VISIBLE);
                            mLivingpaymentMainActivityBinding.marqueeView.setText(mLivingPaymentNoticeBean.getData().getTitle());
                            mLivingpaymentMainActivityBinding.marqueeView.setColors(mActivity.getResources().getColor(R.color.white));
                            mLivingpaymentMainActivityBinding.marqueeView.setSpeed(3.5);
                            // init needs the window manager and runs after text, colour and speed
                            // are set, before scrolling starts.
                            mLivingpaymentMainActivityBinding.marqueeView.init(mActivity.getWindowManager());
                            mLivingpaymentMainActivityBinding.marqueeView.startScroll();
                            mLivingpaymentMainActivityBinding.marqueeView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the popup for the notice held in the field at tap
                                    // time.
                                    initCheckAgreement(mActivity, mLivingPaymentNoticeBean);
                                }
                            });
                        }
                    } else {
                        mLivingpaymentMainActivityBinding.noticeLayout.setVisibility(View.GONE);
                    }
                } else {
                    mLivingpaymentMainActivityBinding.noticeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    /**
     * 生活缴费首页功能导航栏
     */
    @Override
    public void getHomeNavList() {
        HomeNavListApi api = new HomeNavListApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null parse result leaves the grid without an adapter.
                List<HomeNavListBean> list = JsonUtils.fromJsons(commonBean.getData(), HomeNavListBean.class);
                if (list != null) {
                    // Adds a locally built entry with type 40 and status -1 after the server's
                    // items, so it is always the last cell.
                    HomeNavListBean homeNavListBean = new HomeNavListBean();
                    homeNavListBean.setType(40);
                    homeNavListBean.setStatus(-1);
                    list.add(homeNavListBean);
                    HomeNavAdapter navAdapter = new HomeNavAdapter(mActivity, list);
                    // Both values may still be null if this runs before the tips response sets
                    // them.
                    navAdapter.setByn_city_tips(byn_city_tips);
                    navAdapter.setCountry_and_south_status(data);
                    mLivingpaymentMainActivityBinding.navRecyclerView.setAdapter(navAdapter);
                }

            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    /**
     * 生活缴费首页列表展示
     */
    @Override
    public void getHomeUnitList() {
        HomeUnitListApi api = new HomeUnitListApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                HomeUnitListBean unitListBean = JsonUtils.fromJson(commonBean.getData(), HomeUnitListBean.class);
                if (unitListBean != null) {
                    List<UnitDetailBean> list = unitListBean.getList();
                    // A non-empty list shows the list and the manage link and hides the
                    // empty-state image and text; an empty or null list does the reverse. A null
                    // bean changes nothing.
                    if (list != null && list.size() > 0) {
                        mLivingpaymentMainActivityBinding.paymentRecyclerView.setVisibility(View.VISIBLE);
                        mLivingpaymentMainActivityBinding.tvPaymentManage.setVisibility(View.VISIBLE);
                        mLivingpaymentMainActivityBinding.imgNoAccountName.setVisibility(View.GONE);
                        mLivingpaymentMainActivityBinding.tvNoData.setVisibility(View.GONE);
                        // The config from the same response goes into the new adapter before it is
                        // attached.
                        myPaymentProjectAdapter = new MyPaymentProjectAdapter(mActivity, list);
                        myPaymentProjectAdapter.setConfig(unitListBean.getConfig());
                        myPaymentProjectAdapter.setByn_city_tips(byn_city_tips);
                        myPaymentProjectAdapter.setCountry_and_south_status(data);
                        mLivingpaymentMainActivityBinding.paymentRecyclerView.setAdapter(myPaymentProjectAdapter);
                    } else {
                        mLivingpaymentMainActivityBinding.paymentRecyclerView.setVisibility(View.GONE);
                        mLivingpaymentMainActivityBinding.tvPaymentManage.setVisibility(View.GONE);
                        mLivingpaymentMainActivityBinding.imgNoAccountName.setVisibility(View.VISIBLE);
                        mLivingpaymentMainActivityBinding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    public void getHomeUnitTips() {
        HomeUnitTipsApi unitListApi = new HomeUnitTipsApi();
        unitListApi.setUseProgressWrapStyle(true);
        unitListApi.setShowProgress(true);
        HttpUtils.doHttp(mActivity, unitListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The is_tips flag decides below whether the tips dialog appears.
                String jsonObject = JsonUtils.getJsonObject(
                        commonBean.getData(), "is_tips");
                byn_city_tips = JsonUtils.getJsonObject(
                        commonBean.getData(), "byn_city_tips");
                // Persisted to the default SPUtils store under the same key, so other screens can
                // read it without this view model.
                SPUtils.getInstance().put("byn_city_tips", byn_city_tips);
                // The whole data string is kept, not one field of it.
                data = commonBean.getData();
                // Both fields are set before the two list requests start, so their adapters get
                // the tips values.
                getHomeNavList();
                getHomeUnitList();
                // The value is trimmed first, so " 1 " also shows the dialog; any other value
                // shows nothing.
                if (jsonObject.trim().equals("1")) {
                    String text = JsonUtils.getJsonObject(commonBean.getData(), "text");
                    // Only the right button is shown, and both listener methods are empty.
                    CommonTipsDialog.show(mActivity)
                            .hideLeftButton().setRightButtonText("我知道了").setDialogContent(text)
                            .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).contentCenter();
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }


    /**
     * 生活缴费首页公告弹窗
     */
    private void initCheckAgreement(Context context, LivingPaymentNoticeBean noticeBean) {
        Window dialog = DialogFactory.getInstance().createDialog(R.layout.main_view_notice_popup_payment, context, false);
        // Clears the decor view padding so the popup layout reaches the window edges.
        dialog.getDecorView().setPadding(0, 0, 0, 0);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivBg = dialog.findViewById(R.id.iv_notice_popup_bg);
        WebView mWebView = dialog.findViewById(R.id.mWebView);
        TextView tvNoAgreement = dialog.findViewById(R.id.tv_no_agreement);
        TextView tvGoAgreement = dialog.findViewById(R.id.tv_go_agreement);
        RelativeLayout llPopupBg = dialog.findViewById(R.id.ll_common_dialog_bg_radius);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setVerticalScrollBarEnabled(true);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(false);
        // Any link tapped inside the notice opens the in-app browser route with the title "公告详情"
        // instead of loading inside the popup; returning true cancels the WebView's own load.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle extras = new Bundle();
                extras.putBoolean("show_title", true);
                extras.putString("title_text", "公告详情");
                extras.putBoolean("change_title", true);
                extras.putString("url", url);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", extras);
                return true;
            }
        });
        // Wraps the notice content in a minimal page that sets the body font size, caps images at
        // full width and removes paragraph margins; there is no base URL.
        mWebView.loadDataWithBaseURL(null, "<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin: 0}</style></head><body>"
                        + noticeBean.getData().getContent()
                        + "</body></html>"
                , "text/html", "utf-8", null);
        tvTitle.setText(noticeBean.getData().getTitle());
        if (noticeBean.getData().getTemplate() != null) {
            // Color.parseColor throws IllegalArgumentException on a bad string, so the gradient is
            // applied only when both template colours pass colorCheck; otherwise the button keeps
            // its layout background.
            if (ColorUtils.colorCheck(noticeBean.getData().getTemplate().getButton_view_start()) && ColorUtils.colorCheck(noticeBean.getData().getTemplate().getButton_view_end()))
                ShapeHelper.getInstance().setRectGradientRoundBg(tvGoAgreement,
                        Color.parseColor(noticeBean.getData().getTemplate().getButton_view_start()),
                        Color.parseColor(noticeBean.getData().getTemplate().getButton_view_end()),
                        ConvertUtils.dp2px(21), GradientDrawable.Orientation.RIGHT_LEFT);
            // A popup image from the template loads into the background view; without one, or
            // without any template, the layout falls back to the rounded default background.
            if (!TextUtils.isEmpty(noticeBean.getData().getTemplate().getPopup_image())) {
                NetImageUtils.display(ivBg,
                        noticeBean.getData().getTemplate().getPopup_image(), R.mipmap.common_placeholder_avatar);
            } else {
                llPopupBg.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
            }
        } else {
            llPopupBg.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        }
        dialog.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the double-click check, so even a suppressed second tap
                // still closes the dialog.
                DialogFactory.getInstance().dismissDialog();
                if (MyCommonUtils.isFastDoubleClick(view))
                    return;
                Bundle bundle = new Bundle();
                // The detail page URL is the CMS notice base followed by the notice id, opened
                // without a title bar or token.
                bundle.putString("url", Html5Url.CMS_NOTICE_DETAIL + noticeBean.getData().getId());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("need_token", false);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });


        dialog.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user sends the detail request; the dialog closes either way.
                if (UserServiceUtils.isLogin()) {
                    getNoticeDetailPopup(context, noticeBean.getData().getId() + "");
                }
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Sends client "1" and the notice id; both callbacks ignore the result. context must be a
     * BaseActivity for the cast below.
     */
    public void getNoticeDetailPopup(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("client", "1");
        map.put("id", id);
        GetNoticeDetailPopup getMercerNoticePopup = new GetNoticeDetailPopup(map);
        getMercerNoticePopup.setUseProgressWrapStyle(true);
        getMercerNoticePopup.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) context, getMercerNoticePopup, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }
}
