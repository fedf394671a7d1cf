/*
 * Shows the goods of one mall area by loading page one and then choosing between two layouts from
 * the response. When the response carries a non-empty classify list, it shows a tab strip over a
 * ViewPager with one ClassifyTabChildFragment per entry. Otherwise it fills a vertical
 * RecyclerView page by page and asks for the next page when scrolling stops near the end. initData
 * resets the paging state and runs on start and on pull-to-refresh, getGoodsList sends the
 * request, and a sequence number makes the callbacks of superseded requests do nothing. Empty,
 * missing or failed responses show a failure view whose button goes to the mall home and closes
 * this screen.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallSearchResultAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetPrefectureGoodsListApi;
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

/**
 * @desc 专区页
 */
public class ThreeMallActivityAreaActivity extends BaseActivity {

    private ThreeMallActivityActivityAreaPageBinding mThreeMallActivityActivityAreaPageBinding;
    private ThreeMallSearchResultAdapter mThreeMallSearchResultAdapter;
    /**
     * Written from the "area_id" and "area_name" intent extras by the generated injector, which is
     * why these fields are package-private. mAreaName is the title until the response gives
     * area_title, and it also picks the starting tab.
     */
    String mAreaId;
    String mAreaName;
    /**
     * initData clears this list, and each non-empty flat-list page is appended to it before the
     * adapter is created or notified.
     */
    private List<ThreeMallGoodsDetailBean> mThreeMallGoodsList = new ArrayList<>();
    /**
     * Sent as pageSize, while the 1-based mCurrentPage is sent as page.
     */
    private int PAGE_SIZE = 10;
    private int mCurrentPage = 1;
    /**
     * -1 means no tab has been chosen yet. initTabLayout sets it once from mAreaName, and
     * onPageSelected then follows the pager.
     */
    private int mCurrentIndex = -1;
    /**
     * Cleared when a flat-list page comes back empty, which stops the scroll listener from asking
     * for more pages until initData sets it again.
     */
    private boolean haveMoreData = true;
    /**
     * True while a request is in flight. getGoodsList returns early while it is set, and the
     * scroll listener also checks it.
     */
    private boolean isLoading = false;
    /**
     * Incremented for each request sent. A callback whose captured number no longer matches
     * belongs to a superseded request and is ignored.
     */
    private int mRequestSeq = 0;

