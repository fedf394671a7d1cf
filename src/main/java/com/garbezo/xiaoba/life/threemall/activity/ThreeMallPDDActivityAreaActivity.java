/*
 * Shows a category-tabbed promotional area for the short name "PDD". onCreate builds the layout
 * through data binding, hands the binding to a view model, starts the Jinbao SDK and asks the view
 * model for the category list. The list comes back through onGetDataSuccess, where initTabLayout
 * rebuilds the fragments, tabs and ViewPager, then loads the banner, icon row and app bar.
 * Pull-to-refresh repeats that request. App bar scrolling drives the header fade in
 * titleLayoutChange. Banner autoplay follows onResume and onPause, and onDestroy detaches the view
 * model, releases the banner and drops the event subscription.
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityareaPddBinding;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.PinDuoduoActivityAreaViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Category results reach this activity through the OnGetJingDongClassifyListener callbacks; it
 * also serves as the click listener for the header views.
 */
public class ThreeMallPDDActivityAreaActivity extends BaseActivity implements EventListener<CommonEvent>, IBaseView, OnGetJingDongClassifyListener {
    /**
     * Assigned in onCreate. Every view access goes through it, so no method here may run before
     * onCreate has set it.
     */
    private ThreeMallActivityareaPddBinding mThreeMallActivityareaPddBinding;

