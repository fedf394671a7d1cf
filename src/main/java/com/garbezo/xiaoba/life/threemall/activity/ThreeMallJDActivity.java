/*
 * Builds a home screen whose tabs come from a category list loaded through the view model, which
 * calls back onGetDataSuccess. The callback rebuilds the tab strip and the ViewPager of category
 * fragments, then asks the view model for banner and activity-area data. Pull-to-refresh repeats
 * the same category request and rebuild. AppBarLayout offsets drive the title bar's fade and the
 * tab strip's background. mCurrentIndex is shared by the page and tab listeners so that each
 * change is applied once. Clicks open browser or search routes with Bundle arguments.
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
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.FragmentTabAdapter;
import com.garbezo.xiaoba.life.threemall.beans.JingDongClassifyBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetJingDongClassifyListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeJingdongBinding;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.vm.JingDongHomeViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

//京东主页
public class ThreeMallJDActivity extends BaseActivity implements EventListener<CommonEvent>, IBaseView, OnGetJingDongClassifyListener {

    private ThreeMallActivityHomeJingdongBinding mThreeMallActivityHomeJingdongBinding;
    /**
     * Short name passed to the category request, the fragment adapter and the search route, so all
     * three are keyed the same way.
     */
    private final String mShotName = "JD"; //京东的简写
    /**
     * Index of the selected page. The page listener and the tab listener both read and write it so
     * neither triggers the other a second time.
     */
    private int mCurrentIndex;
    /**
     * Offset threshold, compared against the AppBarLayout offset, which is 0 when fully expanded
     * and grows more negative as it collapses. At or past -160 the title bar is fully white.
     */
    private int mAppBarLayoutChangeHeight = -160;
    private JingDongHomeViewModelImpl mJingDongHomeViewModelImpl; //京东主页viewModel
    private List<JingDongClassifyBean> mJDClassifyList = new ArrayList<>();
    /**
     * Both listeners are kept in fields so the next initTabLayout can remove them before adding
     * new ones.
     */
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;

    /**
     * The layout is not taken from here, because onCreate sets the content view through
     * DataBindingUtil.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThreeMallActivityHomeJingdongBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_home_jingdong);

        // The view model is built before initView, which calls showSkeletonScreen on it.
        mJingDongHomeViewModelImpl = new JingDongHomeViewModelImpl(this, mThreeMallActivityHomeJingdongBinding);
        mJingDongHomeViewModelImpl.attachView(this);

        // Written as 0 on every create. onStop overwrites it with 1, so the value is 0 only while
        // this screen has not yet been stopped.
        PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP, 0);//保存0表示是首次进入,跳转授权页面

        initView();
        initListener();
        initData();
    }

    private void initView() {
        //沉浸式状态栏
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        //设置为商品加载失败占用图
        GlideImageUtils.ERROR_IMG = R.mipmap.three_mall_goods_default_pic;
        // Paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);//事件订阅
        mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);//设置为透明,这样上滑就是白色了(如果设置白色,默认是白色,除非设置Alpha)
        mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.setEnableLoadMore(false);//不可以加载更多
        mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.setEnableRefresh(true);//可以刷新
        mJingDongHomeViewModelImpl.showSkeletonScreen(); //骨架屏显示
    }

    private void initListener() {
        mThreeMallActivityHomeJingdongBinding.ivBack.setOnClickListener(this);//返回
        mThreeMallActivityHomeJingdongBinding.ivRuleTip.setOnClickListener(this);//返佣规则说明
        mThreeMallActivityHomeJingdongBinding.searchBoxLayout.setOnClickListener(this);//搜索框布局
        mThreeMallActivityHomeJingdongBinding.topSearchLayout.setOnClickListener(this);//搜索框布局
        mThreeMallActivityHomeJingdongBinding.strategyLayout.setOnClickListener(this);//省钱攻略
        mThreeMallActivityHomeJingdongBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Example: with a collapse child 300 px tall, an offset of -300 makes the tab
                // strip white. Any other offset, such as -299, keeps it grey.
                int collapseChildLayoutHeight = mThreeMallActivityHomeJingdongBinding.collapseChildLayout.getHeight();
                if (Math.abs(i) == collapseChildLayoutHeight) {
                    //上滑到指定位置
                    mThreeMallActivityHomeJingdongBinding.tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    //其他位置
                    mThreeMallActivityHomeJingdongBinding.tabLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
                }
                titleLayoutChange(i);
            }
        });

        mThreeMallActivityHomeJingdongBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before reloading so the rebuilt tabs style and show the first category.
                mCurrentIndex = 0;
                initData();
            }
        });

        mThreeMallActivityHomeJingdongBinding.commonBanner.setIndicatorGravity(6);
    }

    /**
     * The result arrives asynchronously in onGetDataSuccess, which builds the tabs. Nothing
     * tab-related happens here.
     */
    private void initData() {
        mJingDongHomeViewModelImpl.getJingDongClassify(this, mShotName);
    }

    private void initTabLayout() {
        //流信息页面,删除流中原有Fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) != null)
                    fragmentTransaction.remove(fragments.get(i));
            }
            // Committed at once, so the removals are done before the new adapter attaches its
            // fragments below. It is skipped when there is nothing to remove.
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        // Must be reset before the tabs are created, because initTabLayoutView styles the tab
        // whose position equals mCurrentIndex as selected.
        mCurrentIndex = 0;
        // The listeners of an earlier build are removed, so they do not pile up on each refresh.
        mThreeMallActivityHomeJingdongBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mThreeMallActivityHomeJingdongBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        mThreeMallActivityHomeJingdongBinding.tabLayout.removeAllTabs();
        // The overrides do not call super, so only the code below runs for page events. It stores
        // the position first so that the tab-selected callback sees an equal index and returns
        // without calling setCurrentItem again.
        mThreeMallActivityHomeJingdongBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mThreeMallActivityHomeJingdongBinding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;

                if (mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(position) != null)
                    mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        List<String> tabTitles = new ArrayList<>();
        List<String> tabPntIds = new ArrayList<>();
        List<Integer> tabPositions = new ArrayList<>();


        // One tab per category, with titles, ids and positions collected in the same order. An
        // empty list yields no tabs and an adapter with empty lists.
        for (int i = 0; i < mJDClassifyList.size(); i++) {
            mThreeMallActivityHomeJingdongBinding.tabLayout.addTab(mThreeMallActivityHomeJingdongBinding.tabLayout.newTab().setCustomView(initTabLayoutView(mJDClassifyList.get(i).getName(), i)));
            tabTitles.add(mJDClassifyList.get(i).getName());
            tabPntIds.add(mJDClassifyList.get(i).getId());
            tabPositions.add(i);
        }


        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), tabTitles, tabPositions, mShotName, tabPntIds);

        mThreeMallActivityHomeJingdongBinding.viewPager.setAdapter(fragmentTabAdapter);

        // onTabSelected restyles the tab and then moves the pager, unless the page listener
        // already recorded this position. onTabUnselected restores the normal style.
        mThreeMallActivityHomeJingdongBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mThreeMallActivityHomeJingdongBinding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectPosition = tab.getPosition();

                setTabSelected(selectPosition);

                if (mCurrentIndex == selectPosition) {
                    return;
                }

                mCurrentIndex = selectPosition;
                mThreeMallActivityHomeJingdongBinding.viewPager.setCurrentItem(selectPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnSelected(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // After 100 ms the pager is set to mCurrentIndex and the tab strip is scrolled back to its
        // start. mCurrentIndex is 0 here unless a page change happened meanwhile.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            mThreeMallActivityHomeJingdongBinding.viewPager.setCurrentItem(mCurrentIndex);
            mThreeMallActivityHomeJingdongBinding.tabLayout.setScrollPosition(0, 0, true);
        }, 100);

        //加载京东banner
        mJingDongHomeViewModelImpl.getBannerData();

        //获取京东活动专区
        mJingDongHomeViewModelImpl.getActivityAreaData();

    }


    /**
     * Assumes a tab exists at selectPosition with a custom view from initTabLayoutView. The style
     * must match the selected branch there: dark, 20sp, bold, line visible.
     */
    private void setTabSelected(int selectPosition) {
        TabLayout.Tab selectedTab = mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(selectPosition);
        View tabCustomView = selectedTab.getCustomView();

        TextView mTitle = tabCustomView.findViewById(R.id.tv_module_title);
        View mLine = tabCustomView.findViewById(R.id.iv_module_line);
        mTitle.setTextColor(Color.parseColor("#181818"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mLine.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of setTabSelected, matching the unselected branch of initTabLayoutView: grey,
     * 16sp, normal weight, line hidden.
     */
    private void setTabUnSelected(int selectPosition) {
        TabLayout.Tab selectedTab = mThreeMallActivityHomeJingdongBinding.tabLayout.getTabAt(selectPosition);
        View tabCustomView = selectedTab.getCustomView();

        TextView mTitle = tabCustomView.findViewById(R.id.tv_module_title);
        View mLine = tabCustomView.findViewById(R.id.iv_module_line);
        mTitle.setTextColor(Color.parseColor("#999999"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflated without a parent and used as the tab's custom view. The tab at mCurrentIndex starts
     * styled as selected, and every other tab as unselected.
     */
    private View initTabLayoutView(String name, int position) {
        View tabCustomView = LayoutInflater.from(activity).inflate(R.layout.three_mall_module_title, null);

        TextView mTitle = tabCustomView.findViewById(R.id.tv_module_title);
        View mLine = tabCustomView.findViewById(R.id.iv_module_line);
        mTitle.setText(name);

        if (mCurrentIndex == position) {
            mTitle.setTextColor(Color.parseColor("#181818"));
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mLine.setVisibility(View.VISIBLE);
        } else {
            mTitle.setTextColor(Color.parseColor("#999999"));
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mLine.setVisibility(View.INVISIBLE);
        }
        return tabCustomView;
    }

    /**
     * Three ranges. At 0 the bar is transparent. From -1 to -159 the alpha is i*255/-160, for
     * example -80 gives 127, with dark icons and the top search shown only past half, so -80
     * (exactly 0.5) stays light and -120 (0.75) turns dark. At -160 or below the bar is opaque
     * white.
     */
    private void titleLayoutChange(int i) {
        System.out.println("======height:" + i);
        //根据滑动的高度动态改变title栏背景色
        if (i > mAppBarLayoutChangeHeight) {
            //高度变化
            if (i != 0) {
                // Both operands are non-positive, so the integer division yields 0 to 254 within
                // this branch.
                mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(Color.argb(i * 255 / mAppBarLayoutChangeHeight, 255, 255, 255));
                //变化颜色
                if ((float) i / mAppBarLayoutChangeHeight > 0.5) {
                    mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
                    mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_jingdong_deep);

                    mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.VISIBLE);

                } else {
                    mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);

                    mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_jingdong);

                    mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.GONE);
                }
            } else {
                //恢复透明
                mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(Color.TRANSPARENT);
                mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_white_left_arrow);
                mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_jingdong);
                mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.GONE);
            }
        } else {
            //重置为白色
            mThreeMallActivityHomeJingdongBinding.topLayout.setBackgroundColor(Color.WHITE);
            mThreeMallActivityHomeJingdongBinding.ivBack.setImageResource(R.mipmap.three_mall_black_left_arrow);
            mThreeMallActivityHomeJingdongBinding.ivTaobaoLogo.setImageResource(R.mipmap.three_mall_icon_jingdong_deep);
            mThreeMallActivityHomeJingdongBinding.topSearchLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        // The base class handles the click before the double-click guard runs, so the guard only
        // filters the branches below.
        super.onClick(v);

        if (MyCommonUtils.isFastDoubleClick(v)) return;

        int id = v.getId();
        if (id == R.id.iv_back) {
            this.activity.finish();
        } else if (id == R.id.iv_rule_tip) {
            //返佣说明
            Bundle bundle = new Bundle();
            // The "{name}" placeholder in the page URL is replaced to select which explanation
            // page opens.
            bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{name}", "jd_rebate_explain"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "返佣说明");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.search_box_layout || id == R.id.top_search_layout) {
            //搜索框
            Bundle bundle1 = new Bundle();
            bundle1.putString("short_name", mShotName);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/search", bundle1);
        } else if (id == R.id.strategy_layout) {
            //省钱攻略
            Bundle bundle2 = new Bundle();
            bundle2.putString("url", Html5Url.THREE_MALL_SAVE_MONEY_STRATEGY.replace("{name}", "jd_saving_strategy"));
            bundle2.putBoolean("change_title", false);
            bundle2.putString("title_text", "省钱攻略");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle2);
        }
    }

    @Override
    public void onGetDataSuccess(List<JingDongClassifyBean> datas) {
        // The list reference is replaced, not merged. Each successful load, including one from
        // refresh, rebuilds the tabs and pages and reloads the banner and activity area.
        mJDClassifyList = datas;
        initTabLayout();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first.
        AnalysisCommandUtils.analysisCommand(activity);
        //轮播开始
        mThreeMallActivityHomeJingdongBinding.commonBanner.startAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        //再次进入不在跳转授权页面,授权页面设置1
        PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        //轮播停止
        mThreeMallActivityHomeJingdongBinding.commonBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached before the banner is released and events are unsubscribed, so the view model
        // stops reporting to this view.
        if (mJingDongHomeViewModelImpl != null) {
            mJingDongHomeViewModelImpl.detachView();
        }
        mThreeMallActivityHomeJingdongBinding.commonBanner.releaseBanner();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * The subscription from initView delivers events here, but none are acted on.
     */
    @Override
    public void onEvent(CommonEvent e) {

    }
}
