/*
 * Runs the takeout home screen: onCreate binds the layout through data binding, hands the binding
 * to NavListViewModelImpl and asks it for the navigation list and the home notice. Every click on
 * the title bar, promo images, notice bar, rule tip and share button lands in onClick, which sends
 * most image taps to getUrlAndJump with a fixed id and opens other screens through router URIs.
 * Scrolling fades the title bar in and swaps its icons and status bar mode. The notice bar opens a
 * dialog that renders the notice HTML in a WebView, and one image first checks location providers
 * and may show a permission tips dialog.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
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

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.beans.HomeNoticeBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityMainBinding;
import com.garbezo.xiaoba.life.takeout.vm.NavListViewModelImpl;
import com.garbezo.xiaoba.life.takeout.widget.TakeoutSharePosterView;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.ColorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖首页
 */
public class MainTakeOutMainActivity extends BaseActivity implements GradationScrollView.ScrollViewListener, IBaseView {
    /**
     * Set once in onCreate; the listeners and the scroll callback reach every view through it, so
     * none of them can run before onCreate assigns it.
     */
    private TakeoutActivityMainBinding mTakeoutActivityMainBinding;
    /**
     * Scroll offset at which the title background is fully opaque, and also the divisor of the
     * fade, so alpha is y / 200.
     */
    private final int mAlphaHeight = 200;
    /**
     * Below this offset the title keeps white icons, no order text and dark status bar mode; since
     * it is below mAlphaHeight, the alpha in this range only reaches 40 / 200 = 0.2.
     */
    private final int mMixHeight = 40;
    private boolean isLocateFaile;
    /**
     * Built in onCreate from this activity and the binding; onClick reads its mNoticeId and
     * mHomeNoticeBean fields.
     */
    private NavListViewModelImpl mNavListViewModelImpl;

