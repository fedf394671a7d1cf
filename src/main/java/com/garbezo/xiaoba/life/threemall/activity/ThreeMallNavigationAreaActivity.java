/*
 * Shows the goods of one navigation area, either as a paged vertical list or, when the server
 * returns categories, as a tab bar over a pager of per-category fragments. onCreate binds the
 * layout, then initView, initListener and initData run in that order. initData resets the paging
 * state and calls getGoodsList, which posts the area type, area name, page number and page size.
 * The first response decides which layout is visible. Pull-to-refresh reruns initData, and
 * scrolling near the list's end requests the next page. The isLoading flag and the
 * mRequestGeneration counter are shared by these paths: the flag allows one request at a time, and
 * the counter lets a newer reload discard replies to older requests.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallSearchResultAdapter;
import com.garbezo.xiaoba.life.threemall.api.NavigationThirdAreaApi;
import com.garbezo.xiaoba.life.threemall.beans.ClassifyGoodsListBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityActivityAreaPageBinding;
import com.garbezo.xiaoba.life.threemall.fragment.ClassifyTabChildFragment;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class ThreeMallNavigationAreaActivity extends BaseActivity {

    /**
     * Package-private so the injector class in this package can assign it from the "type" extra.
     * It may be null when the extra is absent.
     */
    String mType;
    String mAreaName;

    private ThreeMallActivityActivityAreaPageBinding mThreeMallActivityActivityAreaPageBinding;

    private List<ThreeMallGoodsDetailBean> mThreeMallGoodsList = new ArrayList<>();
    private ThreeMallSearchResultAdapter mThreeMallSearchResultAdapter;

    /**
     * Sent as "pageSize". Page numbers in mCurrentPage start at 1.
     */
    private int PAGE_SIZE = 10;
    private int mCurrentPage = 1;
    /**
     * Index of the last pager page selected. initTabLayout uses it to style the tab that starts
     * out selected.
     */
    private int mCurrentIndex = 0;
    /**
     * Set true after any non-empty page and false after an empty one. The scroll listener asks for
     * another page only while it is true.
     */
    private boolean haveMoreData = false;
    private boolean isLoading = false;
    /**
     * Raised by every initData. Each request keeps the value it saw, and its callbacks do nothing
     * if the value has moved on. For example, a reply to a request made at generation 3 that
     * arrives after a refresh raised the counter to 4 is dropped.
     */
    private int mRequestGeneration = 0;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        // The layout is set in onCreate through DataBindingUtil.setContentView.
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mType and mAreaName from the intent extras. initView shows the name as the title,
        // and getGoodsList sends both values to the server.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // Every later method reaches views through this binding, so it must exist before initView
        // runs.
        mThreeMallActivityActivityAreaPageBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_activity_area_page);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.tvTitle.setText(mAreaName);
        // Pull-to-refresh is on from the start. Load-more stays off until a response without
        // categories arrives.
        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableRefresh(true);
        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableLoadMore(false);
        // The loading view stays up until the first reply calls showSuccess or showFailure.
        mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showLoading();
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallActivityActivityAreaPageBinding.recyclerView);
    }

    private void initListener() {
        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void initData() {
        // Clears the flag so a refresh can start even while an older request is pending. The
        // generation bump that follows makes that older request's callbacks return early.
        isLoading = false;
        mRequestGeneration++;
        mCurrentPage = 1;
        haveMoreData = false;
        // The adapter shares this list, so clearing it and notifying removes stale rows before the
        // reload fills the list again.
        mThreeMallGoodsList.clear();
        if (mThreeMallSearchResultAdapter != null) {
            mThreeMallSearchResultAdapter.notifyDataSetChanged();
        }
        getGoodsList();
    }


    public void getGoodsList() {

        // At most one request is started through here at a time; both callbacks of the latest
        // request clear the flag.
        if (isLoading) {
            return;
        }

        isLoading = true;

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        map.put("type", mType);
        map.put("navigation_name", mAreaName);
        NavigationThirdAreaApi api = new NavigationThirdAreaApi(map);
        // Snapshot taken at request time and compared in both callbacks.
        final int generation = mRequestGeneration;
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {

                // A stale reply returns before touching isLoading, so it cannot clear the flag
                // that belongs to the current request.
                if (generation != mRequestGeneration) {
                    return;
                }
                isLoading = false;
                // Ends the pull-to-refresh animation, if one is running.
                mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.finishRefresh();

                // A null parse result goes to the empty-state branch below.
                final ClassifyGoodsListBean goodsListBean = JsonUtils.fromJson(bean.getData(), ClassifyGoodsListBean.class);
                if (goodsListBean != null) {
                    List<ClassifyGoodsListBean.Classify> classify = goodsListBean.getClassify();
                    String area_title = goodsListBean.getArea_title();
                    // A non-empty server title replaces the area name taken from the intent.
                    if (!TextUtils.isEmpty(area_title)) {
                        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.tvTitle.setText(area_title);
                    }

                    // When categories exist, the list and its paging are hidden and each
                    // category's fragment loads its own goods.
                    if (classify != null && classify.size() > 0) {//有分类
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setVisibility(View.GONE);
                        mThreeMallActivityActivityAreaPageBinding.hasClassifyLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableLoadMore(false);
                        mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showSuccess();
                        initTabLayout(classify);
                    } else {
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityActivityAreaPageBinding.hasClassifyLayout.setVisibility(View.GONE);
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableLoadMore(true);
                        ClassifyGoodsListBean.ClassifyGoodsList classifyList = goodsListBean.getList();
                        if (classifyList != null) {
                            List<ThreeMallGoodsDetailBean> mData = classifyList.getList();
                            if (mData != null && mData.size() > 0) {
                                // Any non-empty page keeps paging on, even one shorter than
                                // PAGE_SIZE. For example, if page 2 returns 4 items, haveMoreData
                                // stays true, page 3 is requested, and an empty page 3 ends
                                // paging.
                                haveMoreData = true;
                                mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showSuccess();
                                mThreeMallGoodsList.addAll(mData);
                                initAdapter();
                            } else {
                                // The empty state appears only when the first page is empty. An
                                // empty later page only stops paging and keeps the rows already
                                // shown.
                                if (mCurrentPage == 1) {
                                    mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon, "商品正在上架中，请耐心等待～", "去首页逛逛", () -> {
                                        // The empty-state button posts the home-switch event,
                                        // opens the mall home route and closes this screen.
                                        EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH,"1"));
                                        UIRouterUtils.openRouterUri(ThreeMallNavigationAreaActivity.this.activity,"xblife://threemall/three/mall/home");
                                        finish();
                                    });
                                }
                                haveMoreData = false;
                            }
                        }
                    }
                } else {
                    //暂无商品
                    mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon, "商品正在上架中，请耐心等待～", "去首页逛逛", () -> {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH,"1"));
                        UIRouterUtils.openRouterUri(ThreeMallNavigationAreaActivity.this.activity,"xblife://threemall/three/mall/home");
                        finish();
                    });
                }
            }

            @Override
            public void onError(ApiException error) {
                if (generation != mRequestGeneration) {
                    return;
                }
                isLoading = false;
                mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.finishRefresh();
                // A failed later page rolls the page number back so the next qualifying scroll
                // requests the same page again. For example, if page 3 fails, the counter returns
                // to 2 and the next scroll asks for 3. The rows already shown stay.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    return;
                }
                //暂无商品
                mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon, "商品正在上架中，请耐心等待～", "去首页逛逛", () -> {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH,"1"));
                    UIRouterUtils.openRouterUri(ThreeMallNavigationAreaActivity.this.activity,"xblife://threemall/three/mall/home");
                    finish();
                });
            }
        });
    }

    private void initAdapter() {
        // The adapter and the scroll listener are created once. Later pages only add to the shared
        // list and notify the adapter, so the listener is never attached twice.
        if (mThreeMallSearchResultAdapter == null) {
            mThreeMallSearchResultAdapter = new ThreeMallSearchResultAdapter(activity, mThreeMallGoodsList, 0);
            mThreeMallActivityActivityAreaPageBinding.recyclerView.setAdapter(mThreeMallSearchResultAdapter);
            mThreeMallActivityActivityAreaPageBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Fires when the list comes to rest with the last fully visible item among the
                    // final three. For example, with 10 items, position 7 being fully visible
                    // triggers page 2. The cast relies on the linear layout manager set in
                    // initView.
                    if(haveMoreData && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading&& layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 3){
                        mCurrentPage++;
                        getGoodsList();
                    }
                }
            });
        } else {
            mThreeMallSearchResultAdapter.notifyDataSetChanged();
        }
    }

    private void initTabLayout(List<ClassifyGoodsListBean.Classify> classify) {
        // Titles are indexed like the fragments, so tab i opens the fragment for category i.
        final String[] mBottomTitleStr = new String[classify.size()];

        for (int i = 0; i < classify.size(); i++) {
            ClassifyGoodsListBean.Classify classify1 = classify.get(i);
            // Each fragment gets the area type, its category id and the area name.
            mFragments.add(ClassifyTabChildFragment.getInstance(mType,classify1.getId(),mAreaName));
            mBottomTitleStr[i] = classify1.getName();
        }
        mThreeMallActivityActivityAreaPageBinding.tabLayout.setViewPager(mThreeMallActivityActivityAreaPageBinding.viewPager, mBottomTitleStr, activity, mFragments);
        mThreeMallActivityActivityAreaPageBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tapped tab gets 20sp and every other tab 16sp. Only the size changes here;
                // the typeface stays as initTabLayout set it.
                for (int index = 0; index < mBottomTitleStr.length; index++) {
                    if (position == index) {//当前点击的
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);//设置选中Tab的字号
                    } else {
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//设置未选中Tab的字号
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mThreeMallActivityActivityAreaPageBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that a later initTabLayout call styles this page's tab as the selected
                // one.
                mCurrentIndex = position;
                for (int index = 0; index < mBottomTitleStr.length; index++) {
                    if (position == index) {//当前选中的
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);//设置选中Tab的字号
                    } else {
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//设置未选中Tab的字号
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initial styling: the tab at mCurrentIndex is bold at 20sp and the others are normal at
        // 16sp. The listeners above change only the size afterwards.
        for (int i = 0; i < classify.size(); i++) {
            if (mCurrentIndex == i) {
                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Taps that MyCommonUtils.isFastDoubleClick reports as a fast double click are ignored.
        if(MyCommonUtils.isFastDoubleClick(view)){
            return;
        }

        int i = view.getId();
        // Only the title bar's back button is handled, and it closes the screen.
        if (i == R.id.iv_back) {
            finish();
        }
    }
}
