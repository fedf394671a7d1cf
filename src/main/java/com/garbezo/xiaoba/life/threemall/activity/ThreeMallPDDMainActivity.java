/*
 * Hosts a shopping home screen with a collapsing header, a banner, a row of category tabs and one
 * fragment page per category. onCreate binds the layout and builds the view model around that
 * binding. It then starts the JinbaoUtil SDK and runs initView, initListener and initData in that
 * order. initData asks the view model for the category list with this activity as the callback.
 * onGetDataSuccess stores that list and calls initTabLayout, which rebuilds the tabs and pages and
 * then asks the view model to load every other section. Pull-to-refresh repeats that cycle from
 * the first tab. The AppBarLayout offset drives the fade of the top bar and the tab bar
 * background.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.FragmentTabAdapter;
import com.garbezo.xiaoba.life.threemall.beans.JingDongClassifyBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetJingDongClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallMainActivityHomePddBinding;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.PinDuoduoHomeMainViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Registered as the click listener for the header views in initListener, and passed to the view
 * model as the category callback.
 */
public class ThreeMallPDDMainActivity extends BaseActivity implements EventListener<CommonEvent>, IBaseView, OnGetJingDongClassifyListener {
    private ThreeMallMainActivityHomePddBinding mThreeMallMainActivityHomePinduoduoBinding;
    /**
     * The same key goes to the category request, the tab adapter and the search screen bundle, so
     * all three ask for the same mall.
     */
    private final String mShotName = "PDD";
    private PinDuoduoHomeMainViewModelImpl mPinDuoduoHomeViewModelImpl;
    /**
     * Negative because AppBarLayout reports offsets from 0 when fully expanded down to minus its
     * scroll range; titleLayoutChange divides by this value, so the ratio is positive.
     */
    private int mAppBarLayoutChangeHeight = -160;//透明到白色渐变距离，超过这个距离则无动画
    /**
     * Replaced whole by onGetDataSuccess; tab i, page title i and page id i all come from element
     * i.
     */
    private List<JingDongClassifyBean> mJDClassifyList = new ArrayList<>();
    /**
     * Kept so the next initTabLayout call can remove the exact instance it added earlier.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;
    /**
     * Written by both the page listener and the tab listener, and reset to 0 on refresh and
     * rebuild; initTabLayoutView reads it to style the starting tab.
     */
    private int mCurrentIndex;//当前所在的频道子页索引

    @Override
    protected int getLayoutRes() {
        // The layout is inflated through DataBindingUtil in onCreate below.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThreeMallMainActivityHomePinduoduoBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_main_activity_home_pdd);
        // The binding must exist first because the view model is built around it.
        mPinDuoduoHomeViewModelImpl = new PinDuoduoHomeMainViewModelImpl(this, mThreeMallMainActivityHomePinduoduoBinding);
        mPinDuoduoHomeViewModelImpl.attachView(this);
        // 使用任何模块之前，需要先调用此方法进行初始化。
        JinbaoUtil.init(this.getApplication(), result -> {
            if (!result) {
                showToast("拼多多初始化失败");
            }
        });
        // initView shows the skeleton before initData sends the first request.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onEvent(CommonEvent event) {

    }

    private void initView() {
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // A static field, so this error image applies to every later use of GlideImageUtils in the
        // process, not only this screen.
        GlideImageUtils.ERROR_IMG = R.mipmap.three_mall_goods_default_pic;
        // Paired with unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Matches the look titleLayoutChange sets for offset 0, before any scroll event arrives.
        mThreeMallMainActivityHomePinduoduoBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
        // Only pull-to-refresh is used; the onLoadMore callback below does nothing.
        mThreeMallMainActivityHomePinduoduoBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallMainActivityHomePinduoduoBinding.smartRefreshLayout.setEnableRefresh(true);
        mPinDuoduoHomeViewModelImpl.showSkeletonScreen();
    }

