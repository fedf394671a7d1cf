/*
 * Hosts a marketplace home screen whose category tabs, pages, banner and collapsing header are
 * driven by a view model and data binding. onCreate builds the binding and hands it to the view
 * model. initData then asks the view model for the category list, with this activity as the
 * callback. onGetDataSuccess stores that list, and initTabLayout rebuilds tabs, fragments and
 * pager from it. mCurrentIndex is shared by the pager and tab listeners so each can tell when the
 * other has already moved to a position; pull-to-refresh repeats the same request and rebuild,
 * while app bar scrolling recolors the tab strip and fades the title bar.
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomePinduoduoBinding;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.PinDuoduoHomeViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class ThreeMallPinDDActivity extends BaseActivity implements EventListener<CommonEvent>, IBaseView, OnGetJingDongClassifyListener {

    private PinDuoduoHomeViewModelImpl mPinDuoduoHomeViewModelImpl;
    private ThreeMallActivityHomePinduoduoBinding mThreeMallActivityHomePinduoduoBinding;
    /**
     * Marketplace code sent with the category request, given to the fragment adapter and passed to
     * the search screen.
     */
    private final String mShotName = "PDD";
    /**
     * Index of the page currently shown; it is reset to 0 on refresh and on each rebuild of the
     * tabs.
     */
    private int mCurrentIndex;
    /**
     * Offset at which the title bar becomes fully opaque; it is compared against AppBarLayout
     * offsets, which run from 0 down to negative values.
     */
    private int mAppBarLayoutChangeHeight = -160;
    /**
     * Replaced by each successful category response; it is the only source initTabLayout builds
     * from.
     */
    private List<JingDongClassifyBean> mJDClassifyList = new ArrayList<>();
    /**
     * Both are null until initTabLayout first runs.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is built, since its constructor receives
        // it.
        mThreeMallActivityHomePinduoduoBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_home_pinduoduo);
        mPinDuoduoHomeViewModelImpl = new PinDuoduoHomeViewModelImpl(this, mThreeMallActivityHomePinduoduoBinding);
        mPinDuoduoHomeViewModelImpl.attachView(this);
        // Initialization failure is only reported by a toast; the setup below continues either
        // way.
        JinbaoUtil.init(getApplication(), success ->{
            if (!success) {
                showToast("拼多多初始化失败");
            }
        } );
        // initView and initListener only touch views of the binding, and initData starts the
        // request whose result builds the tabs.
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the content view is set through DataBindingUtil in onCreate.
        return 0;
    }

    private void initView() {
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // ERROR_IMG is assigned through the class, so it is a static field and the value outlives
        // this activity.
        GlideImageUtils.ERROR_IMG=R.mipmap.three_mall_goods_default_pic; //图片加载失败时的默认图
        // The subscription is undone in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mThreeMallActivityHomePinduoduoBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
        mThreeMallActivityHomePinduoduoBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallActivityHomePinduoduoBinding.smartRefreshLayout.setEnableRefresh(true);
        mPinDuoduoHomeViewModelImpl.showSkeletonScreen();
    }

    private void initListener() {
        // All four views route to onClick below.
        mThreeMallActivityHomePinduoduoBinding.ivBack.setOnClickListener(this);
        mThreeMallActivityHomePinduoduoBinding.ivRuleTip.setOnClickListener(this);
        mThreeMallActivityHomePinduoduoBinding.searchBoxLayout.setOnClickListener(this);
        mThreeMallActivityHomePinduoduoBinding.topSearchLayout.setOnClickListener(this);
        mThreeMallActivityHomePinduoduoBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The bar counts as collapsed only when it has scrolled the full height of
            // collapseChildLayout, e.g. a 300 px child with verticalOffset -300; any other offset
            // counts as expanded.
            int maxCollapsedHeight = mThreeMallActivityHomePinduoduoBinding.collapseChildLayout.getHeight();
            if (Math.abs(verticalOffset) == maxCollapsedHeight) {
                //折叠
                mThreeMallActivityHomePinduoduoBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                //展开
                mThreeMallActivityHomePinduoduoBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            }
            //改变标题栏
            titleLayoutChange(verticalOffset);
        });

        mThreeMallActivityHomePinduoduoBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The tab position is reset before categories are requested again;
                // onGetDataSuccess then rebuilds the tabs from the new list.
                mCurrentIndex = 0;
                initData();
            }
        });
        mThreeMallActivityHomePinduoduoBinding.commonBanner.setIndicatorGravity(6);
    }

    private void initData() {
        // The result comes back through onGetDataSuccess or onGetDataFailed, because this activity
        // is passed as the listener.
        mPinDuoduoHomeViewModelImpl.getClassify(this, mShotName);
    }

    /**
     * Old fragments and listeners are removed, one tab and one adapter page are added per
     * category, then banner and app bar loading start.
     */
    private void initTabLayout() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) != null) {
                    transaction.remove(fragments.get(i));
                }
            }
            // The removal runs synchronously, so old fragments are gone before the new adapter is
            // set, and it does not throw if state was already saved.
            transaction.commitNowAllowingStateLoss();
        }
        // Set before the tabs are created so that initTabLayoutView styles index 0 as selected.
        mCurrentIndex = 0;
        // The listeners of an earlier build are removed, so they do not pile up on each refresh.
        mThreeMallActivityHomePinduoduoBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mThreeMallActivityHomePinduoduoBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        mThreeMallActivityHomePinduoduoBinding.tabLayout.removeAllTabs();
        mThreeMallActivityHomePinduoduoBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallActivityHomePinduoduoBinding.tabLayout) {
            /**
             * This method will be invoked when the current page is scrolled
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before select() so that onTabSelected sees an equal index and skips
                // setCurrentItem. For example, a swipe to page 2 sets mCurrentIndex to 2, then tab
                // 2 is restyled and the handler stops.
                mCurrentIndex = position;
                if (mThreeMallActivityHomePinduoduoBinding.tabLayout.getTabAt(position) != null) {
                    mThreeMallActivityHomePinduoduoBinding.tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        List<String> titleList = new ArrayList<>();
        List<String> idsList = new ArrayList<>();
        List<Integer> positionList = new ArrayList<>();

        // Category i yields tab i, title i, id i and position i, so the lists and the tab strip
        // share indexes; an empty list gives no tabs and an adapter with no pages.
        for (int i = 0; i < mJDClassifyList.size(); i++) {
            mThreeMallActivityHomePinduoduoBinding.tabLayout.addTab(mThreeMallActivityHomePinduoduoBinding.tabLayout.newTab().setCustomView(initTabLayoutView(mJDClassifyList.get(i).getName(), i)));
            titleList.add(mJDClassifyList.get(i).getName());
            idsList.add(mJDClassifyList.get(i).getId());
            positionList.add(i);
        }
        //处理fragment
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), titleList, positionList, mShotName, idsList);
        // The adapter gets the parallel lists and the shared marketplace code.
        mThreeMallActivityHomePinduoduoBinding.viewPager.setAdapter(fragmentTabAdapter);
        // This listener is added after all tabs exist, so the addTab calls above never reach its
        // callbacks.
        mThreeMallActivityHomePinduoduoBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallActivityHomePinduoduoBinding.viewPager) {

            // It will be invoked when the tab has been selected
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Styling runs before the early return, so a tab chosen by a swipe is still
                // restyled.
                setTabSelected(position);
                if (mCurrentIndex == position) return;
                mCurrentIndex = position;
                mThreeMallActivityHomePinduoduoBinding.viewPager.setCurrentItem(position);
            }

            // It will be invoked when the tab has been unselected
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Paired with setTabSelected so that only the chosen tab keeps the bold title and
                // the visible line.
                setTabUnSelected(tab.getPosition());
            }

            /**
             * It will be invoked when a tab which is already selected is selected again
             *
             * @param tab The tab which has been reselected
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // After 100 ms the pager is set to mCurrentIndex and the indicator is moved to tab 0;
        // mCurrentIndex is 0 here unless a page was selected in between.
        new Handler().postDelayed(() -> {
            // 明确设置当前页
            mThreeMallActivityHomePinduoduoBinding.viewPager.setCurrentItem(mCurrentIndex);
            //指示器滚动到第一个tab
            mThreeMallActivityHomePinduoduoBinding.tabLayout.setScrollPosition(0, 0, true);
        }, 100);
        //请求轮播图数据
        mPinDuoduoHomeViewModelImpl.getBannerData();
        //初始化Appbar
        mPinDuoduoHomeViewModelImpl.initAppbar();
    }

    /**
     * Looks up the custom view made by initTabLayoutView, so it relies on each tab having one with
     * tv_module_title and iv_module_line; the values match the selected branch there.
     */
    private void setTabSelected(int position) {
        //获取到对应位置的tab
        View customView = mThreeMallActivityHomePinduoduoBinding.tabLayout.getTabAt(position).getCustomView();
        TextView tvModuleTitle = customView.findViewById(R.id.tv_module_title);
        View ivModuleLine = customView.findViewById(R.id.iv_module_line);
        tvModuleTitle.setTextColor(Color.parseColor("#181818"));
        tvModuleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvModuleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivModuleLine.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors setTabSelected; INVISIBLE keeps the line's layout space, so the tab's size does not
     * change on deselection.
     */
    private void setTabUnSelected(int position) {
        //获取到对应位置的tab
        View customView = mThreeMallActivityHomePinduoduoBinding.tabLayout.getTabAt(position).getCustomView();
        TextView tvModuleTitle = customView.findViewById(R.id.tv_module_title);
        View ivModuleLine = customView.findViewById(R.id.iv_module_line);
        tvModuleTitle.setTextColor(Color.parseColor("#999999"));
        tvModuleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvModuleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivModuleLine.setVisibility(View.INVISIBLE);
    }

    private View initTabLayoutView(String moduleTitle, int index) {
        // Inflating with a null parent means the layout params of the layout's root element are
        // not applied.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);
        TextView tvModuleTitle = inflate.findViewById(R.id.tv_module_title);
        View ivModuleLine = inflate.findViewById(R.id.iv_module_line);
        tvModuleTitle.setText(moduleTitle);
        // Only the index equal to mCurrentIndex gets the selected style, so after the reset in
        // initTabLayout only tab 0 starts bold.
        if (mCurrentIndex == index) {
            tvModuleTitle.setTextColor(Color.parseColor("#181818"));
            tvModuleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvModuleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivModuleLine.setVisibility(View.VISIBLE);
        } else {
            tvModuleTitle.setTextColor(Color.parseColor("#999999"));
            tvModuleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvModuleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivModuleLine.setVisibility(View.INVISIBLE);
        }
        return inflate;
    }

    /**
     * 改变标题布局
     *
     * @param verticalOffset AppBarLayout的偏移量
     */
    private void titleLayoutChange(int verticalOffset) {
        // Offsets between -160 and 0 fade the bar, and lower ones show it solid white.
        if (verticalOffset > mAppBarLayoutChangeHeight) {
            // Both operands of the alpha division are negative, so alpha is positive: offset -80
            // gives (-80*255)/-160 = 127, and -120 gives 191 after integer division.
            if (verticalOffset != 0) {
                //使用渐变色 将偏移量换算成透明度值
                mThreeMallActivityHomePinduoduoBinding.topLayout.setBackgroundColor(Color.argb((verticalOffset * 255) / mAppBarLayoutChangeHeight, 255, 255, 255));
                //超过一半时切换成深色图标
                if (((float) verticalOffset / mAppBarLayoutChangeHeight) > 0.5) {
                    // Offset -120 gives a ratio of 0.75 and switches to dark icons; -80 gives
                    // exactly 0.5, which fails the test and keeps white ones.
                    mThreeMallActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo_deep);
                    mThreeMallActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                    mThreeMallActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo); //这里也得白色
                    mThreeMallActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.GONE);
                }
            } else {
                // A fully expanded bar at offset 0 is transparent with light icons and no top
                // search box.
                mThreeMallActivityHomePinduoduoBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo);
                mThreeMallActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.GONE);
            }
        } else {
            // 不需要渐变,直接使用白色背景
            mThreeMallActivityHomePinduoduoBinding.topLayout.setBackgroundColor(Color.WHITE);
            // Reached for offsets of -160 and below, e.g. -200.
            mThreeMallActivityHomePinduoduoBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallActivityHomePinduoduoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo_deep);
            mThreeMallActivityHomePinduoduoBinding.topSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEvent(CommonEvent event) {

    }

    @Override
    public void showError(String showMsg) {

    }

    @Override
    public void onClick(View view) {
        // The base class handles the click before the double-click guard can drop it.
        super.onClick(view);
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_rule_tip) {
            Bundle bundle2 = new Bundle();
            // The rebate explanation opens on the in-app browser route, with the title fixed to
            // the text given.
            bundle2.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{name}", "pdd_rebate_explain"));
            bundle2.putBoolean("change_title", false);
            bundle2.putString("title_text", "返佣说明");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle2);
        } else if (id == R.id.search_box_layout || id == R.id.top_search_layout) {
            Bundle bundle = new Bundle();
            // Passes the same marketplace code used for the category request.
            bundle.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        AnalysisCommandUtils.analysisCommand(activity);
        // Autoplay starts here and stops in onPause, so the banner only cycles while the screen is
        // in the foreground.
        mThreeMallActivityHomePinduoduoBinding.commonBanner.startAutoPlay();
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
        mThreeMallActivityHomePinduoduoBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPinDuoduoHomeViewModelImpl != null) {
            mPinDuoduoHomeViewModelImpl.detachView();
        }
        // Releases the banner and removes the event subscription made in initView.
        mThreeMallActivityHomePinduoduoBinding.commonBanner.releaseBanner();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onGetDataSuccess(List<JingDongClassifyBean> classifyBeanList) {
        // The list is replaced, not merged, so a refresh shows only the latest categories.
        mJDClassifyList = classifyBeanList;
        initTabLayout();
    }

    @Override
    public void onGetDataFailed() {

    }
}