    /**
     * Passed to the category request, the tab adapter and the search screen, so all three work on
     * the same source.
     */
    private final String mShotName = "PDD";
    /**
     * Attached in onCreate and detached in onDestroy. It owns the skeleton screen, banner, icon
     * row and app bar setup.
     */
    private PinDuoduoActivityAreaViewModelImpl mPinDuoduoHomeViewModelImpl;
    /**
     * TabLayout - ViewPager 当前显示页面索引
     */
    private int mCurrentIndex;
    /**
     * 折叠时布局透明度发生变化的偏移量
     */
    private int mAppBarLayoutChangeHeight = -160;
    //分类模块
    private List<JingDongClassifyBean> mJDClassifyList = new ArrayList<>();
    /**
     * Both listeners are kept in fields so the next initTabLayout can remove them before adding
     * new ones.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;


    /**
     * The layout is set in onCreate through DataBindingUtil, not through this value.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is built, because the view model receives this binding.
        mThreeMallActivityareaPddBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activityarea_pdd);
        mPinDuoduoHomeViewModelImpl = new PinDuoduoActivityAreaViewModelImpl(this, mThreeMallActivityareaPddBinding);
        mPinDuoduoHomeViewModelImpl.attachView(this);
        // The callback only shows a toast on failure. Setup below goes on at once without waiting
        // for it.
        JinbaoUtil.init(getApplication(), success -> {
            if (!success) {
                showToast("拼多多初始化失败");
            }
        });
        // Order matters: initView shows the skeleton and subscribes to events, initListener wires
        // the views, and initData then starts the request.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);

        // ERROR_IMG is a static field, so this fallback image stays in place for every later image
        // load that reads it, including loads on other screens.
        GlideImageUtils.ERROR_IMG = R.mipmap.three_mall_goods_default_pic;

        // Matched by the unsubscribe in onDestroy. onEvent ignores every event.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        // Starts transparent over the banner; titleLayoutChange fades it toward white as the app
        // bar collapses.
        mThreeMallActivityareaPddBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);

        // Only pull-to-refresh is used. The onLoadMore callback below is empty.
        mThreeMallActivityareaPddBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallActivityareaPddBinding.smartRefreshLayout.setEnableRefresh(true);

        // Stays up until the view model replaces it with loaded content.
        mPinDuoduoHomeViewModelImpl.showSkeletonScreen();
    }

    private void initListener() {
        // All four clicks go to onClick, which tells them apart by view id.
        mThreeMallActivityareaPddBinding.ivBack.setOnClickListener(this);
        mThreeMallActivityareaPddBinding.ivRuleTip.setOnClickListener(this);
        mThreeMallActivityareaPddBinding.searchBoxLayout.setOnClickListener(this);
        mThreeMallActivityareaPddBinding.topSearchLayout.setOnClickListener(this);

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. The tab bar turns white only when the offset's size equals the collapsible
        // child's height, meaning fully collapsed; otherwise it is light grey.
        mThreeMallActivityareaPddBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int totalScrollRange = mThreeMallActivityareaPddBinding.collapseChildLayout.getHeight();
            if (Math.abs(verticalOffset) == totalScrollRange) {
                mThreeMallActivityareaPddBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                mThreeMallActivityareaPddBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            }
            titleLayoutChange(verticalOffset);
        });

        mThreeMallActivityareaPddBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the index makes the rebuilt tabs open on the first category.
                mCurrentIndex = 0;
                initData();
            }
        });
        mThreeMallActivityareaPddBinding.commonBanner.setIndicatorGravity(6);

    }

    private void initData() {
        // The result arrives through onGetDataSuccess or onGetDataFailed on this activity.
        mPinDuoduoHomeViewModelImpl.getClassify(this, mShotName);
    }

    private void initTabLayout() {
        //获取FragmentManager管理器
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Fragments left from an earlier build are removed so the new adapter starts clean. Null
        // entries are skipped. commitNow applies the removal before the adapter is set. Allowing
        // state loss lets this run even after state has been saved.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        //如果不为空，移除已有的fragment
        if (!fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) != null) {
                    fragmentTransaction.remove(fragmentList.get(i));
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        }
        // initTabLayoutView reads this index, so tab 0 is built in the selected style.
        mCurrentIndex = 0;
        // The listeners of an earlier build are removed, so they do not pile up on each refresh.
        mThreeMallActivityareaPddBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mThreeMallActivityareaPddBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        // Without this, a refresh would append a second set of tabs.
        mThreeMallActivityareaPddBinding.tabLayout.removeAllTabs();
        //监听ViewPager切换事件
        mThreeMallActivityareaPddBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallActivityareaPddBinding.tabLayout) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                if (mThreeMallActivityareaPddBinding.tabLayout.getTabAt(position) != null) {
                    mThreeMallActivityareaPddBinding.tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        List<String> mTitleList = new ArrayList<>();
        List<String> mCateList = new ArrayList<>();
        List<Integer> mPositionList = new ArrayList<>();
        // The three lists are filled in step, so entry i of each belongs to category i. An empty
        // category list gives no tabs and an empty adapter.
        for (int i = 0; i < mJDClassifyList.size(); i++) {
            mThreeMallActivityareaPddBinding.tabLayout.addTab(mThreeMallActivityareaPddBinding.tabLayout.newTab().setCustomView(initTabLayoutView(mJDClassifyList.get(i).getName(), i)));
            mTitleList.add(mJDClassifyList.get(i).getName());
            mCateList.add(mJDClassifyList.get(i).getId());
            mPositionList.add(i);
        }
        //ViewPager适配器
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), mTitleList, mPositionList, mShotName, mCateList);
        mThreeMallActivityareaPddBinding.viewPager.setAdapter(adapter);
        // 监听TabLayout切换事件
        mThreeMallActivityareaPddBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallActivityareaPddBinding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Styling runs before the equality check, so a tab selected from a page swipe is
                // still drawn as selected.
                setTabSelected(position);
                //二次选中不做任何处理
                if (mCurrentIndex == position) {
                    return;
                }
                mCurrentIndex = position;
                mThreeMallActivityareaPddBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal style of the tab that lost selection.
                setTabUnSelected(tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Deferred by 100 ms, after the new adapter and tabs are in place. The page is set to
        // mCurrentIndex, which is 0 unless a selection changed it meanwhile. The indicator is
        // moved to tab 0 in either case.
        new android.os.Handler().postDelayed(() -> {
            mThreeMallActivityareaPddBinding.viewPager.setCurrentItem(mCurrentIndex);
            mThreeMallActivityareaPddBinding.tabLayout.setScrollPosition(0, 0f, true);
        }, 100);

        // These run after every category load, so a refresh also reloads the banner, icons and app
        // bar.
        mPinDuoduoHomeViewModelImpl.getBannerData();
        mPinDuoduoHomeViewModelImpl.initMidileIconsView();
        mPinDuoduoHomeViewModelImpl.initAppbar();


    }

    /**
     * Requires a tab at this position whose custom view came from initTabLayoutView; the style
     * matches the selected branch there.
     */
    private void setTabSelected(int position) {
        View view = mThreeMallActivityareaPddBinding.tabLayout.getTabAt(position).getCustomView();
        TextView title = view.findViewById(R.id.tv_module_title);
        View line = view.findViewById(R.id.iv_module_line);
        title.setTextColor(Color.parseColor("#181818"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        line.setVisibility(View.VISIBLE);
    }

    private void setTabUnSelected(int position) {
        View view = mThreeMallActivityareaPddBinding.tabLayout.getTabAt(position).getCustomView();
        TextView title = view.findViewById(R.id.tv_module_title);
        View line = view.findViewById(R.id.iv_module_line);
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        line.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflated without a parent, since TabLayout attaches the view as the tab's custom view.
     */
    private View initTabLayoutView(String title, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);
        TextView title_tv = view.findViewById(R.id.tv_module_title);
        View line = view.findViewById(R.id.iv_module_line);
        title_tv.setText(title);
        if (mCurrentIndex == position) {
            title_tv.setTextColor(Color.parseColor("#181818"));
            title_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            line.setVisibility(View.VISIBLE);
        } else {
            title_tv.setTextColor(Color.parseColor("#999999"));
            title_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            line.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private void titleLayoutChange(int verticalOffset) {
        // Below -160 the header is fully opaque. Between -160 and 0, alpha is 255 * offset / -160
        // in integer math. For example, -80 gives 127 with a ratio of 0.5, which is not above 0.5,
        // so the light icons stay. -120 gives 191 with a ratio of 0.75, which switches to the dark
        // icons and shows the top search bar.
        if (verticalOffset > mAppBarLayoutChangeHeight) {
            if (verticalOffset != 0) {
                //UI变更ing
                mThreeMallActivityareaPddBinding.topLayout.setBackgroundColor(Color.argb(255 * verticalOffset / mAppBarLayoutChangeHeight, 255, 255, 255));
                // The icon swap happens halfway, so dark icons appear only once the white
                // background is mostly opaque.
                if ((float) verticalOffset / mAppBarLayoutChangeHeight > 0.5) {
                    mThreeMallActivityareaPddBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallActivityareaPddBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo_deep);
                    mThreeMallActivityareaPddBinding.topSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallActivityareaPddBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                    mThreeMallActivityareaPddBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo);
                    mThreeMallActivityareaPddBinding.topSearchLayout.setVisibility(View.GONE);
                }
            } else {
                //Banner状态
                mThreeMallActivityareaPddBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallActivityareaPddBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallActivityareaPddBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo);
                mThreeMallActivityareaPddBinding.topSearchLayout.setVisibility(View.GONE);
            }
        } else {
            //UI变更表单区域变色
            mThreeMallActivityareaPddBinding.topLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mThreeMallActivityareaPddBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallActivityareaPddBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_pinduoduo_deep);
            mThreeMallActivityareaPddBinding.topSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeat taps within the helper's time window are dropped before any navigation.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_rule_tip) {
            Bundle bundle = new Bundle();
            // The rules page address is built by filling the {name} placeholder in the template.
            bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{name}", "pdd_rebate_explain"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "返佣说明");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.search_box_layout || id == R.id.top_search_layout) {
            Bundle bundle1 = new Bundle();
            // The search screen gets the short name so it searches the same source.
            bundle1.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundle1);
        }
    }

    @Override
    public void onGetDataSuccess(List<JingDongClassifyBean> jingDongClassifyBeans) {
        // The list is stored by reference, then every tab and page is rebuilt from it.
        mJDClassifyList = jingDongClassifyBeans;
        initTabLayout();
    }

    /**
     * On failure the existing tabs are left as they are.
     */
    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        AnalysisCommandUtils.analysisCommand(activity);
        // Autoplay runs only while the screen is in the foreground, matched by the stop in
        // onPause.
        mThreeMallActivityareaPddBinding.commonBanner.startAutoPlay();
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
        mThreeMallActivityareaPddBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded, since detachView is called only on a view model that exists.
        if (mPinDuoduoHomeViewModelImpl != null) {
            mPinDuoduoHomeViewModelImpl.detachView();
        }
        // Releases the banner when the screen is destroyed, after autoplay has already stopped in
        // onPause.
        mThreeMallActivityareaPddBinding.commonBanner.releaseBanner();
        //取消事件订阅
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * Errors from the view model are ignored here.
     */
    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Events arrive through the subscription made in initView, but none are acted on.
     */
    @Override
    public void onEvent(CommonEvent event) {

    }

}