    @Override
    protected int getLayoutRes() {
        // Returns 0 because onCreate sets the content view itself through DataBindingUtil.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status bar mode matches the unscrolled state that onScrollChanged keeps for y below
        // mMixHeight.
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mTakeoutActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.takeout_activity_main);
        mNavListViewModelImpl = new NavListViewModelImpl(this, mTakeoutActivityMainBinding);
        // Attached here as well as in onStart, so the view model already has this view when
        // initData starts its requests.
        mNavListViewModelImpl.attachView(this);
        initListener();
        initData();
    }

    private void initListener() {
        // Scroll events drive the title fade in onScrollChanged, and all these clicks go to
        // onClick, which tells the views apart by id.
        mTakeoutActivityMainBinding.scrollView.setScrollViewListener(this);
        mTakeoutActivityMainBinding.titleLayout.ivBack.setOnClickListener(this);
        mTakeoutActivityMainBinding.titleLayout.tvMyOrder.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivMeituanTakeout.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivElemaTakeout.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivDianpingCoupon.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivTuangouCoupon.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivMovieCoupon.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivKfcCoupon.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivNoticeClose.setOnClickListener(this);
        mTakeoutActivityMainBinding.noticeLayout.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivRuleTip.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivSharePoster.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivElmHb1.setOnClickListener(this);
        mTakeoutActivityMainBinding.ivElmHb2.setOnClickListener(this);
    }

    private void initData() {
        // Two independent requests, started once per creation of the activity.
        mNavListViewModelImpl.getNavList();
        mNavListViewModelImpl.getHomeNotice();
    }

    @Override
    public void showError(String errMsg) {

    }
    /**
     * Only fine location is checked before the location prompt.
     */
    private String[] COMMON_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Shows the permission tips dialog when fine location is not granted and runs OpenGps only
     * after the user confirms; when it is already granted, OpenGps runs at once.
     */
    private void showPermissaionTipsDialog(final String showText, final boolean isLocationDisable, String permission_description) {
        if (!AndPermission.hasPermissions(activity, COMMON_PERMISSIONS)) {
            List<PermissionBusinessBean> permissionBusinessBeanList = new ArrayList<>();
            // An empty description, as the iv_elm_hb1 branch passes, falls back to the built-in
            // location text; the list always holds one entry with code 10002.
            if (TextUtils.isEmpty(permission_description)) {
                permissionBusinessBeanList.add(new PermissionBusinessBean(10002, "“悦享优选”需要您允许开启定位权限，向您展示附近门店信息及获取位置导航"));
            } else {
                permissionBusinessBeanList.add(new PermissionBusinessBean(10002, permission_description));
            }
            new CommonPermissionTipsDialog(activity, permissionBusinessBeanList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // onCancel is empty, so declining the dialog leaves the GPS prompt unopened.
                    OpenGps(isLocationDisable,showText);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            OpenGps(isLocationDisable,showText);
        }
    }

    /**
     * Does nothing unless isLocationDisable is true; otherwise hands showText to the shared GPS
     * prompt.
     */
    private void OpenGps(boolean isLocationDisable, String showText) {
        if (isLocationDisable) {
            TakeTaxiServiceUtils.openCommonGpsOperation(activity,showText);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A repeated tap on the same view is dropped before any branch runs, after the base class
        // has seen the click.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_my_order) {
            UIRouterUtils.openRouterUri(activity, "xblife://takeout/take_out/order/list");
        } else if (id == R.id.iv_meituan_takeout) {
            // Each promo image passes its own fixed id to getUrlAndJump, which the view model uses
            // to get a URL and jump.
            mNavListViewModelImpl.getUrlAndJump(502);
        } else if (id == R.id.iv_elm_hb1) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers; the jump goes ahead if GPS or
            // passive is among them, so a list holding only the network provider falls through to
            // the prompt.
            List<String> providerList = locationManager.getProviders(true);
            boolean isGps = providerList.contains(LocationManager.GPS_PROVIDER);
            boolean isPassive = providerList.contains(LocationManager.PASSIVE_PROVIDER);
            if (isGps || isPassive) {
                mNavListViewModelImpl.getUrlAndJump(2006);
            } else {
                // Passing true makes OpenGps open the GPS prompt, and the empty description
                // selects the default permission text.
                showPermissaionTipsDialog("我们需要获取您的地理位置权限，向您展示附近线下门店信息及获取位置导航",true,"");
            }
        } else if (id == R.id.iv_elm_hb2) {
            mNavListViewModelImpl.getUrlAndJump(2004);
        } else if (id == R.id.iv_elema_takeout) {
            mNavListViewModelImpl.getUrlAndJump(101);
        } else if (id == R.id.iv_dianping_coupon) {
            mNavListViewModelImpl.getUrlAndJump(505);
        } else if (id == R.id.iv_tuangou_coupon) {
            mNavListViewModelImpl.getUrlAndJump(504);
        } else if (id == R.id.iv_movie_coupon) {
            mNavListViewModelImpl.getUrlAndJump(1201);
        } else if (id == R.id.iv_kfc_coupon) {
            mNavListViewModelImpl.getUrlAndJump(801);
        } else if (id == R.id.iv_notice_close) {
            mTakeoutActivityMainBinding.noticeLayout.setVisibility(View.GONE);
            // Stores the id of the notice being closed, then stops the marquee since its bar is
            // now hidden.
            PreferencesUtil.getInstance().saveParam(SharedPreParam.TAKEOUT_LAST_NOTICE_ID, mNavListViewModelImpl.mNoticeId);
            mTakeoutActivityMainBinding.marqueeView.stopScroll();
        } else if (id == R.id.notice_layout) {
            // A tap before the notice bean is set does nothing.
            if (mNavListViewModelImpl.mHomeNoticeBean != null) {
                initCheckAgreement(activity, mNavListViewModelImpl.mHomeNoticeBean);
            }
        } else if (id == R.id.iv_rule_tip) {
            Bundle bundles = new Bundle();
            // The rule page opens in the in-app browser without its title bar, and only for a
            // logged-in user.
            bundles.putBoolean("show_title", false);
            bundles.putString("url", Html5Url.TAKE_OUT_RULE_PAGE);
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://browser/index", bundles);
        } else if (id == R.id.iv_share_poster) {
            TakeoutSharePosterView takeoutSharePosterView = new TakeoutSharePosterView(activity);
            UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
            // Without user info the tap is ignored with no message.
            if (userInfoBean == null) {
                return;
            }
            // An empty share code stops here with a toast, since the share URL needs it.
            if (TextUtils.isEmpty(userInfoBean.getInfos().getShare_code())) {
                showToast("您的邀请码为空，请联系客服");
                return;
            }
            takeoutSharePosterView.setType(0);
            String shareUrl = "";
            shareUrl = Html5Url.MEMBER_SHARE_REGISTER;
            // The {shareCode} token is replaced and the formatted username appended, e.g. a
            // template ending in ?code={shareCode} with code AB12 becomes ?code=AB12&mobile=
            // followed by the formatted number.
            String real_url = shareUrl.replace("{shareCode}", userInfoBean.getInfos().getShare_code());
            real_url += "&mobile=" + StringUtils.formatPhoneNumber(userInfoBean.getUsername());
            takeoutSharePosterView.setData(real_url);
            // Only the poster bitmap is shared; the text arguments are empty.
            ShareStatisticsUtils.showShareDialog(activity, "", "", "", "", true, null, takeoutSharePosterView.getBitmap());
        }

    }

    /**
     * Opens the release build of a mini program through the WeChat open SDK, passing id=2004 in
     * the page path.
     */
    private void gotoElm_hb2(){
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始id，跳小程序中间页传递额外的参数
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
        req.path = "pages/midpage/midpage?id=2004";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }
    private void initCheckAgreement(Context context, HomeNoticeBean homeNoticeBean) {
        // The dialog comes from the DialogFactory singleton, which the buttons below dismiss
        // through the same instance.
        final Window window = DialogFactory.getInstance().createDialog(R.layout.takeout_main_view_notice_popup, context, false);
        // Clears the decor padding so the popup layout fills the dialog window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        ImageView iv_notice_popup_bg = window.findViewById(R.id.iv_notice_popup_bg);
        WebView mWebView = window.findViewById(R.id.mWebView);
        TextView tv_no_agreement = window.findViewById(R.id.tv_no_agreement);
        TextView tv_go_agreement = window.findViewById(R.id.tv_go_agreement);
        RelativeLayout ll_common_dialog_bg_radius = window.findViewById(R.id.ll_common_dialog_bg_radius);

        // UTF-8 matches the encoding given to loadDataWithBaseURL below.
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setVerticalScrollBarEnabled(true);
        /**
         * 设置webview基础属性
         */
        WebSettings webSettings = mWebView.getSettings();
        // 支持使用javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置webview加载的页面为适屏格式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 关闭缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置是否保存表单数据
        webSettings.setSaveFormData(false);
        //拦截外链跳转
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "公告详情");
                bundle.putBoolean("change_title", true);
                bundle.putString("url", url);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                return true;
            }
        });
        // The notice content is inserted as HTML between fixed styles that set a large font, fit
        // images to the width and remove paragraph margins.
        String htmlData = "<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin: 0}</style>" +
                "</head><body>" + (homeNoticeBean.getData().getContent())
                + "</body></html>";
        // A null base URL loads the string as data with no page origin.
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);

        tvTitle.setText(homeNoticeBean.getData().getTitle());

        if (homeNoticeBean.getData().getTemplate() != null) {
            // Both colors must pass colorCheck first, because Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse; with either invalid, the
            // button keeps its layout style.
            if (ColorUtils.colorCheck(homeNoticeBean.getData().getTemplate().getButton_view_start()) && ColorUtils.colorCheck(homeNoticeBean.getData().getTemplate().getButton_view_end())) {
                ShapeHelper.getInstance().setRectGradientRoundBg(tv_go_agreement, Color.parseColor(homeNoticeBean.getData().getTemplate().getButton_view_start()), Color.parseColor(homeNoticeBean.getData().getTemplate().getButton_view_end()), ConvertUtils.dp2px(21), GradientDrawable.Orientation.RIGHT_LEFT);
            }
            // With no popup image, the container gets the rounded default background instead; a
            // missing template takes the same fallback.
            if (!TextUtils.isEmpty(homeNoticeBean.getData().getTemplate().getPopup_image())) {
                NetImageUtils.display(iv_notice_popup_bg, homeNoticeBean.getData().getTemplate().getPopup_image(), R.mipmap.common_placeholder_avatar);
            } else {
                ll_common_dialog_bg_radius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
            }
        } else {
            ll_common_dialog_bg_radius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        }
        window.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the fast-click check closes the dialog even on a repeated tap.
                DialogFactory.getInstance().dismissDialog();
                if (MyCommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail URL is CMS_NOTICE_DETAIL with the notice id appended, opened without
                // title bar or token.
                bundle.putString("url", Html5Url.CMS_NOTICE_DETAIL + homeNoticeBean.getData().getId());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("need_token", false);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });
        window.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserServiceUtils.isLogin();
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: y = 20 gives alpha 0.1 with white icons; y = 100 gives 0.5 with black icons and
        // 我的订单; y = 300 clamps to 1.
        if (y < mMixHeight) {
            mTakeoutActivityMainBinding.titleLayout.titleBgLayout.setAlpha(y / (float) mAlphaHeight);
            mTakeoutActivityMainBinding.titleLayout.ivBack.setImageResource(R.mipmap.takeout_arrow_left_white);
            mTakeoutActivityMainBinding.titleLayout.tvMyOrder.setText("");
            // The white order icon stands in for the text while the title background is nearly
            // clear.
            AppUiUtils.setRightDrawable(mTakeoutActivityMainBinding.titleLayout.tvMyOrder, R.mipmap.takeout_home_my_order_white);
            StatusBarUtil.setDarkMode(activity);
        } else {
            if (y < mAlphaHeight) {
                mTakeoutActivityMainBinding.titleLayout.titleBgLayout.setAlpha(y / (float) mAlphaHeight);
            } else {
                mTakeoutActivityMainBinding.titleLayout.titleBgLayout.setAlpha(1f);
            }
            mTakeoutActivityMainBinding.titleLayout.ivBack.setImageResource(R.mipmap.takeout_arrow_left_black);
            mTakeoutActivityMainBinding.titleLayout.tvMyOrder.setText("我的订单");
            AppUiUtils.setRightDrawable(mTakeoutActivityMainBinding.titleLayout.tvMyOrder, R.drawable.takeout_trans_pic);
            // Light status bar mode goes with the black icons once the title background shows.
            StatusBarUtil.setLightMode(activity);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with detachView in onStop, so each return to the foreground attaches this activity
        // as the view again.
        mNavListViewModelImpl.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called after the base onStop, so the view model holds no view while the activity is
        // stopped.
        mNavListViewModelImpl.detachView();
    }
}
