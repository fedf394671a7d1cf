/*
 * Hosts a shopping home screen made of a collapsing header with a banner and an activity area, a
 * tab strip, and a ViewPager of category pages. onCreate binds the layout, builds the view model
 * around that binding, and asks it for the category list. The view model answers through
 * onGetDataSuccess, which stores the list and rebuilds tabs, pages and listeners in initTabLayout
 * before requesting banner and activity-area data. Pull-to-refresh repeats that fetch and rebuild.
 * Scrolling the app bar drives the top bar's opacity, icons and search box through
 * titleLayoutChange, and mCurrentIndex keeps tab and page selection in step.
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
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.FragmentTabAdapter;
import com.garbezo.xiaoba.life.threemall.beans.DouYinClassifyBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetDouYinClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeDouyinBindingImpl;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.DouYinHomeViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class ThreeMallDYActivity extends BaseActivity implements EventListener<CommonEvent>, IBaseView, OnGetDouYinClassifyListener {
    private DouYinHomeViewModelImpl mDouYinHomeViewModelImpl;
    private ThreeMallActivityHomeDouyinBindingImpl mThreeMallActivityHomeJingdongBinding;
    /**
     * Index of the selected tab and page. It is reset to 0 on refresh and on every rebuild, read
     * by initTabLayoutView to style the matching tab as selected, and used by the delayed
     * setCurrentItem in initTabLayout.
     */
    private int mCurrentIndex;
    /**
     * Sent with the view model's classify request and passed to the search screen as "short_name".
     */
    private final String mShotName = "DouYin";
    /**
     * AppBarLayout reports 0 when expanded and negative offsets as it collapses, so this is the
     * offset at or past which the top bar becomes fully opaque; titleLayoutChange also divides by
     * it to get the fade fraction.
     */
    private int mAppBarLayoutChangeHeight = -160;
    /**
     * Replaced, never appended to, by onGetDataSuccess; each entry becomes one tab and one page.
     */
    private List<DouYinClassifyBean> mJDClassifyList = new ArrayList<>();
    /**
     * Both listeners are kept so initTabLayout can remove the previous ones before adding new
     * ones; otherwise every refresh would stack another listener on the ViewPager and TabLayout.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before the view model, which is constructed around it.
        mThreeMallActivityHomeJingdongBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_home_douyin);
        mDouYinHomeViewModelImpl = new DouYinHomeViewModelImpl(this, mThreeMallActivityHomeJingdongBinding);
        mDouYinHomeViewModelImpl.attachView(this);

        //关闭个性化推荐跳转
        PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP, 0);

        // initView shows the skeleton screen and initData starts the classify request, so both
        // rely on the binding and view model created above.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // 状态栏透明和间距处理
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);

        // A static field, so this error image applies to every later use of GlideImageUtils in the
        // process, not just this screen.
        GlideImageUtils.ERROR_IMG = R.mipmap.three_mall_goods_default_pic;

        // Paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        // Colour 0 is fully transparent; titleLayoutChange fills the background in as the header
        // collapses.
        mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(0);
        mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.setEnableRefresh(true);

        mDouYinHomeViewModelImpl.showSkeletonScreen();
    }

    private void initListener() {
        mThreeMallActivityHomeJingdongBinding.ivBack.setOnClickListener(this);
        mThreeMallActivityHomeJingdongBinding.ivRuleTip.setOnClickListener(this);
        mThreeMallActivityHomeJingdongBinding.searchBoxLayout.setOnClickListener(this);
        mThreeMallActivityHomeJingdongBinding.topSearchLayout.setOnClickListener(this);
        mThreeMallActivityHomeJingdongBinding.strategyLayout.setOnClickListener(this);

        mThreeMallActivityHomeJingdongBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int h = mThreeMallActivityHomeJingdongBinding.collapseChildLayout.getHeight();
            // The tab strip turns white only when the header is exactly fully collapsed, meaning
            // the offset's magnitude equals collapseChildLayout's height; at every other offset it
            // stays grey.
            if (Math.abs(verticalOffset) == h) {
                mThreeMallActivityHomeJingdongBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                mThreeMallActivityHomeJingdongBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
            }
            titleLayoutChange(verticalOffset);

        });
        //下拉监听
        mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first tab; the classify success callback then
                // rebuilds tabs and pages.
                mCurrentIndex = 0;
                initData();

            }
        });
        mThreeMallActivityHomeJingdongBinding.commonBanner.setIndicatorGravity(6);
    }

    private void initData() {
        //one: 获取筛选条件
        mDouYinHomeViewModelImpl.getJingDongClassify(this, mShotName);
    }

    private void initTabLayout() {
        //状态恢复
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) != null) {
                    ft.remove(fragments.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }
        mCurrentIndex = 0;

        // Clears the tabs from a previous build so a refresh does not append duplicates.
        mThreeMallActivityHomeJingdongBinding.tabLayout.removeAllTabs();

        if (mPageChangeListener != null) {
            mThreeMallActivityHomeJingdongBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallActivityHomeJingdongBinding.tabLayout) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // mCurrentIndex is set before the tab is selected, so onTabSelected sees the same
                // position and returns early instead of calling setCurrentItem back on the
                // ViewPager after a swipe.
                mCurrentIndex = position;
                if (mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(position) != null) {
                    mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(position).select();
                }
            }
        };
        mThreeMallActivityHomeJingdongBinding.viewPager.addOnPageChangeListener(mPageChangeListener);

        List<String> moduleNameList = new ArrayList<>();
        List<String> moduleIdList = new ArrayList<>();
        List<Integer> moduleIndexList = new ArrayList<>();
        // Tab i, page i and the three parallel lists share index i; that shared index is how the
        // adapter maps each page to its category name and id.
        for (int i = 0; i < mJDClassifyList.size(); i++) {
            // Since mCurrentIndex was just reset to 0, only the first tab's view is built in the
            // selected style.
            mThreeMallActivityHomeJingdongBinding.tabLayout.addTab(mThreeMallActivityHomeJingdongBinding.tabLayout.newTab().setCustomView(initTabLayoutView(mJDClassifyList.get(i).getName(), i)));
            moduleNameList.add(mJDClassifyList.get(i).getName());
            moduleIdList.add(mJDClassifyList.get(i).getId());
            moduleIndexList.add(i);
        }

        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), moduleNameList, moduleIndexList, "DouYin", moduleIdList);
        mThreeMallActivityHomeJingdongBinding.viewPager.setAdapter(fragmentTabAdapter);

        if (mTabSelectedListener != null) {
            mThreeMallActivityHomeJingdongBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallActivityHomeJingdongBinding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This override does not call super, so the ViewPager is moved only by the code
                // below, and not at all when it already shows that position.
                int position = tab.getPosition();
                setTabSelected(position);
                if (mCurrentIndex == position) {
                    return;
                }
                mCurrentIndex = position;
                mThreeMallActivityHomeJingdongBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnSelected(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mThreeMallActivityHomeJingdongBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);

        // Runs 100 ms later, after the adapter and tabs are in place. It shows page mCurrentIndex,
        // which is still 0 unless a page was selected during the delay, and snaps the indicator to
        // the first tab.
        new Handler().postDelayed(() -> {
            mThreeMallActivityHomeJingdongBinding.viewPager.setCurrentItem(mCurrentIndex);
            mThreeMallActivityHomeJingdongBinding.tabLayout.setScrollPosition(0, 0, true);
        }, 100);

        //获取轮播图数据
        mDouYinHomeViewModelImpl.getBannerData();
        //获取活动专区数据
        mDouYinHomeViewModelImpl.getActivityAreaData();
    }

    /**
     * Restyles a tab's custom view as selected: dark 20sp bold title with the underline visible.
     * It assumes every tab carries the custom view made by initTabLayoutView.
     */
    private void setTabSelected(int position) {
        TabLayout.Tab mTab = mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(position);
        View customView = mTab.getCustomView();
        TextView tvTitle = customView.findViewById(R.id.tv_module_title);
        View viewLine = customView.findViewById(R.id.iv_module_line);
        tvTitle.setTextColor(Color.parseColor("#181818"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewLine.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of setTabSelected: grey 16sp normal title, and the underline is hidden but still
     * takes its space.
     */
    private void setTabUnSelected(int position) {
        TabLayout.Tab mTab = mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(position);
        View customView = mTab.getCustomView();
        TextView tvTitle = customView.findViewById(R.id.tv_module_title);
        View viewLine = customView.findViewById(R.id.iv_module_line);

        tvTitle.setTextColor(Color.parseColor("#999999"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates one tab's view. Its two styles must match setTabSelected and setTabUnSelected,
     * because the selection listener restyles tabs only when their selection changes.
     */
    private View initTabLayoutView(String title, int index) {
        View view = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);
        TextView tvTitle = view.findViewById(R.id.tv_module_title);
        View viewLine = view.findViewById(R.id.iv_module_line);
        tvTitle.setText(title);
        if (mCurrentIndex == index) {
            tvTitle.setTextColor(Color.parseColor("#181818"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(Color.parseColor("#999999"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLine.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * height is the app bar's verticalOffset. At -160 or below, the top bar is opaque white with
     * dark icons and the top search box shows. At 0 it is transparent. Between the two, alpha is
     * height*255/-160: for example, -80 gives alpha 127 and ratio 0.5, which is not above 0.5, so
     * the white icons stay and the search box is hidden; -120 gives alpha 191 and ratio 0.75, so
     * the icons turn dark and the search box shows.
     */
    private void titleLayoutChange(int height) {
        System.out.println("======height:" + height);
        if (height <= mAppBarLayoutChangeHeight) {
            mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(Color.WHITE);
            mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_douyin_deep);
            mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.VISIBLE);
        } else {
            if (height != 0) {
                // Both operands are negative here, so the integer quotient is positive and below
                // 255.
                mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(Color.argb(height * 255 / mAppBarLayoutChangeHeight, 255, 255, 255));
                if ((float) height / mAppBarLayoutChangeHeight > 0.5) {
                    mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_douyin_deep);
                    mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                    mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_douyin);
                    mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.GONE);
                }
            } else {
                mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_douyin);
                mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Returns early on a quick repeat tap, but only after the base class's onClick has already
        // run.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }

        int i = view.getId();
        if (i == R.id.iv_back) {
            activity.finish();

        } else if (i == R.id.iv_rule_tip) {
            //返佣规则
            Bundle bundle = new Bundle();
            // The URL template's "{number}" placeholder is filled with "DY" before the browser
            // route opens it.
            bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "DY"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "返佣说明");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

        } else if (i == R.id.search_box_layout || i == R.id.top_search_layout) {
            //跳转搜索
            Bundle bundle = new Bundle();
            // The header search box and the one shown in the collapsed top bar open the same
            // search screen.
            bundle.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundle);

        } else if (i == R.id.strategy_layout) {
            //省钱攻略
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "jd_saving_strategy"));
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
        // Runs on every resume; the banner autoplay started here is stopped in onPause.
        AnalysisCommandUtils.analysisCommand(activity);
        mThreeMallActivityHomeJingdongBinding.commonBanner.startAutoPlay();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        //打开个性化推荐跳转
        PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        mThreeMallActivityHomeJingdongBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDouYinHomeViewModelImpl != null) {
            // Mirrors attachView in onCreate. The lines below release the banner and drop the
            // event subscription made in initView.
            mDouYinHomeViewModelImpl.detachView();
        }
        mThreeMallActivityHomeJingdongBinding.commonBanner.releaseBanner();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onGetDataSuccess(List<DouYinClassifyBean> dataList) {
        // The caller's list is kept as given, and initTabLayout rebuilds the tabs and pages from
        // it.
        mJDClassifyList = dataList;
        initTabLayout();
    }

    @Override
    public void onGetDataFailed() {

    }

}
