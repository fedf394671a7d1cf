/*
 * Builds a shopping-mall home screen with a banner, a collapsing app bar whose top bar fades from
 * transparent to white as the user scrolls, and a row of category tabs, each tied to one ViewPager
 * page supplied by FragmentTabAdapter. onCreate binds the layout and creates the view model with
 * that binding, with this activity as its view. It then runs initView, initListener and initData
 * in that order, and a pull-to-refresh reruns initData, which tears down and rebuilds every tab
 * and page. mCurrentIndex is shared by the page listener, the tab listener and the tab-view
 * builder so that the highlighted tab and the shown page stay in step. A preference flag is set to
 * 0 on create and 1 on stop, banner auto-play follows resume and pause, and onDestroy releases the
 * event subscription and the view model.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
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
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.FragmentTabAdapter;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeWeipinhuiBinding;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.WeiPinHuiHomeViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class ThreeMallWeiPinHuiActivity extends BaseActivity implements EventListener<CommonEvent>, IBaseView {
    /**
     * Passed to FragmentTabAdapter and sent to the search screen under the key "short_name".
     */
    private final String mShotName = "WeiPinHui";
    private ThreeMallActivityHomeWeipinhuiBinding mThreeMallActivityHomeWeipinhuiBinding;
    private WeiPinHuiHomeViewModelImpl mWeiPinHuiHomeViewModelImpl;
    /**
     * Negative because AppBarLayout reports an offset of 0 when fully expanded and more negative
     * values as it collapses, so titleLayoutChange fades the top bar over the first 160 pixels of
     * collapse.
     */
    private int mAppBarLayoutChangeHeight = -160;//吸顶渐变需要滑动变化的高度
    /**
     * Compared in onTabSelected to skip a redundant setCurrentItem, and read by initTabLayoutView
     * to decide which new tab is drawn as selected.
     */
    private int mCurrentIndex;//记录上次停留在哪一页索引
    /**
     * Kept in a field so initTabLayout can remove the old listener before adding a new one.
     * Without that, each refresh would leave another listener attached to the pager.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;
    /**
     * Tab titles in display order. "热门推荐" is left out when Build.MANUFACTURER equals "HUAWEI", so
     * every later tab moves down one position on those devices.
     */
    public final String[] mBottomTitleStr = {"热门推荐", "美食", "居家日用", "数码家电", "男装", "女装", "母婴", "美妆", "内衣", "鞋品", "箱包", "配饰", "户外运动", "家装家纺"};
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout, sets it as the content and returns
        // the binding that every later step uses, so it must run before the view model is built.
        mThreeMallActivityHomeWeipinhuiBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_home_weipinhui);
        mWeiPinHuiHomeViewModelImpl = new WeiPinHuiHomeViewModelImpl(this, mThreeMallActivityHomeWeipinhuiBinding);
        mWeiPinHuiHomeViewModelImpl.attachView(this);
        // Paired with onStop, which writes 1 under the same key.
        PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP, 0);
        // The order matters: initView shows the skeleton screen and styles the bars before the
        // listeners are wired, and initData starts loading only after that.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // ERROR_IMG is a static field, so this changes the fallback image for every
        // GlideImageUtils caller, not only this screen.
        GlideImageUtils.ERROR_IMG = R.mipmap.three_mall_goods_default_pic;
        // Undone by unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Starts transparent to match the fully expanded state, offset 0, that titleLayoutChange
        // also maps to transparent.
        mThreeMallActivityHomeWeipinhuiBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
        mThreeMallActivityHomeWeipinhuiBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallActivityHomeWeipinhuiBinding.smartRefreshLayout.setEnableRefresh(true);
        mWeiPinHuiHomeViewModelImpl.showSkeletonScreen();
    }

    private void initListener() {
        mThreeMallActivityHomeWeipinhuiBinding.ivBack.setOnClickListener(this);
        mThreeMallActivityHomeWeipinhuiBinding.ivRuleTip.setOnClickListener(this);
        mThreeMallActivityHomeWeipinhuiBinding.searchBoxLayout.setOnClickListener(this);
        mThreeMallActivityHomeWeipinhuiBinding.topSearchLayout.setOnClickListener(this);
        mThreeMallActivityHomeWeipinhuiBinding.strategyLayout.setOnClickListener(this);
        // Runs on every offset change. With a collapseChildLayout height of 400, only an offset of
        // exactly -400 gives a white tab strip, and every other offset gives light grey.
        mThreeMallActivityHomeWeipinhuiBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int collapseHeight = mThreeMallActivityHomeWeipinhuiBinding.collapseChildLayout.getHeight();
            if (Math.abs(verticalOffset) == collapseHeight) {//完全折叠
                mThreeMallActivityHomeWeipinhuiBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                mThreeMallActivityHomeWeipinhuiBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            }
            titleLayoutChange(verticalOffset);
        });
        mThreeMallActivityHomeWeipinhuiBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset so the rebuilt tabs start on the first page. initTabLayout resets it
                // again.
                mCurrentIndex = 0;
                initData();
            }
        });
        mThreeMallActivityHomeWeipinhuiBinding.commonBanner.setIndicatorGravity(6);
    }

    private void initData() {
        mWeiPinHuiHomeViewModelImpl.getBannerData();
        mWeiPinHuiHomeViewModelImpl.initAppbar();
        initTabLayout();
    }

    /**
     * Removes every fragment the support FragmentManager holds and commits at once, so the old
     * pages are gone before the new adapter is set. The AllowingStateLoss variant does not throw
     * if state was already saved.
     */
    private void initTabLayout() {
        FragmentManager fM = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fM.beginTransaction();
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) != null) {
                    fragmentTransaction.remove(fragments.get(i));
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        }
        mCurrentIndex = 0;
        // Clearing the tabs fires onTabUnselected on the old listener, which is still attached at
        // this point.
        mThreeMallActivityHomeWeipinhuiBinding.tabLayout.removeAllTabs();
        if (mPageChangeListener != null) {
            mThreeMallActivityHomeWeipinhuiBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        // Empty scroll overrides skip the superclass code that moves the indicator while dragging.
        // Only onPageSelected syncs the tab after a swipe.
        mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallActivityHomeWeipinhuiBinding.tabLayout) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                int realIndex = position;
                // Stored before select() so that the onTabSelected it triggers sees mCurrentIndex
                // equal to index and returns without calling setCurrentItem again.
                mCurrentIndex = realIndex;
                if (mThreeMallActivityHomeWeipinhuiBinding.tabLayout.getTabAt(position) != null) {
                    mThreeMallActivityHomeWeipinhuiBinding.tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mThreeMallActivityHomeWeipinhuiBinding.viewPager.addOnPageChangeListener(mPageChangeListener);
        List<String> titleStrList = new ArrayList<>();
        List<Integer> positionList = new ArrayList<>();
        List<String> saveBottomTabTitle = new ArrayList<>();
        for (String title : mBottomTitleStr) {
            if (title.equals("热门推荐")) {
                if (!Build.MANUFACTURER.equals("HUAWEI")) {
                    saveBottomTabTitle.add(title);
                }
            } else {
                saveBottomTabTitle.add(title);
            }
        }

        // Position i is both the tab index and the page index in positionList, so tab i always
        // maps to adapter page i.
        for (int i = 0; i < saveBottomTabTitle.size(); i++) {
            // mCurrentIndex is 0 here, so initTabLayoutView draws the first tab in the selected
            // style and the rest unselected.
            mThreeMallActivityHomeWeipinhuiBinding.tabLayout.addTab(mThreeMallActivityHomeWeipinhuiBinding.tabLayout.newTab().setCustomView(initTabLayoutView(saveBottomTabTitle.get(i), i)));
            titleStrList.add(saveBottomTabTitle.get(i));
            positionList.add(i);
        }
        FragmentTabAdapter mFragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), titleStrList, positionList, mShotName, null);
        mThreeMallActivityHomeWeipinhuiBinding.viewPager.setAdapter(mFragmentTabAdapter);
        if (mTabSelectedListener != null) {
            mThreeMallActivityHomeWeipinhuiBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        // onTabSelected is overridden without calling super, so the pager is moved only by the
        // explicit setCurrentItem below.
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallActivityHomeWeipinhuiBinding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // The style is applied before the early return, so a tab picked while its page is
                // already showing still looks selected.
                setTabSelected(index);
                if (mCurrentIndex == index) {
                    return;
                }
                mCurrentIndex = index;
                mThreeMallActivityHomeWeipinhuiBinding.viewPager.setCurrentItem(index);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                setTabUnSelected(index);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mThreeMallActivityHomeWeipinhuiBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        // After 100 ms, shows page mCurrentIndex and snaps the tab strip and indicator to position
        // 0.
        new Handler().postDelayed(() -> {
            mThreeMallActivityHomeWeipinhuiBinding.viewPager.setCurrentItem(mCurrentIndex);
            mThreeMallActivityHomeWeipinhuiBinding.tabLayout.setScrollPosition(0, 0F, true);
        }, 100);
    }

    /**
     * Expects the tab at index to carry a custom view from initTabLayoutView, since it looks up
     * tv_module_title and iv_module_line inside it.
     */
    private void setTabSelected(int index) {
        TabLayout.Tab tab = mThreeMallActivityHomeWeipinhuiBinding.tabLayout.getTabAt(index);
        View mView = tab.getCustomView();
        TextView bookTypeTextView = mView.findViewById(R.id.tv_module_title);
        View line = mView.findViewById(R.id.iv_module_line);
        bookTypeTextView.setTextColor(Color.parseColor("#181818"));
        bookTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        bookTypeTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors setTabSelected with grey, 16sp, normal weight and a hidden underline, which keeps
     * the line's space in the layout.
     */
    private void setTabUnSelected(int index) {
        TabLayout.Tab tab = mThreeMallActivityHomeWeipinhuiBinding.tabLayout.getTabAt(index);
        View mView = tab.getCustomView();
        TextView bookTypeTextView = mView.findViewById(R.id.tv_module_title);
        View line = mView.findViewById(R.id.iv_module_line);
        bookTypeTextView.setTextColor(Color.parseColor("#999999"));
        bookTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bookTypeTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        line.setVisibility(View.INVISIBLE);
    }

    private View initTabLayoutView(String tabTitleStr, int index) {
        // A null parent means the root's layout params are not taken from any container before
        // TabLayout adopts the view.
        View mView = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);
        TextView bookTypeTextView = mView.findViewById(R.id.tv_module_title);
        View line = mView.findViewById(R.id.iv_module_line);
        bookTypeTextView.setText(tabTitleStr);
        if (mCurrentIndex == index) {
            bookTypeTextView.setTextColor(Color.parseColor("#181818"));
            bookTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            bookTypeTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            line.setVisibility(View.VISIBLE);
        } else {
            bookTypeTextView.setTextColor(Color.parseColor("#999999"));
            bookTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            bookTypeTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            line.setVisibility(View.INVISIBLE);
        }
        return mView;
    }

    /**
     * 吸顶渐变
     **/
    private void titleLayoutChange(int y) {
        System.out.println("======height:" + y);
        // With the limit at -160: y = 0 gives transparent with white icons; y = -40 gives alpha
        // -40*255/-160 = 63 and ratio 0.25, so white icons and no top search; y = -120 gives alpha
        // 191 and ratio 0.75, so dark icons and top search shown; any y of -160 or less takes the
        // else branch and gives opaque white.
        if (y > mAppBarLayoutChangeHeight) {
            if (y != 0) {
                // Integer math keeps alpha within 0 to 255 for y between -159 and -1.
                mThreeMallActivityHomeWeipinhuiBinding.topLayout.setBackgroundColor(Color.argb(y * (255) / mAppBarLayoutChangeHeight, 255, 255, 255));
                // The icons and the top search box switch when the offset passes -80, half the
                // fade distance.
                if ((float) y / mAppBarLayoutChangeHeight > 0.5) {
                    mThreeMallActivityHomeWeipinhuiBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallActivityHomeWeipinhuiBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_weipinhui_deep);
                    mThreeMallActivityHomeWeipinhuiBinding.topSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallActivityHomeWeipinhuiBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                    mThreeMallActivityHomeWeipinhuiBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_weipinhui);
                    mThreeMallActivityHomeWeipinhuiBinding.topSearchLayout.setVisibility(View.GONE);
                }
            } else {
                mThreeMallActivityHomeWeipinhuiBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallActivityHomeWeipinhuiBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallActivityHomeWeipinhuiBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_weipinhui);
                mThreeMallActivityHomeWeipinhuiBinding.topSearchLayout.setVisibility(View.GONE);
            }
        } else {
            mThreeMallActivityHomeWeipinhuiBinding.topLayout.setBackgroundColor(Color.WHITE);
            mThreeMallActivityHomeWeipinhuiBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallActivityHomeWeipinhuiBinding. ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_weipinhui_deep);
            mThreeMallActivityHomeWeipinhuiBinding.topSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The view is checked here, after super.onClick has already run.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_rule_tip) {
            Bundle bundle = new Bundle();
            // Fills the {name} placeholder in the rules page URL template before it is opened in
            // the in-app browser route.
            bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{name}", "weipinhui_rebate_explain"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "返佣说明");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.search_box_layout || id == R.id.top_search_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundle);
        } else if (id == R.id.strategy_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "weipinhui_saving_strategy"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "省钱攻略");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one.
        AnalysisCommandUtils.analysisCommand(activity);
        // Paired with stopAutoPlay in onPause.
        mThreeMallActivityHomeWeipinhuiBinding.commonBanner.startAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop, so the flag reads 1 from the first time this screen leaves the
        // foreground until the next onCreate.
        PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        mThreeMallActivityHomeWeipinhuiBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is created in onCreate. Detaching it here ends its link to this activity.
        if (mWeiPinHuiHomeViewModelImpl != null) {
            mWeiPinHuiHomeViewModelImpl.detachView();
        }
        // Banner resources are released before unsubscribing from events.
        mThreeMallActivityHomeWeipinhuiBinding.commonBanner.releaseBanner();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void showError(String msg) {

    }
}
