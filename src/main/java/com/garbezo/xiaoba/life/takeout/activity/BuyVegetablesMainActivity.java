/*
 * Runs a shopping home screen built on data binding. onCreate makes the status bar transparent,
 * inflates the bound layout, builds the nav-list view model from that binding and attaches this
 * activity as its view. It then wires the listeners, sets up two horizontal lists and asks the
 * view model for the nav list, the home notice and the rule configuration. A single onClick drops
 * fast double taps and dispatches by view id to navigation, notice handling, an install check
 * before external jumps, or a share poster. The view model also holds the notice id and notice
 * bean that this screen reads, and scrolling fades in the title background and switches the status
 * bar text mode.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.beans.BuyVegetablesNoticeBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutBuyvegetablesActivityMainBinding;
import com.garbezo.xiaoba.life.takeout.vm.BuyVegetablesNavListViewModelImpl;
import com.garbezo.xiaoba.life.takeout.widget.TakeoutSharePosterView;
import com.garbezo.xiaoba.life.toolkit.ColorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.GradationScrollView;

import java.util.List;

public class BuyVegetablesMainActivity extends BaseActivity implements GradationScrollView.ScrollViewListener, IBaseView {

    private TakeoutBuyvegetablesActivityMainBinding mTakeoutBuyvegetablesActivityMainBinding;
    private BuyVegetablesNavListViewModelImpl mBuyVegetablesNavListViewModelImpl;

    /**
     * Scroll offset over which the title background fades from transparent to opaque; at y = 100
     * the alpha is 100 / 200 = 0.5, and from 200 on it stays at 1.
     */
    private final int mAlphaHeight = 200;
    /**
     * Scroll offset where the status bar switches from dark mode, below 40, to light mode, at 40
     * and above.
     */
    private final int mMixHeight = 40;

    @Override
    protected int getLayoutRes() {
        // Returns 0; the content view is set in onCreate through DataBindingUtil.setContentView
        // instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mTakeoutBuyvegetablesActivityMainBinding = DataBindingUtil.setContentView(this
                , R.layout.takeout_buyvegetables_activity_main);
        // The view model receives the binding, so the binding has to be created first.
        mBuyVegetablesNavListViewModelImpl = new BuyVegetablesNavListViewModelImpl(this,mTakeoutBuyvegetablesActivityMainBinding);
        mBuyVegetablesNavListViewModelImpl.attachView(this);
        initListener();
        initView();
        initData();
    }

    private void initListener(){
        // Every view registered below sends its clicks to this activity's onClick, which tells
        // them apart by view id.
        mTakeoutBuyvegetablesActivityMainBinding.scrollView.setScrollViewListener(this);
        mTakeoutBuyvegetablesActivityMainBinding.myOrder.setOnClickListener(this);
        mTakeoutBuyvegetablesActivityMainBinding.titleLayout.ivBack.setOnClickListener(this);
        mTakeoutBuyvegetablesActivityMainBinding.ivNoticeClose.setOnClickListener(this);
        mTakeoutBuyvegetablesActivityMainBinding.noticeLayout.setOnClickListener(this);
        mTakeoutBuyvegetablesActivityMainBinding.meituanOptimization.setOnClickListener(this);
        mTakeoutBuyvegetablesActivityMainBinding.spikeSale.setOnClickListener(this);
        mTakeoutBuyvegetablesActivityMainBinding.ivSharePoster.setOnClickListener(this);
    }

    private void initView(){
        // Both product lists scroll horizontally and get their linear layout managers here, before
        // initData asks for content.
        RecyclerViewHelper.getInstance().initLinerLayout(activity,RecyclerViewHelper.HORIZONTAL,mTakeoutBuyvegetablesActivityMainBinding.meituanOptimizationRc);
        RecyclerViewHelper.getInstance().initLinerLayout(activity,RecyclerViewHelper.HORIZONTAL,mTakeoutBuyvegetablesActivityMainBinding.spikeSaleRc);
    }

    private void initData(){
        mBuyVegetablesNavListViewModelImpl.getNavList();
        mBuyVegetablesNavListViewModelImpl.getHomeNotice();
        mBuyVegetablesNavListViewModelImpl.getRuleConfiguration();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The fast double tap filter runs after super.onClick, so the base class still sees every
        // click.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.my_order) {
            UIRouterUtils.openRouterUri(activity, "xblife://takeout/buy_vegetables/order/list");
        } else if (id == R.id.iv_notice_close) {
            //立即关闭，不再显示
            mTakeoutBuyvegetablesActivityMainBinding.noticeLayout.setVisibility(View.GONE);
            // Stores the notice id the view model currently holds under a shared preference key,
            // so the value outlives this screen.
            PreferencesUtil.getInstance().saveParam(SharedPreParam.MEITUAN_OPTIMIZATION_LAST_NOTICE_ID
                    , mBuyVegetablesNavListViewModelImpl.mNoticeId);
            // Stops the marquee together with hiding the notice bar.
            mTakeoutBuyvegetablesActivityMainBinding.marqueeView.stopScroll();
        } else if (id == R.id.notice_layout) {
            // If the view model holds no notice bean, a tap on the notice bar does nothing.
            if(mBuyVegetablesNavListViewModelImpl.mBuyVegetablesNoticeBean != null){
                initCheckAgreement(activity,mBuyVegetablesNavListViewModelImpl.mBuyVegetablesNoticeBean);
            }
        } else if (id == R.id.meituan_optimization) {
            // Type 0 is the optimization entry and type 1 the spike sale entry; both pass through
            // the same install check.
            clickAndJudge(0);
        } else if (id == R.id.spike_sale) {
            clickAndJudge(1);
        } else if (id == R.id.iv_share_poster) {
            TakeoutSharePosterView mTakeoutSharePosterView = new TakeoutSharePosterView(activity);
            UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
            // With no user info the tap returns without feedback; an empty share code shows a
            // toast asking the user to contact support.
            if(userInfoBean == null){
                return;
            }
            if (TextUtils.isEmpty(userInfoBean.getInfos().getShare_code())) {
                showToast("您的邀请码为空，请联系客服");
                return;
            }

            // Fills the {shareCode} placeholder of the register URL template with the user's share
            // code and appends the formatted phone number as the mobile parameter.
            String url = Html5Url.MEMBER_SHARE_REGISTER.replace("{shareCode}", userInfoBean.getInfos().getShare_code())
                    + "&mobile=" + StringUtils.formatPhoneNumber(userInfoBean.getUsername());

            mTakeoutSharePosterView.setType(1);
            mTakeoutSharePosterView.setData(url);

            // The title, text and link arguments are empty; what is shared is the poster bitmap
            // rendered from the type 1 view that holds the URL.
            ShareStatisticsUtils.showShareDialog(activity, "", "", "", ""
                    , true, null, mTakeoutSharePosterView.getBitmap());
        }
    }

    /**
     * 初始化基础通知内容
     */
    private void initCheckAgreement(Context context,BuyVegetablesNoticeBean buyVegetablesNoticeBean) {
        // Builds the notice popup through the shared DialogFactory; its dismissDialog, called from
        // the buttons below, closes this same popup.
        Window window = DialogFactory.getInstance().createDialog(R.layout.takeout_main_view_notice_popup
                , context, false);
        // Clears the decor view padding so the window's default inset does not shrink the popup
        // layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvGoAgreement = window.findViewById(R.id.tv_go_agreement);
        TextView tvNoAgreement = window.findViewById(R.id.tv_no_agreement);
        ImageView ivNoticePopupBg = window.findViewById(R.id.iv_notice_popup_bg);
        RelativeLayout llCommonDialogBgRadius = window.findViewById(R.id.ll_common_dialog_bg_radius);
        WebView webView = window.findViewById(R.id.mWebView);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(true); //滚动条
        WebSettings mWebSetting = webView.getSettings();
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setUseWideViewPort(true);//和setLoadWithOverviewMode用，调整到适合webView大小
        mWebSetting.setLoadWithOverviewMode(true);// 缩放到 WebView 的宽度
        mWebSetting.setSupportZoom(false);    //支持缩放，默认为true。是下面那个的前提。
        mWebSetting.setBuiltInZoomControls(false); //设置内置的缩放控件。
        mWebSetting.setAllowFileAccess(true); //设置可以访问文件
        mWebSetting.setSaveFormData(false);   //是否保存表格数据
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "公告详情");
                bundle.putBoolean("change_title", true);
                bundle.putString("url", url);
                // The cast relies on the caller passing an Activity, which onClick does.
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                return true;
            }
        });
        // Wraps the notice content in a page with a 52px (13 * 4) body font, images capped at the
        // page width and paragraph margins removed; the page is then drawn through the wide
        // viewport and overview scaling set above.
        String html = "<html><head>" +
                "<style>body {font-size: " + (int) (13 * 4) + "px;}img {max-width: 100%}p {margin: 0}</style>" +
                "</head>" +
                "<body>" +
                buyVegetablesNoticeBean.getData().getContent() +
                "</body></html>";
        // A null base URL loads the HTML as plain utf-8 data with no page origin.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        tvTitle.setText(buyVegetablesNoticeBean.getData().getTitle());

        // Without a template the popup falls back to the radius-25 default background.
        if (buyVegetablesNoticeBean.getData().getTemplate() != null) {
            //判断是否是合法的色值
            if(ColorUtils.colorCheck(buyVegetablesNoticeBean.getData().getTemplate().getButton_view_start()) &&
                    ColorUtils.colorCheck(buyVegetablesNoticeBean.getData().getTemplate().getButton_view_end())){
                // Color.parseColor throws IllegalArgumentException on text it cannot parse. If
                // either color fails the check, the button keeps its layout background; otherwise
                // it gets a right-to-left gradient with 21dp corners.
                ShapeHelper.getInstance().setRectGradientRoundBg(tvGoAgreement
                        , Color.parseColor(buyVegetablesNoticeBean.getData().getTemplate().getButton_view_start())
                        , Color.parseColor(buyVegetablesNoticeBean.getData().getTemplate().getButton_view_end())
                        , ConvertUtils.dp2px(21)
                        , GradientDrawable.Orientation.RIGHT_LEFT);
            }
            // When an image URL is present, it is loaded into the popup background image and the
            // container background is left as it is.
            if (!TextUtils.isEmpty(buyVegetablesNoticeBean.getData().getTemplate().getPopup_image())) {
                NetImageUtils.display(ivNoticePopupBg, buyVegetablesNoticeBean.getData().getTemplate().getPopup_image()
                        , R.mipmap.common_placeholder_avatar);
            } else {
                llCommonDialogBgRadius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
            }

        } else {
            llCommonDialogBgRadius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        }
        window.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the double tap check closes the popup even when the second tap
                // is filtered out.
                DialogFactory.getInstance().dismissDialog();
                if(MyCommonUtils.isFastDoubleClick(view)){
                    return;
                }
                //已阅读
                Bundle bundle = new Bundle();
                // The detail URL is the notice detail base with the notice id appended; the
                // browser page is opened with no title bar and no token.
                bundle.putString("url", Html5Url.CMS_NOTICE_DETAIL+buyVegetablesNoticeBean.getData().getId());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("need_token", false);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });

        window.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserServiceUtils.isLogin();
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    private void clickAndJudge(int type){
        // The view model jumps only when the package check below finds a match; otherwise a toast
        // asks the user to install the client.
        if (BuyVegetablesMainActivity.isWeixinAvilible(this)) {
            mBuyVegetablesNavListViewModelImpl.getUrlAndJump(type);
        } else {
            ToastUtils.showToast("请先安装微信客户端");
        }
    }

    /**
     * 检查是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {// 判断微信是否安装
        // Scans each installed package (flags 0) for an exact match on one package name and
        // returns true at the first hit; a null list or no match gives false.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if(pinfo != null){
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // For example, y = 20 gives alpha 0.1 with dark mode, y = 100 gives 0.5 with light mode,
        // and y = 250 gives 1 with light mode; both branches also clear the order text in the
        // title.
        if (y < mMixHeight) {
            mTakeoutBuyvegetablesActivityMainBinding.titleLayout.titleBgLayout.setAlpha(y / (float) mAlphaHeight);
            mTakeoutBuyvegetablesActivityMainBinding.titleLayout.tvMyOrder.setText("");
            StatusBarUtil.setDarkMode(activity);
        } else {
            if(y < mAlphaHeight){
                mTakeoutBuyvegetablesActivityMainBinding.titleLayout.titleBgLayout.setAlpha(y / (float) mAlphaHeight);
            }else{
                mTakeoutBuyvegetablesActivityMainBinding.titleLayout.titleBgLayout.setAlpha(1);
            }
            mTakeoutBuyvegetablesActivityMainBinding.titleLayout.tvMyOrder.setText("");
            StatusBarUtil.setLightMode(activity);
        }
    }

    @Override
    public void showError(String string) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop detached the view, so coming back to this screen attaches it again before the
        // view model reports any more results.
        mBuyVegetablesNavListViewModelImpl.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with attachView, which runs in onCreate and onRestart.
        mBuyVegetablesNavListViewModelImpl.detachView();
    }

}
