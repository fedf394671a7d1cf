/*
 * Builds the mall home screen as a fragment: it inflates a data-bound layout, hands the binding to
 * MainHomeViewModelImpl, which is asked for banner, activity goods, navigation, activity area and
 * notice data, and shows a skeleton placeholder until hideSkeletonScreen is called back. Under a
 * collapsing app bar, a TabLayout and ViewPager are rebuilt from fixed category titles on creation
 * and on every pull-to-refresh, with the title list picked by a personalized-recommendation
 * preference. Tab and page selection stay in step through mCurrentIndex, which both listeners read
 * and write. App bar scrolling fades the top bar to white and swaps its icons, and clicks open
 * routes for the rules, search and notice details, the last through a dialog hosting a WebView.
 */
package com.garbezo.xiaoba.life.threemall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.FragmentTabAdapter;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallNoticeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentMainBinding;
import com.garbezo.xiaoba.life.threemall.view.HomeFragmentView;
import com.garbezo.xiaoba.life.threemall.vm.MainHomeViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.ColorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class MainThreeMallFragment extends BaseFragment implements IBaseView, EventListener<CommonEvent>, HomeFragmentView {
    private ThreeMallFragmentMainBinding mThreeMallFragmentMainBinding;
    private MainHomeViewModelImpl mMainThreeMallModelImpl;
    private MyViewSkeletonScreen mMyViewSkeletonScreen;
    private final String mShotName = "QuanWang";
    /**
     * Index of the selected tab and page, shared by the page listener, the tab listener,
     * initTabLayoutView and the delayed runnable in initTabLayout; it is reset to 0 on every tab
     * rebuild.
     */
    private int mCurrentIndex;
    /**
     * Negative because AppBarLayout reports offsets as 0 when expanded and negative while
     * collapsing; titleLayoutChange compares offsets against it and uses it as the divisor of the
     * fade.
     */
    private int mAppBarLayoutChangeHeight = -675;
    /**
     * Fourteen titles; the list below is the same minus the first entry, so either list yields
     * thirteen tabs except when the first entry is kept.
     */
    public final String[] mBottomTitleStr = {"热门推荐", "美食", "居家日用", "数码家电", "男装", "女装", "母婴", "美妆", "内衣", "鞋品", "箱包", "配饰", "户外运动", "家装家纺"};
    //关闭猜你喜欢热门推荐后展示
    public final String[] mBottomTitleStrWithGuessLikeOff = {"美食", "居家日用", "数码家电", "男装", "女装", "母婴", "美妆", "内衣", "鞋品", "箱包", "配饰", "户外运动", "家装家纺"};
    /**
     * Read from preferences with default 0; 0 selects mBottomTitleStr in initTabLayout, any other
     * value selects mBottomTitleStrWithGuessLikeOff.
     */
    private int mPersonalizedRecommendationSettingStatus;
    /**
     * Kept so the previous listener can be removed before a rebuild adds a new one; without that
     * each refresh would stack another listener on the ViewPager.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;

    @Override
    protected int getLayoutRes() {
        // The layout comes from data binding in onCreateView, which returns the binding root and
        // ignores the superclass result, so no resource id is given here.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent and attachToRoot false; the fragment machinery attaches the
        // returned root.
        mThreeMallFragmentMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.three_mall_fragment_main, null, false);
        // The view model receives the activity, the binding and this fragment, and is attached
        // here and detached in onDestroy, so its calls to this view are bounded by those two
        // points.
        mMainThreeMallModelImpl = new MainHomeViewModelImpl(activity, mThreeMallFragmentMainBinding, this);
        mMainThreeMallModelImpl.attachView(this);
        return mThreeMallFragmentMainBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView sets up the recycler views and the skeleton before initData
        // triggers loading, and initListener registers the refresh listener that calls initData
        // again.
        initView(view);
        initListener();
        initData();
    }

    private void initView(View rootView) {
        // The stored status decides which title list initTabLayout uses; it is read here, before
        // initData builds the tabs.
        mPersonalizedRecommendationSettingStatus = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION, 0);
        // Paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mThreeMallFragmentMainBinding.recyclerView);
        RecyclerViewHelper.getInstance().initGridLayout(activity, mThreeMallFragmentMainBinding.activityAreaRecyclerView, 4);
        RecyclerViewHelper.getInstance().initGridLayout(activity, mThreeMallFragmentMainBinding.brandAdLayout.recyclerView, 4);//品牌馆
        mThreeMallFragmentMainBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
        mThreeMallFragmentMainBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallFragmentMainBinding.smartRefreshLayout.setEnableRefresh(true);
        // The skeleton is built once per fragment instance; a recreated view reuses it and only
        // shows it again.
        if (mMyViewSkeletonScreen == null) {
            mMyViewSkeletonScreen = new MyViewSkeletonScreen.Builder(mThreeMallFragmentMainBinding.smartRefreshLayout).load(R.layout.three_mall_home_skeleton_layout).shimmer(false).angle(20).duration(1000).color(R.color.text_FFFFFFFF).show();
        } else {
            mMyViewSkeletonScreen.show();
        }
    }

    private void initListener() {
        mThreeMallFragmentMainBinding.ivBack.setOnClickListener(this);
        mThreeMallFragmentMainBinding.ivRuleTip.setOnClickListener(this);
        mThreeMallFragmentMainBinding.ivNoticeClose.setOnClickListener(this);
        mThreeMallFragmentMainBinding.noticeLayout.setOnClickListener(this);
        mThreeMallFragmentMainBinding.topSearchLayout.setOnClickListener(this);
        mThreeMallFragmentMainBinding.searchBoxLayout.setOnClickListener(this);
        /*
         * 注册AppBarLayout滑动监听,处理TabLayout移动到头部后置为白色背景
         * */
        mThreeMallFragmentMainBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset reaches minus this height when the collapsing child is fully scrolled
            // away, which is the only case that gets the white tab background.
            int collapseChildHeight = mThreeMallFragmentMainBinding.collapseChildLayout.getHeight();
            if (Math.abs(verticalOffset) == collapseChildHeight) {
                //平顶
                mThreeMallFragmentMainBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                mThreeMallFragmentMainBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            }
            titleLayoutChange(verticalOffset);
        });
        mThreeMallFragmentMainBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the selection so the rebuilt tabs start at the first one; initTabLayout
                // resets it again as well.
                mCurrentIndex = 0;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // The argument is passed as given; its meaning is defined by the banner widget.
        mThreeMallFragmentMainBinding.commonBanner.setIndicatorGravity(6);

    }

    private void initData() {
        // Cleared first so a refresh does not append new category views after the old ones.
        mThreeMallFragmentMainBinding.classifyLayout.removeAllViews();
        mMainThreeMallModelImpl.getBannerData();
        mMainThreeMallModelImpl.getActivityGoodsList();
        mMainThreeMallModelImpl.getNavigationList();
        mMainThreeMallModelImpl.getActivityAreaData();
        mMainThreeMallModelImpl.getHomeNotice();
        // Tabs are rebuilt last, after the five loading calls have been issued.
        initTabLayout();
    }

    /**
     * 初始化tab
     */
    private void initTabLayout() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //清除所有Fragment
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // Every child fragment from the previous tab set is removed and committed at once, so none
        // is still attached when the new adapter is set below; the state-loss variant lets this
        // run even after state has been saved.
        if (!fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) != null) {
                    transaction.remove(fragmentList.get(i));
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        // Set before the tabs are created because initTabLayoutView styles the tab whose index
        // equals this value as selected, here the first one.
        mCurrentIndex = 0;
        // Tabs are added below while no selection listener is attached, so the selected look of
        // the first tab comes from initTabLayoutView, not setTabSelected.
        mThreeMallFragmentMainBinding.tabLayout.removeAllTabs();
        if (mPageChangeListener != null) {
            mThreeMallFragmentMainBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallFragmentMainBinding.tabLayout) {

            @Override
            public void onPageSelected(int position) {
                // Updating the index before selecting the tab makes onTabSelected see an equal
                // index and return without calling setCurrentItem again, which breaks the loop
                // between the two listeners.
                mCurrentIndex = position;
                if (mThreeMallFragmentMainBinding.tabLayout.getTabAt(position) != null) {
                    mThreeMallFragmentMainBinding.tabLayout.getTabAt(position).select();
                }
            }

            // Left empty, so the tab indicator does not follow a page while it is being dragged;
            // it moves only on selection.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mThreeMallFragmentMainBinding.viewPager.addOnPageChangeListener(mPageChangeListener);
        List<String> makeTitles = new ArrayList<>();
        List<Integer> intList = new ArrayList<>();
        if (mPersonalizedRecommendationSettingStatus == 0) {//开启个性化推荐时展示热门推荐（华为机型除外）
            List<String> collect = new ArrayList<>();
            for (String s : mBottomTitleStr) {
                // Every title is kept except the first entry, which is dropped only when
                // Build.MANUFACTURER equals the string compared here; the tab index i then counts
                // positions in the filtered list.
                if (!s.equals("热门推荐") || !Build.MANUFACTURER.equals("HUAWEI")) {
                    collect.add(s);
                }
            }
            for (int i = 0; i < collect.size(); i++) {
                mThreeMallFragmentMainBinding.tabLayout.addTab(mThreeMallFragmentMainBinding.tabLayout.newTab().setCustomView(initTabLayoutView(collect.get(i), i)));
                makeTitles.add(collect.get(i));
                // The adapter receives parallel lists: titles and their positions 0 to n minus 1.
                intList.add(i);
            }
        } else {
            for (int i = 0; i < mBottomTitleStrWithGuessLikeOff.length; i++) {
                mThreeMallFragmentMainBinding.tabLayout.addTab(mThreeMallFragmentMainBinding.tabLayout.newTab().setCustomView(initTabLayoutView(mBottomTitleStrWithGuessLikeOff[i], i)));
                makeTitles.add(mBottomTitleStrWithGuessLikeOff[i]);
                intList.add(i);
            }
        }
        // mShotName is also sent as the short_name extra when search is opened, so both receive
        // the same value.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), makeTitles, intList, mShotName, null);
        mThreeMallFragmentMainBinding.viewPager.setAdapter(fragmentTabAdapter);
        if (mTabSelectedListener != null) {
            mThreeMallFragmentMainBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        // onTabSelected is overridden without calling the superclass, so the ViewPager is switched
        // only by the explicit setCurrentItem below.
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallFragmentMainBinding.viewPager) {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Styling runs even when the index is unchanged, so a tab chosen by the page
                // listener still gets the selected look.
                setTabSelected(position);
                // When the page listener already set the index, the ViewPager is already on this
                // page and is not moved again.
                if (mCurrentIndex == position) {
                    return;
                }
                mCurrentIndex = position;
                //tab切换后ViewPager跟随切换
                mThreeMallFragmentMainBinding.viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain look on the tab that lost selection; together with
                // setTabSelected only one tab looks selected.
                setTabUnSelected(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mThreeMallFragmentMainBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        // Posted 100 ms later on the thread that created the Handler; by then the adapter and
        // listeners are in place, and the pager is moved to mCurrentIndex while the indicator is
        // snapped to position 0.
        new Handler().postDelayed(() -> {
            mThreeMallFragmentMainBinding.viewPager.setCurrentItem(mCurrentIndex);
            mThreeMallFragmentMainBinding.tabLayout.setScrollPosition(0, 0, true);
            //tabLayout移动到第一个位置
        }, 100);
    }

    /**
     * Requires a tab at this position whose custom view came from initTabLayoutView, since both
     * ids are looked up in it; the 20sp bold dark style matches the selected branch there.
     */
    private void setTabSelected(int position) {
        View view = mThreeMallFragmentMainBinding.tabLayout.getTabAt(position).getCustomView();
        View moduleTitle = view.findViewById(R.id.tv_module_title);
        View moduleLine = view.findViewById(R.id.iv_module_line);
        ((TextView) moduleTitle).setTextColor(Color.parseColor("#181818"));
        ((TextView) moduleTitle).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ((TextView) moduleTitle).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moduleLine.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of setTabSelected with the 16sp normal grey style; INVISIBLE keeps the line's space,
     * so the title does not shift when it is hidden.
     */
    private void setTabUnSelected(int position) {
        View view = mThreeMallFragmentMainBinding.tabLayout.getTabAt(position).getCustomView();
        View moduleTitle = view.findViewById(R.id.tv_module_title);
        View moduleLine = view.findViewById(R.id.iv_module_line);
        ((TextView) moduleTitle).setTextColor(Color.parseColor("#999999"));
        ((TextView) moduleTitle).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ((TextView) moduleTitle).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        moduleLine.setVisibility(View.INVISIBLE);
    }

    /**
     * index is compared with mCurrentIndex to choose the initial style; the same two styles are
     * applied later by setTabSelected and setTabUnSelected.
     */
    private View initTabLayoutView(String title, int index) {
        // Inflated with no parent; the tab adopts it as its custom view.
        View view = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);
        TextView moduleTitle = view.findViewById(R.id.tv_module_title);
        View moduleLine = view.findViewById(R.id.iv_module_line);
        moduleTitle.setText(title);
        if (mCurrentIndex == index) {
            moduleTitle.setTextColor(Color.parseColor("#181818"));
            moduleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            moduleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            moduleLine.setVisibility(View.VISIBLE);
        } else {
            moduleTitle.setTextColor(Color.parseColor("#999999"));
            moduleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            moduleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            moduleLine.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    private void titleLayoutChange(int verticalOffset) {
        // Offsets above the threshold, from 0 down to just over -675, fade; at -675 or below the
        // bar is fully white with dark icons.
        if (verticalOffset > mAppBarLayoutChangeHeight) {
            if (verticalOffset != 0) {
                //处理渐变色变化
                mThreeMallFragmentMainBinding.topLayout.setBackgroundColor(Color.argb((verticalOffset) * 255 / mAppBarLayoutChangeHeight, 255, 255, 255));
                // The icons switch once more than half the threshold is scrolled: -300 gives 0.44,
                // keeping white icons with search hidden, while -400 gives 0.59, switching to dark
                // icons with search shown.
                if ((float) verticalOffset / mAppBarLayoutChangeHeight > 0.5) {
                    //变化黑色
                    mThreeMallFragmentMainBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallFragmentMainBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_higou_black);
                    mThreeMallFragmentMainBinding.topSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallFragmentMainBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                    mThreeMallFragmentMainBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_higou);
                    mThreeMallFragmentMainBinding.topSearchLayout.setVisibility(View.GONE);
                }
            } else {
                // Fully expanded state: transparent bar, matching the initial background set in
                // initView.
                mThreeMallFragmentMainBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallFragmentMainBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallFragmentMainBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_higou);
                mThreeMallFragmentMainBinding.topSearchLayout.setVisibility(View.GONE);
            }
        } else {
            mThreeMallFragmentMainBinding.topLayout.setBackgroundColor(Color.WHITE);
            mThreeMallFragmentMainBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallFragmentMainBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_higou_black);
            mThreeMallFragmentMainBinding.topSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Runs after the superclass handling, so only the branches below are skipped on a fast
        // repeat click.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_rule_tip) {
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/rule/explain");
        } else if (id == R.id.iv_notice_close) {
            // The cast requires homeBg to sit in a RelativeLayout; with the notice hidden the
            // header image shrinks to 233dp and gets the image for that height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mThreeMallFragmentMainBinding.homeBg.getLayoutParams();
            layoutParams.height = ConvertUtils.dp2px(233);
            mThreeMallFragmentMainBinding.homeBg.setLayoutParams(layoutParams);
            mThreeMallFragmentMainBinding.homeBg.setImageResource(R.mipmap.three_mall_home_top_bg_233);
            mThreeMallFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
            /*
             * 通知点击首页隐藏通知的关闭按钮时保存当前发布的ID到本地
             * */
            PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_LAST_NOTICE_ID, mMainThreeMallModelImpl.mNoticeId);
            // The marquee is stopped because its layout is now gone.
            mThreeMallFragmentMainBinding.marqueeView.stopScroll();

        } else if (id == R.id.notice_layout) {
            // The bean is set by the view model; until it is, clicks on the notice do nothing.
            if (mMainThreeMallModelImpl.mThreeMallNoticeBean != null) {
                initCheckAgreement(activity, mMainThreeMallModelImpl.mThreeMallNoticeBean);
            }
        } else if (id == R.id.search_box_layout || id == R.id.top_search_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundle);
        }
    }


    /**
     * 公告详情弹窗
     */
    private void initCheckAgreement(Context context, ThreeMallNoticeBean threeMallNoticeBean) {
        // context must be an Activity, because the link and button handlers cast it to open
        // routes.
        Window dialog = DialogFactory.getInstance().createDialog(R.layout.three_mall_main_view_notice_popup, context, false);
        dialog.getDecorView().setPadding(0, 0, 0, 0);
        TextView tvTitle = ((TextView) dialog.findViewById(R.id.tv_title));
        ImageView ivNoticeBg = dialog.findViewById(R.id.iv_notice_popup_bg);
        WebView webView = dialog.findViewById(R.id.mWebView);
        TextView tvNoAgreement = dialog.findViewById(R.id.tv_no_agreement);
        TextView tvGoAgreement = dialog.findViewById(R.id.tv_go_agreement);
        RelativeLayout llCommonDialogBgRadius = dialog.findViewById(R.id.ll_common_dialog_bg_radius);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(false);
        // Each link the page tries to open is handed to the in-app browser route with the clicked
        // url, and returning true stops the dialog's WebView from loading it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "公告详情");
                bundle.putBoolean("change_title", true);
                bundle.putString("url", url);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                //链接交由浏览器页面打开，不在当前webView中加载
                return true;
            }
        });
        // The notice content is placed inside a fixed page whose style sets the body font size,
        // limits images to the view width and removes paragraph margins; it is loaded with a null
        // base URL.
        String htmlData = "<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin: 0}</style></head><body>" + threeMallNoticeBean.getData().getContent() + "</body></html>";
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        tvTitle.setText(threeMallNoticeBean.getData().getTitle());
        if (threeMallNoticeBean.getData().getTemplate() != null) {

            // Color.parseColor is reached only when both template colors pass colorCheck;
            // otherwise the button keeps its layout background.
            if (ColorUtils.colorCheck(threeMallNoticeBean.getData().getTemplate().getButton_view_start()) && ColorUtils.colorCheck(threeMallNoticeBean.getData().getTemplate().getButton_view_end())) {
                ShapeHelper.getInstance().setRectGradientRoundBg(tvGoAgreement, Color.parseColor(threeMallNoticeBean.getData().getTemplate().getButton_view_start()), Color.parseColor(threeMallNoticeBean.getData().getTemplate().getButton_view_end()), ConvertUtils.dp2px(21), GradientDrawable.Orientation.RIGHT_LEFT);
            }
            // Without a popup image, or without any template, the container gets the rounded
            // background drawable instead.
            if (!TextUtils.isEmpty(threeMallNoticeBean.getData().getTemplate().getPopup_image())) {
                NetImageUtils.display(ivNoticeBg, threeMallNoticeBean.getData().getTemplate().getPopup_image(), R.mipmap.common_placeholder_avatar);
            } else {
                llCommonDialogBgRadius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
            }
        } else {
            llCommonDialogBgRadius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        }
        dialog.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the fast-click check, so it closes even when the
                // repeat click is ignored.
                DialogFactory.getInstance().dismissDialog();
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail page URL is the CMS prefix followed by the notice id; the browser is
                // told to hide its title and skip the token.
                bundle.putString("url", Html5Url.CMS_NOTICE_DETAIL + threeMallNoticeBean.getData().getId());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("need_token", false);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });
        dialog.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Its return value is not used; the dialog is closed either way.
                UserServiceUtils.isLogin();
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The preference is re-read on each resume, but tabs are only rebuilt by initTabLayout, so
        // a changed setting shows after the next refresh or view creation.
        mPersonalizedRecommendationSettingStatus = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION, 0);
        // Paired with stopAutoPlay in onPause, so the banner only auto-plays while the fragment is
        // resumed.
        mThreeMallFragmentMainBinding.commonBanner.startAutoPlay();
        // Requested on every resume, not only on first load.
        mMainThreeMallModelImpl.getPddSuperPacket();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mThreeMallFragmentMainBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards cover a fragment destroyed before onCreateView ran; releaseBanner and stopScroll
        // free the widgets the view model fed.
        if (mMainThreeMallModelImpl != null) {
            mMainThreeMallModelImpl.detachView();
        }
        if (mThreeMallFragmentMainBinding != null) {
            mThreeMallFragmentMainBinding.commonBanner.releaseBanner();
            mThreeMallFragmentMainBinding.marqueeView.stopScroll();
        }
        // Matches the subscribe in initView; without it the event manager would keep a reference
        // to this fragment.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void hideSkeletonScreen() {
        // Hides only when showing, so repeated callbacks do nothing after the first.
        if (mMyViewSkeletonScreen != null && mMyViewSkeletonScreen.isShowing()) {
            mMyViewSkeletonScreen.hide();
        }
    }

    /**
     * Events subscribed for in initView arrive here; the body is empty, so they currently change
     * nothing.
     */
    @Override
    public void onEvent(@NonNull CommonEvent event) {
    }

}
