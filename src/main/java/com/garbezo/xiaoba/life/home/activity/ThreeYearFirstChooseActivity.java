/*
 * Shows a "first choose" goods screen as tabs whose titles are fetched from the server through
 * DailyBetterTitleApi. onViewCreated looks up the views, sets the header gradient and tab styling,
 * then sends the title request and registers the back button. A non-empty reply is stored in
 * titleData and wrapped in a ThreeYearFirstChooseTabAdapter that is set on the ViewPager and
 * linked to the tab strip. Each page is produced when the adapter calls getFragment, which reads
 * titleData, so that list links the network callback to page creation.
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
import com.garbezo.xiaoba.life.home.adapter.ThreeYearFirstChooseTabAdapter;
import com.garbezo.xiaoba.life.home.api.DailyBetterTitleApi;
import com.garbezo.xiaoba.life.home.bean.ThreeYearFirstChooseTitleBean;
import com.garbezo.xiaoba.life.home.fragment.ThreeYearFirstChooseFragment;
import com.garbezo.xiaoba.life.home.widget.HomeSlidingTabLayout;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.HashMap;
import java.util.List;

public class ThreeYearFirstChooseActivity extends BaseActivity implements ThreeYearFirstChooseTabAdapter.TabPagerListener {
    private HomeSlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Header bar that receives the gradient background.
     */
    private LinearLayout ll_top_content;
    /**
     * Stays null until onSuccess runs; it is set before the adapter exists, so pages built by that
     * adapter see a non-empty list.
     */
    private List<ThreeYearFirstChooseTitleBean.DataBean> titleData;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_three_year_first_choose;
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
        // Left-to-right gradient between the two parsed colors for the header.
        ShapeHelper.getInstance().setRectGradientRoundBg(ll_top_content,
                Color.parseColor("#35D4E6"), Color.parseColor("#35E6A8"),
                0, GradientDrawable.Orientation.LEFT_RIGHT);
        // Needs mTabLayout from the lookup above, and runs before httpData so the tabs are styled
        // before the pager is linked.
        setSlideTabLayout();
        httpData();
        addClickListener(R.id.iv_back);
    }

    /**
     * 获取标题数据
     */
    private void httpData() {
        // Query flags for the title request, sent as strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("is_validate_goods", "1");
        map.put("is_only_get_self", "0");
        HttpUtils.doHttp(this, new DailyBetterTitleApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Parses the reply into title beans; a null or empty result is kept but builds no
                // pages.
                titleData = bean.getDataAsList(ThreeYearFirstChooseTitleBean.DataBean.class);
                //如果请求数据成功
                if (titleData != null && titleData.size() > 0) {
                    // Passing titleData.size() as the count, for example 4 titles gives 4, lines
                    // up with indexes 0 to 3 used by getFragment.
                    ThreeYearFirstChooseTabAdapter adapter = new ThreeYearFirstChooseTabAdapter(
                            getSupportFragmentManager(),
                            titleData.size(),
                            titleData,
                            activity);
                    adapter.setListener(ThreeYearFirstChooseActivity.this);
                    // Setting the adapter before calling setViewPager means the tab strip is
                    // linked to a pager that already has pages.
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
        // Both colors given are white, so titles share one color.
        mTabLayout.setTitleTextColor(getResources().getColor(R.color.text_FFFFFFFF), Color.parseColor("#FFFFFFFF"));//设置Title的字体颜色
        /**
         * 如果为true,那么所有的Tabs的大小都是等分的
         */
        mTabLayout.setDistributeEvenly(false);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first; the back icon then finishes the activity.
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public Fragment getFragment(int position) {
        // Creates the page for one tab from its position and that title's value; position must be
        // within titleData.
        return ThreeYearFirstChooseFragment.newInstance(position,titleData.get(position).getValue());
    }
}