    /**
     * One fragment per classify entry, handed to the tab layout in the same order as the titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        // No layout id is returned here, because the content view comes from DataBindingUtil in
        // onCreate.
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mAreaId and mAreaName from the intent. initView and getGoodsList read them, so
        // this must happen before onCreate reaches initView.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // The binding has to exist before initView, initListener and initData, because all three
        // reach the views through it.
        mThreeMallActivityActivityAreaPageBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_activity_area_page);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.tvTitle.setText(mAreaName);
        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response shows the flat list. Paging of that list is driven
        // by the RecyclerView scroll listener.
        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableLoadMore(false);
        // The loading state stays until a response or an error replaces it with success or
        // failure.
        mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showLoading();
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallActivityActivityAreaPageBinding.recyclerView);
    }

    private void initListener() {
        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.ivBack.setOnClickListener(this);
        // Pull-to-refresh restarts from page one through initData.
        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            initData();
        }));
    }

    private void initData() {
        // isLoading is cleared so that a refresh can send a new request even while an older one is
        // in flight, and the older callback is then dropped by the sequence check. For example,
        // with request 1 pending, a refresh sends request 2 and mRequestSeq becomes 2, so request
        // 1's callback sees 1 != 2 and returns.
        isLoading = false;
        mCurrentPage = 1;
        haveMoreData = true;
        mThreeMallGoodsList.clear();
        // The adapter exists only after the first non-empty flat page, so it is told about the
        // cleared list only if it was already created.
        if (mThreeMallSearchResultAdapter != null) {
            mThreeMallSearchResultAdapter.notifyDataSetChanged();
        }
        getGoodsList();
    }

    public void getGoodsList() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Captured by the callbacks below to tell this request apart from any later one.
        final int requestSeq = ++mRequestSeq;
        Map<String,String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        map.put("area_id", mAreaId);
        GetPrefectureGoodsListApi api = new GetPrefectureGoodsListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A newer request has been sent since this one, so this result is stale, and
                // isLoading and the views are left to the newer request.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                // Ends the refresh animation whether this was a refresh or a page requested by
                // scrolling.
                mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.finishRefresh();
                ClassifyGoodsListBean category = JsonUtils.fromJson(commonBean.getData(), ClassifyGoodsListBean.class);
                if (category != null) {
                    List<ClassifyGoodsListBean.Classify> classify = category.getClassify();
                    String area_title = category.getArea_title();
                    // A non-empty area_title from the response replaces the title taken from the
                    // intent.
                    if (!TextUtils.isEmpty(area_title)) {
                        mThreeMallActivityActivityAreaPageBinding.titleBarLayout.tvTitle.setText(area_title);
                    }
                    // A non-empty classify list switches to the tabbed layout and hides the
                    // refreshable list, with load-more turned off.
                    if (classify != null && classify.size() > 0) {
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setVisibility(View.GONE);
                        mThreeMallActivityActivityAreaPageBinding.hasClassifyLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableLoadMore(false);
                        mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showSuccess();
                        initTabLayout(classify);
                    } else {
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityActivityAreaPageBinding.hasClassifyLayout.setVisibility(View.GONE);
                        // Only the flat list pages, so load-more is enabled here.
                        mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.setEnableLoadMore(true);
                        ClassifyGoodsListBean.ClassifyGoodsList list = category.getList();
                        if (list != null) {
                            List<ThreeMallGoodsDetailBean> listBeans = list.getList();
                            if (listBeans != null && listBeans.size() > 0) {
                                mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showSuccess();
                                // Each page is appended, so page 2 adds its items after those of
                                // page 1.
                                mThreeMallGoodsList.addAll(listBeans);
                                initAdapter();
                            } else {
                                // An empty first page means the area has no goods, so the failure
                                // view is shown. An empty later page only marks the end of the
                                // list and keeps the loaded items.
                                if (mCurrentPage == 1) {
                                    mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon,"商品正在上架中，请耐心等待～",  "去首页逛逛", () -> {
                                        // The button posts a home switch event, opens the mall
                                        // home route and closes this screen.
                                        EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                                        UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                                        finish();
                                    });
                                }
                                // Stops the scroll listener from requesting more pages until the
                                // next initData.
                                haveMoreData = false;
                                mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else if (mCurrentPage == 1) {
                            mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon,"商品正在上架中，请耐心等待～",  "去首页逛逛", () -> {
                                EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                                UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                                finish();
                            });
                        }
                    }
                } else {
                    // A null result from JsonUtils.fromJson is treated like an empty area.
                    mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon,"商品正在上架中，请耐心等待～",  "去首页逛逛", () -> {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                        UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                        finish();
                    });
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                mThreeMallActivityActivityAreaPageBinding.smartRefreshLayout.finishRefresh();
                // Any error shows the failure view, whatever page was being loaded.
                mThreeMallActivityActivityAreaPageBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon,"商品正在上架中，请耐心等待～",  "去首页逛逛", () -> {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                    finish();
                });
            }
        });
    }

    private void initAdapter() {
        // The adapter and the scroll listener are created once, on the first non-empty page. Later
        // pages and refreshes only notify the adapter.
        if (mThreeMallSearchResultAdapter == null) {
            mThreeMallSearchResultAdapter = new ThreeMallSearchResultAdapter(activity, mThreeMallGoodsList, 0);
            mThreeMallActivityActivityAreaPageBinding.recyclerView.setAdapter(mThreeMallSearchResultAdapter);
            mThreeMallActivityActivityAreaPageBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // This is the last completely visible position, so a partly shown last item
                    // does not count toward the threshold below.
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // Loads the next page when scrolling stops within three items of the end. For
                    // example, with 20 items and position 17 fully visible, 17 >= 20 - 3 holds, so
                    // mCurrentPage goes from 2 to 3 and page 3 is requested.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && haveMoreData && (lastVisibleItemPosition >= totalItemCount - 3) && !isLoading) {
                        mCurrentPage ++;
                        getGoodsList();
                    }
                }
            });
        } else {
            mThreeMallSearchResultAdapter.notifyDataSetChanged();
        }
    }

    private void initTabLayout(List<ClassifyGoodsListBean.Classify> classify) {
        // Titles are indexed like classify, so tab i shows entry i and its fragment.
        String[] mBottomTitleStr = new String[classify.size()];
        for (int i = 0; i < classify.size(); i++) {
            ClassifyGoodsListBean.Classify classifyItem = classify.get(i);
            // Each fragment gets the area id and the entry's id, and the third argument is empty.
            mFragments.add(ClassifyTabChildFragment.getInstance(mAreaId, classifyItem.getId(), ""));
            mBottomTitleStr[i] = classifyItem.getName();
            // The starting tab is the first entry whose name equals mAreaName, or tab 0 when no
            // entry up to the last one matches. For example, names A, B, C give 1 for mAreaName B
            // and give 0 for X once i reaches 2. After it is set, later calls keep it.
            if (mCurrentIndex == -1) {
                if (TextUtils.equals(mAreaName, classifyItem.getName())) {
                    mCurrentIndex = i;
                } else if (i == classify.size() - 1) {
                    mCurrentIndex = 0;
                }
            }
        }
        // Binds the ViewPager to the titles and fragments in matching order.
        mThreeMallActivityActivityAreaPageBinding.tabLayout.setViewPager(mThreeMallActivityActivityAreaPageBinding.viewPager, mBottomTitleStr, activity, mFragments);
        mThreeMallActivityActivityAreaPageBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab only resizes the titles, and mCurrentIndex is updated in
                // onPageSelected instead.
                for (int i = 0; i < mBottomTitleStr.length; i++) {
                    if (position == i) {
                        // The selected title is 20sp and the others are 16sp.
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else {
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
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
                // Keeps mCurrentIndex on the page being shown.
                mCurrentIndex = position;
                for (int i = 0; i < mBottomTitleStr.length; i++) {
                    if (position == i) {
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else {
                        mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Styles the titles for the starting tab before that tab is selected.
        for (int i = 0; i < mBottomTitleStr.length; i++) {
            if (mCurrentIndex == i) {
                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // Bold is set here once, while the listeners change only the size.
                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mThreeMallActivityActivityAreaPageBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // Moves the strip and the pager to the starting tab chosen above.
        mThreeMallActivityActivityAreaPageBinding.tabLayout.setCurrentTab(mCurrentIndex);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // This check runs after super.onClick, so the base handling still happens for a tap that
        // it drops.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        // The back arrow, wired in initListener, closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
