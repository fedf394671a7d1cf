/*
 * Shows the supermarket home screen: a styled tab strip over a pager whose pages come from
 * categories fetched from "market/category/index". onCreate binds the views, styles the strip,
 * starts the request and registers a scroll listener, in that order. The request's success
 * callback builds the titles, a fixed "精选" tab followed by one tab per category, and only then
 * creates and attaches the CommonTabPagerAdapter. The adapter calls getFragment for each position
 * with the stored banner and category list. Clicks handle going back, opening goods search, and
 * scanning, which is gated by a server switch and camera permission.
 */
package com.garbezo.xiaoba.life.activity.supermarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsSearchActivity;
import com.garbezo.xiaoba.life.activity.supermarket.adapter.CommonTabPagerAdapter;
import com.garbezo.xiaoba.life.activity.supermarket.bean.SuperMarketCategoriesBean;
import com.garbezo.xiaoba.life.activity.supermarket.fragment.SuperMarketFragment;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.QrcodeHandler;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.module.qrcode.QrCodeUtils;
import com.garbezo.xiaoba.life.utils.PermCheckUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.MyNoPreViewPager;
import com.garbezo.xiaoba.life.widget.NoPreloadViewPager;
import com.garbezo.xiaoba.life.widget.SlidingCommonTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperMarketHomeActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {


    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.home_search_container)
    FrameLayout homeSearchContainer;
    @Bind(R.id.mFrameLayout_scan)
    FrameLayout mFrameLayoutScan;
    @Bind(R.id.mTabLayout)
    SlidingCommonTabLayout mTabLayout;
    @Bind(R.id.mViewPager)
    MyNoPreViewPager mViewPager;
    @Bind(R.id.iv_half_icon)
    ImageView ivHalfIcon;

    /**
     * Tab titles: index 0 is the fixed "精选" tab, and index n holds the name of categoriesData
     * entry n-1.
     */
    private List<String> mTitle;
    // 轮播图
    private String bannerUrl;
    // 分类集合
    private List<SuperMarketCategoriesBean.DataBean.CategoriesBean> categoriesData;
    private List<SuperMarketCategoriesBean.DataBean.CategoriesBean.ChildBean> childData;
    /**
     * 是否拦截触摸事件
     */
    private boolean interceptTouch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_market_home);
        ButterKnife.bind(this);
        // Created before registerListener because the scroll callback reads mTitle.size(). While
        // the list is empty the last index is -1, so the half icon stays visible until titles
        // arrive.
        mTitle = new ArrayList<>();
        setSlideTabLayout();
        httpSortData();
        registerListener();
    }

    private void registerListener() {
        // The half icon is hidden while the scroll position is the last tab. With two categories,
        // mTitle has three entries, so the icon disappears at position 2 and shows at positions 0
        // and 1.
        mTabLayout.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (i == mTitle.size() - 1) {
                    ivHalfIcon.setVisibility(View.GONE);
                } else {
                    ivHalfIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 获取分类集合和轮播图
     */
    private void httpSortData() {
        VolleyUtils.with(this).postShowLoading("market/category/index", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Gson maps the whole response into the bean, and each level is null-checked, so a
                // missing data or categories part just leaves the pager without an adapter.
                SuperMarketCategoriesBean categoriesBean = new Gson().fromJson(jsonObject.toString(), SuperMarketCategoriesBean.class);
                if (categoriesBean != null) {
                    SuperMarketCategoriesBean.DataBean data = categoriesBean.getData();
                    if (data != null) {
                        // bannerUrl and categoriesData are assigned before the adapter is created,
                        // so they already hold this response when getFragment runs.
                        bannerUrl = data.getBanner();
                        categoriesData = data.getCategories();
                        // With no categories, the titles and pager are left untouched; the "精选"
                        // tab is only added together with at least one category.
                        if (categoriesData != null && categoriesData.size() > 0) {
                            // Clearing first means a repeated response replaces the titles instead
                            // of appending duplicates.
                            mTitle.clear();
                            mTitle.add("精选");
                            for (int i = 0; i < categoriesData.size(); i++) {
                                mTitle.add(categoriesData.get(i).getName());
                            }
                            // The page count equals mTitle.size(), which is the number of
                            // categories plus one; three categories give four pages.
                            CommonTabPagerAdapter commonTabPagerAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), mTitle.size(), mTitle, activity);
                            commonTabPagerAdapter.setListener(SuperMarketHomeActivity.this);
                            mViewPager.setAdapter(commonTabPagerAdapter);
                            mTabLayout.setViewPager(mViewPager);
                        }
                    }
                }
            }
        });
    }

    private void setSlideTabLayout() {
        // The strip uses a custom tab layout with its own title text view. A transparent indicator
        // and divider hide both, and the title text is given the same colour twice.
        mTabLayout.setCustomTabView(R.layout.item_super_market_title, R.id.tv_purchase_order_title);
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        mTabLayout.setTabTitleTextSize(12);
        mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));
        mTabLayout.setTitleTextColor(getResources().getColor(R.color.text_333333), getResources().getColor(R.color.text_333333));
        mTabLayout.setDistributeEvenly(false);
    }

    @OnClick({R.id.ll_back, R.id.et_search, R.id.home_search_container, R.id.mFrameLayout_scan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The container falls through to the search field's case, so both open
            // GoodsSearchActivity with fromStr set to "superMarket".
            case R.id.home_search_container:
            case R.id.et_search:
                Intent mIntent = new Intent(activity, GoodsSearchActivity.class);
                mIntent.putExtra("fromStr", "superMarket");
                activity.startActivity(mIntent);
                break;
            case R.id.mFrameLayout_scan:
                // Scanning goes ahead only when the switch callback's onSwitchOn fires, and then
                // only if the camera permission check returns true; otherwise this click does
                // nothing further.
                ServerConfig.checkScanPaySwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        if (PermCheckUtils.checkHasCameraPermission(SuperMarketHomeActivity.this)) {
                            QrCodeUtils.launchCaptureActivity(activity, new QrcodeHandler(activity));
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is torn down.
        ButterKnife.unbind(this);
    }

    /**
     * 按位置创建分类页面，传入轮播图和分类集合
     */
    @Override
    public Fragment getFragment(int position) {
        // The adapter calls this for each position, and the fragment receives the full category
        // list along with its position.
        return SuperMarketFragment.newInstance(position, bannerUrl, categoriesData);
    }
}
