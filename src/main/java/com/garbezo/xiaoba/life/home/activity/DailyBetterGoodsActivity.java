/*
 * Shows a horizontally paged screen of goods, one page per title fetched from the server.
 * onViewCreated binds the tab strip, pager and header, styles the tabs, sends the title request
 * and registers the back button. When the request returns a non-empty list, the titles are kept in
 * titleData and handed to a DailyBetterGoodsTabAdapter, which gets each page's fragment back
 * through getFragment. The pager is attached to the tab strip only after it has its adapter, so
 * the tabs are built from the loaded titles.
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
import com.garbezo.xiaoba.life.home.adapter.DailyBetterGoodsTabAdapter;
import com.garbezo.xiaoba.life.home.api.DailyBetterTitleApi;
import com.garbezo.xiaoba.life.home.bean.DailyBetterGoodsTitleBean;
import com.garbezo.xiaoba.life.home.fragment.DailyBetterGoodsFragment;
import com.garbezo.xiaoba.life.home.widget.HomeSlidingTabLayout;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.HashMap;
import java.util.List;

public class DailyBetterGoodsActivity extends BaseActivity implements DailyBetterGoodsTabAdapter.TabPagerListener{

    private ViewPager mViewPager;
    private HomeSlidingTabLayout mTabLayout;
    private LinearLayout ll_top_content;
    /**
     * Titles from the last successful request; null until then, and indexed by page position in
     * getFragment.
     */
    private List<DailyBetterGoodsTitleBean.DataBean> titleData;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_daily_better_goods;
    }

    @Override
    protected void adaptiveStatusBar(View view) {
        // Dark status bar icons, with the status bar made transparent over the content.
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mTabLayout = (HomeSlidingTabLayout)findViewById(R.id.mSlidingTablayout);
        mViewPager = (ViewPager)findViewById(R.id.mViewPager);
        ll_top_content = (LinearLayout) findViewById(R.id.ll_top_content);

        ShapeHelper.getInstance().setRectGradientRoundBg(ll_top_content,
                Color.parseColor("#35D4E6"), Color.parseColor("#35E6A8"), 0, GradientDrawable.Orientation.LEFT_RIGHT);
        // Tab styling runs before the request so the strip is already configured when setViewPager
        // builds tabs from the adapter.
        setSlideTabLayout();
        httpData();

        addClickListener(R.id.iv_back);
    }

    private void httpData() {
        // Both query parameters are fixed values; this screen sends no other filters.
        HashMap<String, String> map = new HashMap<>();
        map.put("is_validate_goods","1");
        map.put("is_only_get_self","0");

        HttpUtils.doHttp(this, new DailyBetterTitleApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                titleData = response.getDataAsList(DailyBetterGoodsTitleBean.DataBean.class);
                // A null or empty list leaves the pager without an adapter, so no pages or tabs
                // appear.
                if(titleData != null && titleData.size()>0){
                    //设置viewpager横滑切换
                    DailyBetterGoodsTabAdapter adapter = new DailyBetterGoodsTabAdapter(getSupportFragmentManager(),titleData.size(),titleData,activity);
                    adapter.setListener(DailyBetterGoodsActivity.this);
                    if(mViewPager != null && mTabLayout != null){
                        mViewPager.setAdapter(adapter);
                        mTabLayout.setViewPager(mViewPager);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void setSlideTabLayout() {
        mTabLayout.setCustomTabView(R.layout.home_daily_better_goods_title, R.id.tv_category_title);
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        mTabLayout.setTabTitleTextSize(17);
        mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));
        mTabLayout.setTitleTextColor(getResources().getColor(R.color.text_FFFFFFFF),
                Color.parseColor("#99FFFFFF"));
        mTabLayout.setDistributeEvenly(false);//不平分
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public Fragment getFragment(int position) {
        return DailyBetterGoodsFragment.newInstance(position,titleData.get(position).getValue());
    }
}
