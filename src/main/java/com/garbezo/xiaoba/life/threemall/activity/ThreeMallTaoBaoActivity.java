/*
 * Builds a shopping home screen: a collapsing header with a banner and activity area, a tab strip
 * bound to a ViewPager of category fragments, and pull-to-refresh that rebuilds it all. onCreate
 * binds the layout, creates the view model on that binding, starts the trade SDK, then runs
 * initView, initListener and initData in that order. mCurrentIndex is shared by the tab listener
 * and the page listener to keep the two in step without each re-triggering the other. Header
 * colours and icons follow the AppBarLayout offset through titleLayoutChange, and lifecycle
 * callbacks start, stop and release the banner and the event subscription.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeTaobaoBinding;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.TaoBaoHomeViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class ThreeMallTaoBaoActivity extends BaseActivity implements EventListener<CommonEvent>, IBaseView {

    /**
     * Source of the tab titles, in display order; the first entry is dropped on some devices when
     * the tab list is built in initTabLayout.
     */
    public static String[] mBottomTitleStr = new String[]{"热门推荐", "美食", "居家日用", "数码家电", "男装", "女装", "母婴",
            "美妆", "内衣", "鞋品", "箱包","配饰","户外运动","家装家纺"};
    /**
     * Position of the selected tab and page; reset to 0 whenever the tabs are rebuilt.
     */
    private int mCurrentIndex;
    /**
     * Passed as the short_name extra to the search route and as an argument to FragmentTabAdapter.
     */
    private final String mShotName = "TaoBao";
    private ThreeMallActivityHomeTaobaoBinding mThreeMallActivityHomeTaobaoBinding;
    private TaoBaoHomeViewModelImpl mTaoBaoHomeViewModelImpl;
    /**
     * Collapse offset, in the same units as the AppBarLayout vertical offset, at which the header
     * reaches a fully opaque white background.
     */
    private int mAppBarLayoutChangeHeight = -160;
    /**
     * Both listeners are kept so a later rebuild can remove them before adding new ones.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;

    @Override
    protected int getLayoutRes() {
        // The content view comes from DataBindingUtil in onCreate instead of this resource id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is built, because the view model takes this binding.
        mThreeMallActivityHomeTaobaoBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_home_taobao);
        mTaoBaoHomeViewModelImpl = new TaoBaoHomeViewModelImpl(this, mThreeMallActivityHomeTaobaoBinding);
        mTaoBaoHomeViewModelImpl.attachView(this);
        // Initialisation is asynchronous; a failure is only logged with its code and message, and
        // the screen carries on.
        AlibcTradeSDK.asyncInit(getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("alibaichuan", "初始化失败" + code + msg);
            }
        });
        initView();
        initListener();
        initData();
    }

    private void initView() {
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Assigns a shared static field, so the fallback image applies to every later reader of
        // it, not only this screen.
        GlideImageUtils.ERROR_IMG = R.mipmap.three_mall_goods_default_pic;
        // Paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mThreeMallActivityHomeTaobaoBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
        // Only refresh is enabled, which is why onLoadMore below does nothing.
        mThreeMallActivityHomeTaobaoBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallActivityHomeTaobaoBinding.smartRefreshLayout.setEnableRefresh(true);
        mTaoBaoHomeViewModelImpl.showSkeletonScreen();
    }

    private void initListener() {
        mThreeMallActivityHomeTaobaoBinding.ivBack.setOnClickListener(this);
        mThreeMallActivityHomeTaobaoBinding.ivRuleTip.setOnClickListener(this);
        mThreeMallActivityHomeTaobaoBinding.searchBoxLayout.setOnClickListener(this);
        mThreeMallActivityHomeTaobaoBinding.topSearchLayout.setOnClickListener(this);
        mThreeMallActivityHomeTaobaoBinding.strategyLayout.setOnClickListener(this);
        mThreeMallActivityHomeTaobaoBinding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int height = mThreeMallActivityHomeTaobaoBinding.collapseChildLayout.getHeight();
            // The tab strip turns white only when the offset exactly equals the collapsible
            // child's height, that is when fully collapsed; any other offset gives the lighter
            // grey.
            if (Math.abs(verticalOffset) == height) {
                mThreeMallActivityHomeTaobaoBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if (Math.abs(verticalOffset) != height) {
                mThreeMallActivityHomeTaobaoBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            }
            titleLayoutChange(verticalOffset);
        });
        mThreeMallActivityHomeTaobaoBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the selection and reruns initData, which reloads the banner and
                // activity area and rebuilds every tab and page from scratch.
                mCurrentIndex = 0;
                initData();
            }
        });
        mThreeMallActivityHomeTaobaoBinding.commonBanner.setIndicatorGravity(6);
    }

    private void initData() {
        mTaoBaoHomeViewModelImpl.getBannerData();
        mTaoBaoHomeViewModelImpl.getActivityAreaData();
        initTabLayout();
    }

    /**
     * Safe to call more than once: it tears down the fragments, tabs and listeners left by a
     * previous call before creating new ones.
     */
    private void initTabLayout() {
        FragmentManager mFlagmentManager = getSupportFragmentManager();
        FragmentTransaction mFlagmentTransaction = mFlagmentManager.beginTransaction();
        List<Fragment> fragmentList = mFlagmentManager.getFragments();
        // Removes the fragments left by an earlier build immediately, so the new adapter does not
        // run alongside stale pages.
        if (!fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) != null) {
                    mFlagmentTransaction.remove(fragmentList.get(i));
                }
            }
            mFlagmentTransaction.commitNowAllowingStateLoss();
        }
        mCurrentIndex = 0;
        // Removing the old listeners first keeps a refresh from stacking duplicate callbacks on
        // the tab strip and pager.
        if (mTabSelectedListener != null) {
            mThreeMallActivityHomeTaobaoBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mThreeMallActivityHomeTaobaoBinding.tabLayout.removeAllTabs();
        if (mPageChangeListener != null) {
            mThreeMallActivityHomeTaobaoBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        // The scroll callbacks are overridden with empty bodies, so the tab indicator does not
        // track the swipe; only onPageSelected acts.
        mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallActivityHomeTaobaoBinding.tabLayout) {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Setting mCurrentIndex before selecting the tab makes onTabSelected see an equal
                // position and return early, so a swipe does not call setCurrentItem again.
                mCurrentIndex = position;
                if (mThreeMallActivityHomeTaobaoBinding.tabLayout.getTabAt(position) != null) {
                    mThreeMallActivityHomeTaobaoBinding.tabLayout.getTabAt(position).select();
                }
            }
        };
        mThreeMallActivityHomeTaobaoBinding.viewPager.addOnPageChangeListener(mPageChangeListener);
        List<String> mTitles = new ArrayList<>();
        List<Integer> mIndexs = new ArrayList<>();
        List<String> mBottomTitles = new ArrayList<>();
        for (String mBottomTitleSr : mBottomTitleStr) {
            // Skips the first title when Build.MANUFACTURER equals that exact string, so every
            // later tab moves down one index.
            if (mBottomTitleSr.equals("热门推荐") && Build.MANUFACTURER.equals("HUAWEI"))
                continue;
            mBottomTitles.add(mBottomTitleSr);
        }
        for (int j = 0; j < mBottomTitles.size(); j++) {
            // Built while mCurrentIndex is 0, so tab 0 gets the selected style and the rest the
            // unselected style.
            mThreeMallActivityHomeTaobaoBinding.tabLayout.addTab(mThreeMallActivityHomeTaobaoBinding.tabLayout.newTab().setCustomView(initTabLayoutView(mBottomTitles.get(j), j)));
            mTitles.add(mBottomTitles.get(j));
            // Indexes are consecutive from 0 over the filtered list, so they match tab positions
            // rather than positions in mBottomTitleStr.
            mIndexs.add(j);
        }
        FragmentTabAdapter mFragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mTitles, mIndexs, mShotName, null);
        mThreeMallActivityHomeTaobaoBinding.viewPager.setAdapter(mFragmentTabAdapter);
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallActivityHomeTaobaoBinding.viewPager) {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The unselected style is applied to the tab being left, undoing setTabSelected on
                // it.
                setTabUnSelected(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                setTabSelected(position);
                // A tap on a new tab changes the index and moves the pager; a selection that
                // started from a swipe already updated the index and stops here.
                if (mCurrentIndex == position) {
                    return;
                }
                mCurrentIndex = position;
                mThreeMallActivityHomeTaobaoBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mThreeMallActivityHomeTaobaoBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        // A Handler made with no arguments posts to the calling thread's looper, so this runs on
        // the UI thread about 100 ms later, after the adapter and listeners are in place, and
        // shows the current page with the strip scrolled to the first tab.
        new Handler().postDelayed(() -> {
            mThreeMallActivityHomeTaobaoBinding.viewPager.setCurrentItem(mCurrentIndex);
            mThreeMallActivityHomeTaobaoBinding.tabLayout.setScrollPosition(0, 0f, true);
        }, 100);
    }

    /**
     * Relies on the custom view from initTabLayoutView; the styles here must stay in step with its
     * selected branch.
     */
    private void setTabSelected(int position) {
        View customView = mThreeMallActivityHomeTaobaoBinding.tabLayout.getTabAt(position).getCustomView();
        TextView moduleTitle = customView.findViewById(R.id.tv_module_title);
        View moduleLine = customView.findViewById(R.id.iv_module_line);
        moduleTitle.setTextColor(Color.parseColor("#181818"));
        moduleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        moduleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moduleLine.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors the unselected branch of initTabLayoutView.
     */
    private void setTabUnSelected(int position) {
        View customView = mThreeMallActivityHomeTaobaoBinding.tabLayout.getTabAt(position).getCustomView();
        TextView moduleTitle = customView.findViewById(R.id.tv_module_title);
        View moduleLine = customView.findViewById(R.id.iv_module_line);
        moduleTitle.setTextColor(Color.parseColor("#999999"));
        moduleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        moduleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        moduleLine.setVisibility(View.INVISIBLE);
    }

    private View initTabLayoutView(String title, int index) {
        // Inflated with no parent, since TabLayout attaches it as the tab's custom view.
        View mView = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);
        TextView mModuleTitle = mView.findViewById(R.id.tv_module_title);
        View mModuleLine = mView.findViewById(R.id.iv_module_line);
        mModuleTitle.setText(title);
        if (mCurrentIndex == index) {
            mModuleTitle.setTextColor(Color.parseColor("#181818"));
            mModuleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mModuleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mModuleLine.setVisibility(View.VISIBLE);
        } else {
            mModuleTitle.setTextColor(Color.parseColor("#999999"));
            mModuleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mModuleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mModuleLine.setVisibility(View.INVISIBLE);
        }
        return mView;
    }

    /**
     * The argument is the AppBarLayout vertical offset: 0 when expanded and more negative as it
     * collapses.
     */
    private void titleLayoutChange(int height) {
        System.out.println("======height:" + height);
        //动态布局
        if (height > mAppBarLayoutChangeHeight) {
            if (height == 0) {
                mThreeMallActivityHomeTaobaoBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallActivityHomeTaobaoBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallActivityHomeTaobaoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_taobao);
                mThreeMallActivityHomeTaobaoBinding.topSearchLayout.setVisibility(View.GONE);
            } else {
                // Example: at -120, v is 0.75 and alpha is -120 * 255 / -160 = 191, so the header
                // is mostly white with dark icons and the top search box shown; at -80, v is 0.5
                // and alpha is 127, which still uses the light icons because the test is strictly
                // greater.
                float v = (float) height / mAppBarLayoutChangeHeight;
                mThreeMallActivityHomeTaobaoBinding.topLayout.setBackgroundColor(Color.argb(height * 255 / mAppBarLayoutChangeHeight, 255, 255, 255));
                if (v > 0.5) {
                    mThreeMallActivityHomeTaobaoBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallActivityHomeTaobaoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_taobao_deep);
                    mThreeMallActivityHomeTaobaoBinding.topSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallActivityHomeTaobaoBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                    mThreeMallActivityHomeTaobaoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_taobao);
                    mThreeMallActivityHomeTaobaoBinding.topSearchLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Fully collapsed: solid white header, dark back arrow and logo, and the compact
            // search box visible.
            mThreeMallActivityHomeTaobaoBinding.topLayout.setBackgroundColor(Color.WHITE);
            mThreeMallActivityHomeTaobaoBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallActivityHomeTaobaoBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_taobao_deep);
            mThreeMallActivityHomeTaobaoBinding.topSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEvent(CommonEvent s) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A rapid repeat click is ignored before any navigation.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_rule_tip) {
            Bundle bundle = new Bundle();
            // The {name} placeholder in the configured URL is replaced with the page key; the
            // bundle keys are read by the browser route.
            bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{name}", "taobao_rebate_explain"));
            bundle.putBoolean(("change_title"), false);
            bundle.putString("title_text", "返佣说明");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.search_box_layout || id == R.id.top_search_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundle);
        } else if (id == R.id.strategy_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "saving_strategy"));
            bundle.putBoolean(("change_title"), false);
            bundle.putString("title_text", "省钱攻略");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so it also runs when the user comes back to this screen.
        AnalysisCommandUtils.analysisCommand(activity);
        // Auto play runs only while the screen is resumed; onPause stops it.
        mThreeMallActivityHomeTaobaoBinding.commonBanner.startAutoPlay();
    }

    /**
     * 应用开始,app从后台切换到前台的时候
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 应用停止,app从前台切换到后台
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 休眠时间,当Activity进入后台服务的时候
     */
    @Override
    public void onPause() {
        super.onPause();
        mThreeMallActivityHomeTaobaoBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is detached before the banner is released and the event subscription from
        // initView is dropped.
        if (mTaoBaoHomeViewModelImpl != null) {
            mTaoBaoHomeViewModelImpl.detachView();
        }
        mThreeMallActivityHomeTaobaoBinding.commonBanner.releaseBanner();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void showError(String errorMsg) {

    }
}
