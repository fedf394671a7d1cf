/*
 * Drives the attraction-tickets home screen: it inflates a data-bound layout and hands the binding
 * and itself to a view model that issues the notice, city recommendation and scenic-spot requests.
 * It then reacts to clicks, to load-more paging and to the city picker's result. Lifecycle order
 * matters: onViewCreated subscribes to CommonEvent, sets up the lists and skeleton, wires
 * listeners, then reads location state and fires the requests. Static fields hold the current
 * city, the location outcome and the epidemic hint status. The picker result, the sort tabs and
 * load-more each rewrite page, sort or city before querying the view model again, and a notice
 * popup renders notice HTML in a WebView whose links go to the in-app browser route.
 */
package com.garbezo.xiaoba.life.attractionstickets.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.api.IndexSettingApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.AttractionsTicketsHomeNoticeBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.IndexSettingBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentMainBinding;
import com.garbezo.xiaoba.life.attractionstickets.view.HomeFragmentView;
import com.garbezo.xiaoba.life.attractionstickets.vm.AttractionsTicketsMainFragmentViewModelImpl;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.toolkit.ColorUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;
import com.yanzhenjie.permission.AndPermission;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AttractionsTicketsMainFragment extends BaseFragment implements IBaseView, EventListener<CommonEvent>, HomeFragmentView {

    /**
     * Static, so the value outlives this fragment instance and is shared by every instance;
     * initData empties it when the fine-location permission is missing, and the picker result and
     * setTvCityName overwrite it.
     */
    public static String city = "杭州";
    public static String city_code = "";
    /**
     * Stays -1 until getIndexSetting succeeds; both the epidemic query after a city pick and the
     * isShowPop flag on check-more require it to differ from -1.
     */
    public static int epidemic_hint_status = -1;
    /**
     * True means no usable location: initData sets it from the fine-location permission check, and
     * while it is true the located city name is treated as the empty string.
     */
    public static boolean isLocateFaile = true;
    /**
     * Exactly one of these three tab flags is true after any tab click; comprehensive starts
     * selected to match the initial sort "0", and a click on the already-selected tab returns
     * early so the list is not reloaded.
     */
    private boolean isRlComprehensiveClick = true;
    private boolean isRlPraiseFirstClick = false;
    private boolean isRlDistanceFirstClick = false;
    /**
     * Matched in onActivityResult to recognise the city picker's result.
     */
    public int REQUEST_CODE_CHOOSE_CITY = 10012;
    private AttractionsticketsFragmentMainBinding mAttractionsticketsFragmentMainBinding;
    private MyViewSkeletonScreen mMyViewSkeletonScreen;
    private AttractionsTicketsMainFragmentViewModelImpl mAttractionsTicketsMainFragmentViewModelImpl;
    /**
     * One-based page for the scenic-spot query; load-more increments it, while a sort change or
     * city pick resets it to 1.
     */
    private int page = 1;
    /**
     * Sort key sent with each scenic-spot query: "0" comprehensive, "1" praise first, "2" distance
     * first, as set by the tab clicks.
     */
    private String sort = "0";
    /**
     * Both coordinates stay empty unless location permission is granted and a cached city name
     * exists; they are passed unchanged to every scenic-spot query and to check-more.
     */
    private String longitude = "";
    private String latitude = "";
    private String mPreviousCityName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super result is discarded; the returned view is the binding's root, which is why
        // getLayoutRes supplies no layout id.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the fragment machinery attaches the
        // root itself.
        mAttractionsticketsFragmentMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.attractionstickets_fragment_main, null, false);
        // A new view model is built for each created view and receives this fragment as its
        // HomeFragmentView, the channel through which it can call hideSkeletonScreen.
        mAttractionsTicketsMainFragmentViewModelImpl = new AttractionsTicketsMainFragmentViewModelImpl(activity, mAttractionsticketsFragmentMainBinding, this);
        return mAttractionsticketsFragmentMainBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription lasts until onDestroy; the CommonEvent handler below ignores what it
        // receives.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // initView runs before initData so the skeleton and lists exist before any request started
        // by initData can report back.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference means hideSkeletonScreen does nothing after the view is gone, and
        // the next initView builds a fresh skeleton.
        mMyViewSkeletonScreen = null;
    }

    @Override
    protected int getLayoutRes() {
        // No layout id is given here because onCreateView builds the view through data binding.
        return 0;
    }

    private void initView() {
        //推荐城市
        RecyclerViewHelper.getInstance().initGridLayout(activity, mAttractionsticketsFragmentMainBinding.rcRecommend, 3);
        // Both recommendation grids use three columns with a 6 dp horizontal divider between
        // items.
        mAttractionsticketsFragmentMainBinding.rcRecommend.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(6)));
        RecyclerViewHelper.getInstance().initGridLayout(activity, mAttractionsticketsFragmentMainBinding.rcRecommendGreen, 3);
        mAttractionsticketsFragmentMainBinding.rcRecommendGreen.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(6)));
        //底部景点
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsFragmentMainBinding.rcAttractions);
        //关闭下拉刷新
        mAttractionsticketsFragmentMainBinding.smartRefreshLayout.setEnableRefresh(false);
        //打开上拉加载功能
        mAttractionsticketsFragmentMainBinding.smartRefreshLayout.setEnableLoadMore(true);
        // The skeleton is built for each created view; it stays up until
        // hideSkeletonScreen is called.
        if (mMyViewSkeletonScreen == null) {
            // The skeleton covers rlBottom, the area holding the scenic-spot list, with the
            // shimmer turned off.
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mAttractionsticketsFragmentMainBinding.rlBottom)
                    .load(R.layout.attractions_tickets_home_skeleton_layout)
                    .shimmer(false)
                    .angle(20)
                    .duration(1000)
                    .color(R.color.text_FFFFFFFF)
                    .show();
        } else {
            mMyViewSkeletonScreen.show();
        }
    }

    @Override
    public void hideSkeletonScreen() {
        // Checking isShowing makes repeated calls harmless, and the null check covers calls after
        // onDestroyView.
        if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
            mMyViewSkeletonScreen.hide();
        }
    }

    private void initListener() {
        mAttractionsticketsFragmentMainBinding.ivBack.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.llChooseCity.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.ivSearch.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.ivNoticeClose.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.marqueeView.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.tvChangeABatch.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.rlCheckMore.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.rlComprehensive.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.rlPraiseFirst.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.rlDistanceFirst.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.ivUpToTop.setOnClickListener(this);
        mAttractionsticketsFragmentMainBinding.tvSearchPoint.setOnClickListener(this);

        mAttractionsticketsFragmentMainBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after the first load of page 1 the first
                // load-more asks for page 2 with the current sort and coordinates.
                page++;
                mAttractionsTicketsMainFragmentViewModelImpl.searchForScenicSpotsInASpecificCity(page, sort, longitude, latitude);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Called on first load and again after each city pick; it issues the notice, both city
     * recommendations, the scenic-spot page for the current page, sort and coordinates, and the
     * index setting.
     */
    private void requstDatas() {
        mAttractionsTicketsMainFragmentViewModelImpl.getHomeNotice();
        mAttractionsTicketsMainFragmentViewModelImpl.getCityRecommend();
        mAttractionsTicketsMainFragmentViewModelImpl.getRandomCityRecommend();
        mAttractionsTicketsMainFragmentViewModelImpl.searchForScenicSpotsInASpecificCity(page, sort, longitude, latitude);
        getIndexSetting();
    }

    public void getIndexSetting() {
        // Only epidemic_hint_status is taken from the response; an error leaves it unchanged, so
        // it stays -1 if it never loaded.
        IndexSettingApi api = new IndexSettingApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        // The cast requires the hosting activity to be a BaseActivity; any other host fails with
        // ClassCastException.
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                IndexSettingBean indexSettingBean = JsonUtils.fromJson(bean.getJson(), IndexSettingBean.class);
                // The null check covers a failed JSON parse only; getData() is used without its
                // own check.
                if (null != indexSettingBean) {
                    epidemic_hint_status = indexSettingBean.getData().getEpidemic_hint_status();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        // Without the permission, the default city value is cleared so the label and queries do
        // not assume a city.
        if (!AndPermission.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            isLocateFaile = true;
            city = "";
        } else {
            isLocateFaile = false;
            // With permission, the city and coordinates come from values cached in SPUtils; if no
            // city name is cached, the coordinates stay empty and the label is left as it is.
            String city_name = SPUtils.getInstance().getString("location_city_name");
            if (!TextUtils.isEmpty(city_name)) {
                longitude = SPUtils.getInstance().getString("city_longitude", "");
                latitude = SPUtils.getInstance().getString("city_latitude", "");
                setTvCityName(city_name);
            }
        }
        // Runs on both branches, so the first load happens even without location.
        requstDatas();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must match: picker request code, result code 10010 and a non-null intent; any
        // other result is ignored.
        if (resultCode == 10010 && requestCode == REQUEST_CODE_CHOOSE_CITY && null != data) {
            String cityName = data.getExtras().getString("city_name");
            // city is assigned before setTvCityName, so a name without the suffix is still what
            // the label shows.
            city = cityName;
            setTvCityName(cityName);
            // Resetting to page 1 and raising isClearList on the view model makes requstDatas
            // start the list from its first page for the new city.
            page = 1;
            mAttractionsTicketsMainFragmentViewModelImpl.isClearList = true;
            String currentCityName;
            // The located name is trimmed the same way as the label, for example "杭州市" becomes
            // "杭州", so it compares with the picked name on equal terms.
            if (!isLocateFaile) {
                currentCityName = SPUtils.getInstance().getString("location_city_name");
                if (currentCityName.contains("市")) {
                    currentCityName = currentCityName.substring(0, currentCityName.length() - 1);
                }
            } else {
                currentCityName = "";
            }

            // Run the epidemic query only when all of these hold: a real city was picked rather
            // than "全部", location is known, the index setting has loaded (status is not -1), the
            // city changed since the picker opened, and the pick differs from the located city.
            // mPreviousCityName is assigned when the picker is opened, before this result arrives;
            // it is null when the screen was recreated meanwhile, which counts as a change.
            if (!"全部".equals(cityName) && !isLocateFaile && epidemic_hint_status != -1 && !cityName.equals(mPreviousCityName) && !city.equals(currentCityName)) {
                mAttractionsTicketsMainFragmentViewModelImpl.epidemicQuery(currentCityName, cityName);
            }
            // Runs whether or not the epidemic query fired.
            requstDatas();
        }
    }

    /**
     * When the name contains "市", its last character is dropped into city, so "杭州市" becomes "杭州";
     * otherwise city keeps its current value, and the label always shows city.
     */
    private void setTvCityName(String city_name) {
        if (city_name.contains("市")) {
            city = city_name.substring(0, city_name.length() - 1);
        }
        mAttractionsticketsFragmentMainBinding.tvCityName.setText(city);
    }

    /**
     * CommonEvent deliveries arrive here while subscribed and are not acted on.
     */
    @Override
    public void onEvent(CommonEvent event) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fast repeat tap on the same view is dropped before any branch runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.ll_choose_city) {
            // The city at the moment the picker opens is kept for the change check in
            // onActivityResult.
            mPreviousCityName = city;
            Bundle bundle = new Bundle();
            // Opened with REQUEST_CODE_CHOOSE_CITY so the chosen city comes back through
            // onActivityResult.
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/city/picker", bundle, REQUEST_CODE_CHOOSE_CITY);
        } else if (id == R.id.tv_search_point || id == R.id.iv_search) {
            Bundle bundle = new Bundle();
            // The search screen gets the trimmed label text, which can be empty when location
            // failed and no city was picked.
            bundle.putString("city", mAttractionsticketsFragmentMainBinding.tvCityName.getText().toString().trim());
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/search", bundle);
        } else if (id == R.id.iv_notice_close) {
            mAttractionsticketsFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
            if (null != mAttractionsTicketsMainFragmentViewModelImpl.mAttractionsTicketsHomeNoticeBean) {
                // Closing the notice stores its id under the last-notice-id preference key;
                // without a loaded notice, nothing is saved but the bar still hides.
                PreferencesUtil.getInstance().saveParam(SharedPreParam.ATTRACTIONS_TICKETS_HOME_LAST_NOTICE_ID, mAttractionsTicketsMainFragmentViewModelImpl.mAttractionsTicketsHomeNoticeBean.getData().getId());
            }
            mAttractionsticketsFragmentMainBinding.marqueeView.stopScroll();
        } else if (id == R.id.marqueeView) {
            if (null != mAttractionsTicketsMainFragmentViewModelImpl.mAttractionsTicketsHomeNoticeBean) {
                // The popup opens only once the view model holds a notice bean, since the dialog
                // reads its title, content, template and id.
                initCheckAgreement(activity, mAttractionsTicketsMainFragmentViewModelImpl.mAttractionsTicketsHomeNoticeBean);
            }
        } else if (id == R.id.tv_change_a_batch) {
            // Requests only another random recommendation; the paged list and page counter are
            // left alone.
            mAttractionsTicketsMainFragmentViewModelImpl.getRandomCityRecommend();
        } else if (id == R.id.rl_check_more) {
            // Same trimmed located-city rule as in onActivityResult, with the empty string when
            // location failed.
            String currentCityName;
            if (!isLocateFaile) {
                currentCityName = SPUtils.getInstance().getString("location_city_name");
                if (currentCityName.contains("市")) {
                    currentCityName = currentCityName.substring(0, currentCityName.length() - 1);
                }
            } else {
                currentCityName = "";
            }
            Bundle bundle = new Bundle();
            // The result screen opens for the view model's current random city together with the
            // located coordinates.
            bundle.putString("city", mAttractionsTicketsMainFragmentViewModelImpl.randomCityName);
            bundle.putString("longitude", longitude);
            bundle.putString("latitude", latitude);
            // isShowPop and the origin city are added only when the index setting loaded, location
            // is known and the random city differs; with located "杭州市" trimmed to "杭州" and
            // randomCityName "杭州", neither extra is sent.
            if (epidemic_hint_status != -1 && !isLocateFaile && !mAttractionsTicketsMainFragmentViewModelImpl.randomCityName.equals(currentCityName)) {
                bundle.putBoolean("isShowPop", true);
                bundle.putString("from", currentCityName);
            }
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/search/result", bundle);
        } else if (id == R.id.rl_comprehensive) {
            if (isRlComprehensiveClick) {
                return;
            }
            isRlComprehensiveClick = true;
            isRlPraiseFirstClick = false;
            isRlDistanceFirstClick = false;
            mAttractionsticketsFragmentMainBinding.tvComprehensive.setTextColor(Color.parseColor("#04D1A3"));
            mAttractionsticketsFragmentMainBinding.tvPraiseFirst.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsFragmentMainBinding.tvDistanceFirst.setTextColor(Color.parseColor("#333333"));
            page = 1;
            mAttractionsTicketsMainFragmentViewModelImpl.isClearList = true;
            sort = "0";
            // The literal sort is passed along with the field it was just stored in, so later
            // load-more pages keep this order.
            mAttractionsTicketsMainFragmentViewModelImpl.searchForScenicSpotsInASpecificCity(page, "0", longitude, latitude);
        } else if (id == R.id.rl_praise_first) {
            if (isRlPraiseFirstClick) {
                return;
            }
            isRlComprehensiveClick = false;
            isRlPraiseFirstClick = true;
            isRlDistanceFirstClick = false;
            mAttractionsticketsFragmentMainBinding.tvComprehensive.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsFragmentMainBinding.tvPraiseFirst.setTextColor(Color.parseColor("#04D1A3"));
            mAttractionsticketsFragmentMainBinding.tvDistanceFirst.setTextColor(Color.parseColor("#333333"));
            page = 1;
            mAttractionsTicketsMainFragmentViewModelImpl.isClearList = true;
            sort = "1";
            mAttractionsTicketsMainFragmentViewModelImpl.searchForScenicSpotsInASpecificCity(page, "1", longitude, latitude);
        } else if (id == R.id.rl_distance_first) {
            if (isRlDistanceFirstClick) {
                return;
            }
            isRlComprehensiveClick = false;
            isRlPraiseFirstClick = false;
            isRlDistanceFirstClick = true;
            mAttractionsticketsFragmentMainBinding.tvComprehensive.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsFragmentMainBinding.tvPraiseFirst.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsFragmentMainBinding.tvDistanceFirst.setTextColor(Color.parseColor("#04D1A3"));
            page = 1;
            mAttractionsTicketsMainFragmentViewModelImpl.isClearList = true;
            sort = "2";
            mAttractionsTicketsMainFragmentViewModelImpl.searchForScenicSpotsInASpecificCity(page, "2", longitude, latitude);
        } else if (id == R.id.iv_up_to_top) {
            // scrollTo jumps straight to the top with no animation.
            mAttractionsticketsFragmentMainBinding.nestedscrollview.scrollTo(0, 0);
        }
    }

    /**
     * Errors reported through IBaseView produce no UI here.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * 公告弹窗
     *
     * @param mAttractionsTicketsHomeNoticeBean 公告数据
     */
    private void initCheckAgreement(Context context, AttractionsTicketsHomeNoticeBean mAttractionsTicketsHomeNoticeBean) {
        // Builds the notice dialog from its own layout; the views below are looked up from the
        // returned window, so they belong to that dialog.
        Window window = DialogFactory.getInstance()
                .createDialog(R.layout.attractionstickets_main_view_notice_popup, context, false);
        // Zero padding lets the custom layout fill the decor view.
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        ImageView ivNoticePopupBg = window.findViewById(R.id.iv_notice_popup_bg);
        WebView mWebView = window.findViewById(R.id.mWebView);
        TextView tv_no_agreement = window.findViewById(R.id.tv_no_agreement);
        TextView tv_go_agreement = window.findViewById(R.id.tv_go_agreement);
        RelativeLayout ll_common_dialog_bg_radius = window.findViewById(R.id.ll_common_dialog_bg_radius);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setVerticalScrollBarEnabled(true);
        WebSettings settings = mWebView.getSettings();
        // JavaScript is enabled so notice HTML that relies on scripts can run inside this WebView.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setSaveFormData(false);
        // Returning true keeps the WebView from navigating; every link instead opens the in-app
        // browser route with a visible, changeable title.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("show_title", true);
                bundle1.putString("title_text", "公告详情");
                bundle1.putBoolean("change_title", true);
                bundle1.putString("url", url);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle1);
                return true;
            }
        });
        String html;
        // The notice content is placed unchanged inside a fixed style: 52 px body text for the
        // wide viewport with overview mode, images capped at the page width and paragraph margins
        // removed.
        html = "<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin: 0}</style></head><body>" + mAttractionsTicketsHomeNoticeBean.getData().getContent() + "</body></html>";
        // With a null base URL, relative links in the content have no site to resolve against.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        tvTitle.setText(mAttractionsTicketsHomeNoticeBean.getData().getTitle());
        // Without a template, or when the template has no popup image, the layout falls back to
        // the rounded dialog background.
        if (null != mAttractionsTicketsHomeNoticeBean.getData().getTemplate()) {
            // Both colour strings must pass colorCheck before Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot read; if either fails, the button
            // keeps its layout background.
            if (ColorUtils.colorCheck(mAttractionsTicketsHomeNoticeBean.getData().getTemplate().getButton_view_start()) && ColorUtils.colorCheck(mAttractionsTicketsHomeNoticeBean.getData().getTemplate().getButton_view_end())) {
                ShapeHelper.getInstance().setRectGradientRoundBg(tv_go_agreement, Color.parseColor(mAttractionsTicketsHomeNoticeBean.getData().getTemplate().getButton_view_start()), Color.parseColor(mAttractionsTicketsHomeNoticeBean.getData().getTemplate().getButton_view_end()), ConvertUtils.dp2px(21), GradientDrawable.Orientation.RIGHT_LEFT);
            }
            if (!TextUtils.isEmpty(mAttractionsTicketsHomeNoticeBean.getData().getTemplate().getPopup_image())) {
                NetImageUtils.display(ivNoticePopupBg, mAttractionsTicketsHomeNoticeBean.getData().getTemplate().getPopup_image(), R.mipmap.common_placeholder_avatar);
            } else {
                ll_common_dialog_bg_radius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
            }
        } else {
            ll_common_dialog_bg_radius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        }

        //同意
        window.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the double-click check means even a rapid repeat tap closes
                // the dialog, though it then opens no page.
                DialogFactory.getInstance().dismissDialog();
                if (MyCommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail page URL is the notice-detail prefix followed directly by the notice
                // id, opened with the title hidden and no token.
                bundle.putString("url", Html5Url.CMS_NOTICE_DETAIL + mAttractionsTicketsHomeNoticeBean.getData().getId());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("need_token", false);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });
        //不同意
        window.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserServiceUtils.isLogin();
                // The dialog closes after the login check; the check's result is not used.
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }
}
