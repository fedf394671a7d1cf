/*
 * Shows a screen of goods split into swipeable tabs whose titles come from the server.
 * onViewCreated finds the views, paints the header gradient, styles the tab strip, then starts the
 * title request and wires the back button. When the request returns a non-empty list, the list is
 * kept in titleData and handed to a tab adapter, which is attached to the ViewPager and then the
 * tab strip. The adapter calls back into getFragment for each page, so titleData is the state
 * shared between the request callback and page creation.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.ThreeYearDailyBetterGoodsTabAdapter;
import com.garbezo.xiaoba.life.home.api.DailyBetterTitleApi;
import com.garbezo.xiaoba.life.home.bean.ThreeYearDailyBetterGoodsTitleBean;
import com.garbezo.xiaoba.life.home.fragment.ThreeYearDailyBetterGoodsFragment;
import com.garbezo.xiaoba.life.home.widget.HomeSlidingTabLayout;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.HashMap;
import java.util.List;

public class ThreeYearDailyBetterGoodsActivity extends BaseActivity implements ThreeYearDailyBetterGoodsTabAdapter.TabPagerListener {
    private HomeSlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Header container that gets the gradient background in onViewCreated.
     */
    private LinearLayout ll_top_content;
    /**
     * Null until a successful title request; it is assigned before the adapter is built, so pages
     * created through that adapter read a list with at least one entry.
     */
    private List<ThreeYearDailyBetterGoodsTitleBean.DataBean> titleData;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_three_year_daily_better_goods;
    }


    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mTabLayout = (HomeSlidingTabLayout) findViewById(R.id.mSlidingTablayout);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        ll_top_content = findViewById(R.id.ll_top_content);
        // Paints the header with a left-to-right gradient between the two parsed colors.
        ShapeHelper.getInstance().setRectGradientRoundBg(ll_top_content,
                Color.parseColor("#35D4E6"), Color.parseColor("#35E6A8"),
                0, GradientDrawable.Orientation.LEFT_RIGHT);
        // Styling must run after mTabLayout is looked up, since it calls into that view, and it
        // runs before httpData so the tab look is set before setViewPager can be reached.
        setSlideTabLayout();
        httpData();
        addClickListener(R.id.iv_back);
    }

    /**
     * 获取标题数据
     */
    private void httpData() {
        // Filters sent to the title API, passed as the string flags "1" and "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("is_validate_goods", "1");
        map.put("is_only_get_self", "0");
        HttpUtils.doHttp(this, new DailyBetterTitleApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The parsed list is stored even when null or empty; only a non-empty list goes on
                // to build pages.
                titleData = bean.getDataAsList(ThreeYearDailyBetterGoodsTitleBean.DataBean.class);
                //如果请求数据成功
                if (titleData != null && titleData.size() > 0) {
                    // The count passed is titleData.size(), so with 3 titles the adapter is told
                    // 3, matching indexes 0 to 2 in titleData.
                    ThreeYearDailyBetterGoodsTabAdapter adapter = new ThreeYearDailyBetterGoodsTabAdapter(
                            getSupportFragmentManager(),
                            titleData.size(),
                            titleData,
                            activity);
                    adapter.setListener(ThreeYearDailyBetterGoodsActivity.this);
                    // The adapter goes on the pager before the pager goes to the tab strip, so the
                    // strip receives a pager that already has its pages.
                    if (mViewPager != null && mTabLayout != null) {
                        mViewPager.setAdapter(adapter);
                        mTabLayout.setViewPager(mViewPager);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 设置滑动tablayout属性
     */
    private void setSlideTabLayout() {
        mTabLayout.setCustomTabView(R.layout.home_daily_better_goods_title, R.id.tv_category_title);
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));//设置滑动下方指示器颜色,0为透明
        mTabLayout.setTabTitleTextSize(18);//设置Tab的字号
        mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));//设置Tab的分割线颜色,0为透明
        // Both color arguments are white, so tab titles keep one color.
        mTabLayout.setTitleTextColor(getResources().getColor(R.color.text_FFFFFFFF), Color.parseColor("#FFFFFFFF"));//设置Title的字体颜色
        /**
         * 如果为true,那么所有的Tabs的大小都是等分的
         */
        mTabLayout.setDistributeEvenly(false);
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first; only the back icon then closes the screen.
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public Fragment getFragment(int position) {
        // Builds one tab's page from its index and the value of the matching title; position has
        // to be a valid index into titleData.
        return ThreeYearDailyBetterGoodsFragment.newInstance(position,titleData.get(position).getValue());
    }
}