    private void initListener() {
        // All four views go to onClick below, which picks the action by view id.
        mThreeMallMainActivityHomePinduoduoBinding.ivBack.setOnClickListener(this);
        mThreeMallMainActivityHomePinduoduoBinding.ivRuleTip.setOnClickListener(this);
        mThreeMallMainActivityHomePinduoduoBinding.searchBoxLayout.setOnClickListener(this);
        mThreeMallMainActivityHomePinduoduoBinding.topSearchLayout.setOnClickListener(this);

        mThreeMallMainActivityHomePinduoduoBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // When the header has scrolled by its full height, the tab bar sits at the top and
            // turns white; any partial collapse keeps it light grey.
            int range = mThreeMallMainActivityHomePinduoduoBinding.collapseChildLayout.getHeight();
            if (Math.abs(verticalOffset) == range) {//当前可折叠View已收缩，appbarLayout被挤压
                // 折叠View已收缩，则Tablayout背景为白色
                mThreeMallMainActivityHomePinduoduoBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // 折叠view未满收缩，则Tablayout背景为浅灰色
                mThreeMallMainActivityHomePinduoduoBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            }
            titleLayoutChange(verticalOffset);
        });
        mThreeMallMainActivityHomePinduoduoBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before reloading so the rebuilt tabs start on the first category.
                mCurrentIndex = 0;
                initData();
            }
        });
        mThreeMallMainActivityHomePinduoduoBinding.commonBanner.setIndicatorGravity(6);
    }

    private void initData() {
        // The result comes back through onGetDataSuccess or onGetDataFailed on this activity.
        mPinDuoduoHomeViewModelImpl.getClassify(this, mShotName);
    }

    //根据分类数据重建Tab和页面
    private void initTabLayout() {
        Fragment homeFragment;
        // Every fragment the support manager holds is removed, and commitNowAllowingStateLoss runs
        // it at once, so the new adapter starts with an empty manager even if state was already
        // saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragments, no transaction is committed at all.
        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                homeFragment = fragments.get(i);
                if (null != homeFragment) {
                    ft.remove(homeFragment);
                }
            }
            ft.commitNowAllowingStateLoss();
        }
        mCurrentIndex = 0;
        // The listeners of an earlier build are removed, so they do not pile up on each refresh.
        mThreeMallMainActivityHomePinduoduoBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mThreeMallMainActivityHomePinduoduoBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        mThreeMallMainActivityHomePinduoduoBinding.tabLayout.removeAllTabs();
        // onPageScrolled and onPageScrollStateChanged are overridden with empty bodies, so the
        // base class gets no scroll updates and the indicator moves only when onPageSelected
        // selects a tab.
        mThreeMallMainActivityHomePinduoduoBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallMainActivityHomePinduoduoBinding.tabLayout) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is set before select(), so onTabSelected sees an equal index and
                // returns without calling setCurrentItem a second time.
                mCurrentIndex = position;
                if (mThreeMallMainActivityHomePinduoduoBinding.tabLayout.getTabAt(position) != null) {
                    mThreeMallMainActivityHomePinduoduoBinding.tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        List<String> list = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<Integer> indexType = new ArrayList<>();

        // An empty list leaves no tabs and gives the adapter empty lists.
        for (int i = 0; i < mJDClassifyList.size(); i++) {
            mThreeMallMainActivityHomePinduoduoBinding.tabLayout.addTab(
                    mThreeMallMainActivityHomePinduoduoBinding.tabLayout.newTab().setCustomView(initTabLayoutView(mJDClassifyList.get(i).getName(), i)));
            list.add(mJDClassifyList.get(i).getName());
            ids.add(mJDClassifyList.get(i).getId());
            // Holds 0 to n-1, one entry per category in tab order.
            indexType.add(i);
        }
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), list, indexType, mShotName, ids);
        mThreeMallMainActivityHomePinduoduoBinding.viewPager.setAdapter(adapter);
        // All three callbacks are overridden, so the ViewPager changes page only through the
        // setCurrentItem call below.
        mThreeMallMainActivityHomePinduoduoBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallMainActivityHomePinduoduoBinding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab选中之后，改变各个Tab的状态
                int currentTabPosiotn = tab.getPosition();
                // Styling runs before the early return, so a tab picked by swiping is restyled
                // too.
                setTabSelected(currentTabPosiotn);
                // For example, after a swipe to page 2, onPageSelected has already stored 2, so
                // the method stops here.
                if (mCurrentIndex == currentTabPosiotn) {
                    return;
                }
                mCurrentIndex = currentTabPosiotn;
                mThreeMallMainActivityHomePinduoduoBinding.viewPager.setCurrentItem(currentTabPosiotn);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Tab未被选择的时候，改变状态
                setTabUnSelected(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The no-argument Handler posts to the Looper of the calling thread; after 100 ms it shows
        // page mCurrentIndex, 0 unless a page was picked meanwhile, and scrolls the tab strip back
        // to its start.
        new Handler()
                .postDelayed(
                        () -> {
                            mThreeMallMainActivityHomePinduoduoBinding.viewPager.setCurrentItem(mCurrentIndex);
                            mThreeMallMainActivityHomePinduoduoBinding.tabLayout.setScrollPosition(0, 0, true);
                        },
                        100);
        // The other sections load only after the tabs are rebuilt, so each successful category
        // load, including a refresh, requests all of them again.
        mPinDuoduoHomeViewModelImpl.getBannerData();
        mPinDuoduoHomeViewModelImpl.initMidileIconsView();
        mPinDuoduoHomeViewModelImpl.getTicketData();
        mPinDuoduoHomeViewModelImpl.getBrandData();
        mPinDuoduoHomeViewModelImpl.getHundredBuTieData();
        mPinDuoduoHomeViewModelImpl.getDianQiCityData();
        mPinDuoduoHomeViewModelImpl.getTodayHotBuyData();
        mPinDuoduoHomeViewModelImpl.getLimitTimeBuyData();
        mPinDuoduoHomeViewModelImpl.getRedBagUrl();
        mPinDuoduoHomeViewModelImpl.initAppbar();
    }

    private void setTabSelected(int currentTabPosition) {
        // Expects a tab at this position with a custom view from initTabLayoutView; a missing tab
        // or view would throw. The style matches the selected branch in initTabLayoutView.
        View customView = mThreeMallMainActivityHomePinduoduoBinding.tabLayout.getTabAt(currentTabPosition).getCustomView();
        TextView viewTitle = customView.findViewById(R.id.tv_module_title);
        View viewLine = customView.findViewById(R.id.iv_module_line);
        viewTitle.setTextColor(Color.parseColor("#181818"));
        viewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        viewTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewLine.setVisibility(View.VISIBLE);
    }

    private void setTabUnSelected(int currentTabPosition) {
        // The inverse of setTabSelected, matching the unselected branch in initTabLayoutView.
        View customView = mThreeMallMainActivityHomePinduoduoBinding.tabLayout.getTabAt(currentTabPosition).getCustomView();
        TextView viewTitle = customView.findViewById(R.id.tv_module_title);
        View viewLine = customView.findViewById(R.id.iv_module_line);
        viewTitle.setTextColor(Color.parseColor("#999999"));
        viewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewLine.setVisibility(View.INVISIBLE);
    }

    private View initTabLayoutView(String title, int position) {
        // Inflated with no parent, so it is attached only when the tab sets it as its custom view.
        View view = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);
        TextView viewTitle = view.findViewById(R.id.tv_module_title);
        View viewLine = view.findViewById(R.id.iv_module_line);
        viewTitle.setText(title);
        if (mCurrentIndex == position) {
            viewTitle.setTextColor(Color.parseColor("#181818"));
            viewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            viewTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewTitle.setTextColor(Color.parseColor("#999999"));
            viewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLine.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private void titleLayoutChange(int verticalOffset) {
        // Between -160 and 0 the bar fades in. At -40, alpha is -40*255/-160 = 63 in integer math,
        // with ratio 0.25. At -100, alpha is 159 with ratio 0.625. At -160 or lower the bar is
        // solid white.
        if (verticalOffset > mAppBarLayoutChangeHeight) {
            // Offset 0 is handled apart so a fully expanded header shows a transparent bar.
            if (verticalOffset != 0) {
                mThreeMallMainActivityHomePinduoduoBinding.topLayout
                        .setBackgroundColor(
                                Color.argb(verticalOffset * 255 / mAppBarLayoutChangeHeight, 255, 255, 255));
                // The float cast keeps the fraction; above 0.5, that is below -80, the dark icons
                // and the top search box appear, as at -100 but not at -40.
                if ((float) verticalOffset / mAppBarLayoutChangeHeight > 0.5) {
                    mThreeMallMainActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallMainActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo_deep);
                    mThreeMallMainActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallMainActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                    mThreeMallMainActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo);
                    mThreeMallMainActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.GONE);
                }
            } else {
                mThreeMallMainActivityHomePinduoduoBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallMainActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallMainActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo);
                mThreeMallMainActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.GONE);
            }
        } else {
            // Scrolled past the fade distance, the bar keeps the same look as the upper half of
            // the fade, with an opaque white background.
            mThreeMallMainActivityHomePinduoduoBinding.topLayout.setBackgroundColor(Color.WHITE);
            mThreeMallMainActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallMainActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo_deep);
            mThreeMallMainActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Rapid repeat taps, as judged by MyCommonUtils, are dropped after the base class has
        // handled the click.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            this.activity.finish();
        } else if (id == R.id.iv_rule_tip) {
            Bundle bundle = new Bundle();
            // The {name} placeholder in the shared rule URL is filled in before the URL is handed
            // to the in-app browser route.
            bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{name}", "pdd_rebate_explain"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "返佣说明");
            UIRouterUtils.openRouterUri(this.activity, "xblife://browser/index", bundle);
        } else if (id == R.id.search_box_layout || id == R.id.top_search_layout) {
            Bundle bundleSearch = new Bundle();
            bundleSearch.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundleSearch);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        AnalysisCommandUtils.analysisCommand(activity);
        // Paired with stopAutoPlay in onPause so the banner turns only while the screen is in
        // front.
        mThreeMallMainActivityHomePinduoduoBinding.commonBanner.startAutoPlay();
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
        mThreeMallMainActivityHomePinduoduoBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPinDuoduoHomeViewModelImpl!= null){
            mPinDuoduoHomeViewModelImpl.detachView();
        }
        // The banner is released and the event subscription from initView is dropped when the
        // activity is destroyed.
        mThreeMallMainActivityHomePinduoduoBinding.commonBanner.releaseBanner();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onGetDataSuccess(List<JingDongClassifyBean> list) {
        // The stored list is replaced before initTabLayout reads it to rebuild the tabs and pages.
        mJDClassifyList = list;
        initTabLayout();
    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void showError(String errorMessage) {

    }

}
