/*
 * Drives a goods search result screen. searchGoods builds request parameters from the keyword,
 * platform and filter fields, sends them through HttpUtils, appends the parsed goods to a shared
 * list and updates the RecyclerView adapter. The list, the adapter, the page counter and the
 * isLoading and haveMoreData flags are shared by searchGoods, changeListStyle, initAdapter and the
 * scroll listener. The scroll listener pauses image loading while the list moves. When the list
 * comes to rest near its end, it advances the page and requests more goods with the stored
 * keyword, platform and style.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.SearchResultApi;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallSearchResultAdapter;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySearchResultBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.toolkit.AutoLoadMoreUtil;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索商品结果列表
 */
public class SearchResultViewModelImpl extends BaseVM<MainThreeMallFragment> implements SearchResultVM {

    private BaseActivity mActivity;

    /**
     * Stays -1 until changeListStyle runs; the scroll listener treats any value other than 0 as
     * the staggered grid case.
     */
    public int mCurListStyle = -1; // 当前列表样式 0或1 默认列表样式都不是
    public String mKeyWord; // 当前请求列表的关键字
    /**
     * Saved by searchGoods so the scroll listener can request later pages for the same platform.
     */
    private String mShortName; // 当前点击的平台

    public static String SORT_ASC_PRICE = "price_asc"; //升序价格
    public static String SORT_ASC_SALES = "total_sales_asc"; //升序销量
    public static String SORT_DES_PRICE = "price_des"; //降序价格
    public static String SORT_DES_SALES = "total_sales_des"; //降序销量

    /**
     * Each filter below is sent only when non-empty, under its request key, for example isPoster
     * as need_free_shipment and priceDistrict as price.
     */
    public String sort;
    public String isTianMao;
    public String hasCoupon;
    public String isPoster;
    public String priceDistrict;
    public String commissionRate;

    /**
     * The page is reset to 1 on refresh and raised by the scroll listener before each load-more
     * request.
     */
    private final int  PAGE_SIZE = 10;
    private int mCurrentPage = 1;
    /**
     * Set true at the start of searchGoods and false on an empty keyword, on success and on error,
     * so only one request runs at a time.
     */
    public boolean isLoading = false;
    /**
     * True after a non-empty page, false after an empty page or an error; the scroll listener
     * loads more only while it is true.
     */
    private boolean haveMoreData = false;

    public String tempCoupon;
    public String tempPoster;

    /**
     * The same list object is passed to every adapter created here, and items are added to it
     * before the adapter is notified.
     */
    public List<ThreeMallGoodsDetailBean> mThreeMallGoodsDetailBeanList = new ArrayList<>();
    private ThreeMallActivitySearchResultBinding mThreeMallActivitySearchResultBinding;
    private ThreeMallSearchResultAdapter mThreeMallSearchResultAdapter;

    //用于列表滑动优化
    private boolean sIsScrolling;


    /**
     * No adapter exists yet; it is created once the first results arrive.
     */
    public SearchResultViewModelImpl(BaseActivity activity, ThreeMallActivitySearchResultBinding threeMallActivitySearchResultBinding) {
        this.mThreeMallActivitySearchResultBinding = threeMallActivitySearchResultBinding;
        this.mActivity = activity;
    }


    @Override
    public void onBackClick() {
        mActivity.finish();
    }

    /**
     * A refresh starts from page 1, clears the list and shows a progress indicator; a load-more
     * keeps the list and the current page number.
     */
    public void searchGoods(final String key, String shortName, final int listStyle, final boolean isRefresh) {
        // A call made while a request is pending is dropped.
        if (isLoading) return;
        isLoading = true;
        // isLoading is cleared before returning so later searches are not blocked.
        if (TextUtils.isEmpty(key)) {
            isLoading = false;
            mActivity.showToast("请输入关键词");
            return;
        }

        if (isRefresh) {
            mCurrentPage = 1;
            int lastSize = mThreeMallGoodsDetailBeanList.size();
            // The list is emptied before the removal notice so the adapter sees a consistent
            // count; if no adapter exists yet, the list is left as is.
            if (mThreeMallSearchResultAdapter != null) { // 先移除数据源,再刷新adapter
                mThreeMallGoodsDetailBeanList.clear();
                mThreeMallSearchResultAdapter.notifyItemRangeRemoved(0, lastSize);
            }
        }

        mKeyWord = key;

        HashMap<String, String> params = new HashMap<>();
        params.put("key_words", key);
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(isTianMao)) {
            params.put("is_tmall", isTianMao);
        }
        if (!TextUtils.isEmpty(hasCoupon)) {
            params.put("has_coupon", hasCoupon);
        }
        if (!TextUtils.isEmpty(isPoster)) {
            params.put("need_free_shipment", isPoster);
        }
        if (!TextUtils.isEmpty(priceDistrict)) {
            params.put("price", priceDistrict);
        }
        if (!TextUtils.isEmpty(commissionRate)) {
            params.put("commission_rate", commissionRate);
        }
        // shortName is sent as given, even when empty.
        mShortName = shortName;
        params.put("short_name", shortName);

        params.put("itemId", "itemId-android");

        // 调用api获得当前选择平台的关键字相关的商品
        SearchResultApi searchResultApi = new SearchResultApi(params);
        // Only a refresh shows the wrapping progress view, so scrolling through load-more pages is
        // not interrupted.
        if (isRefresh) {
            searchResultApi.setShowProgress(true);
            searchResultApi.setUseProgressWrapStyle(true);
        } else {
            searchResultApi.setShowProgress(false);// 不显示全局加载框
            searchResultApi.setUseProgressWrapStyle(false);
        }
        HttpUtils.doHttp(mActivity, searchResultApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(final CommonBean response) {
                isLoading = false;
                // A null or empty parse result is handled like a page with no goods.
                final List<ThreeMallGoodsDetailBean> list = JsonUtils.fromJsons(response.getData(), ThreeMallGoodsDetailBean.class);
                if (list != null && list.size() > 0) {

                    mThreeMallGoodsDetailBeanList.addAll(list);

                    // On refresh, changeListStyle installs a new layout manager and adapter, so
                    // initAdapter then takes its notifyDataSetChanged path.
                    if (isRefresh) { // 初始化adapter
                        changeListStyle(listStyle);
                    }

                    initAdapter(listStyle, isRefresh, list.size());
                    showNoDataLayout(false);
                    haveMoreData = true;
                } else {
                    // An empty first page shows the no-data state; an empty later page keeps the
                    // shown goods and marks the refresh layout as having no more data.
                    if (mCurrentPage == 1) {
                        showNoDataLayout(true);
                    }
                    haveMoreData = false;
                    mThreeMallActivitySearchResultBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();

                }
            }

            @Override
            public void onError(ApiException e) {
                // After an error haveMoreData stays false, so scrolling requests no more pages
                // until a non-empty page arrives.
                isLoading = false;
                haveMoreData = false;

                if (mThreeMallGoodsDetailBeanList.size() == 0) {
                    showNoDataLayout(true);
                }
            }
        });
    }


    /**
     * True shows a failure state whose button closes the screen and hides the to-top and sort
     * buttons; false shows the content and both buttons.
     */
    public void showNoDataLayout(boolean isShowNoData) {
        if (isShowNoData) {
            mThreeMallActivitySearchResultBinding.multipleStateLayout.showFailure(R.drawable.three_mall_bg_color_f5f5f5_radius4,
                    "没有找到该商品", "换个关键词再试试吧", "重新搜索",
                    () -> mActivity.finish()); // 关闭当前页面
            mThreeMallActivitySearchResultBinding.ivToTop.setVisibility(View.GONE);
            mThreeMallActivitySearchResultBinding.ivSortOrientation.setVisibility(View.GONE);
        } else {
            mThreeMallActivitySearchResultBinding.multipleStateLayout.showSuccess();
            mThreeMallActivitySearchResultBinding.ivToTop.setVisibility(View.VISIBLE);
            mThreeMallActivitySearchResultBinding.ivSortOrientation.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Style 0 uses a vertical linear list; any other value uses a two-column staggered grid. A new
     * adapter replaces the old one each time.
     */
    public void changeListStyle(int newStyle) {
        mCurListStyle = newStyle;
        if (newStyle == 0) {
            RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, mThreeMallActivitySearchResultBinding.searchResultRecyclerview);
            mThreeMallSearchResultAdapter = new ThreeMallSearchResultAdapter(mActivity, mThreeMallGoodsDetailBeanList, 0);
        } else {
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mThreeMallActivitySearchResultBinding.searchResultRecyclerview, 2);
            mThreeMallSearchResultAdapter = new ThreeMallSearchResultAdapter(mActivity, mThreeMallGoodsDetailBeanList, 1);
        }
        mThreeMallActivitySearchResultBinding.searchResultRecyclerview.setAdapter(mThreeMallSearchResultAdapter);
    }


    /**
     * When no adapter exists, one is built with the same layout choice as changeListStyle;
     * otherwise the existing adapter is notified of the change.
     */
    private void initAdapter(int listStyle, boolean isRefresh, int addedCount) {
        if (mThreeMallSearchResultAdapter == null) {
            if (listStyle == 0) {
                RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, mThreeMallActivitySearchResultBinding.searchResultRecyclerview);
                mThreeMallSearchResultAdapter = new ThreeMallSearchResultAdapter(mActivity, mThreeMallGoodsDetailBeanList, 0);
            } else {
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mThreeMallActivitySearchResultBinding.searchResultRecyclerview, 2);
                mThreeMallSearchResultAdapter = new ThreeMallSearchResultAdapter(mActivity, mThreeMallGoodsDetailBeanList, 1);
            }
        } else {
            if (isRefresh) {
                mThreeMallSearchResultAdapter.notifyDataSetChanged();
            } else {
                // The new goods sit at the end of the list; for example, a list of 10 that
                // receives 10 more has size 20, so the insert starts at 10 with a count of 10.
                mThreeMallSearchResultAdapter.notifyItemRangeInserted(mThreeMallGoodsDetailBeanList.size() - addedCount, addedCount);
            }
        }
    }


    // 滑动时暂停图片加载，停止后恢复，并在接近底部时加载下一页
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Glide requests pause during drag and fling and resume on idle, but only if scrolling
            // had paused them.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_SETTLING: // 惯性滑动的时候
                case RecyclerView.SCROLL_STATE_DRAGGING: // 在拖动的时候
                    sIsScrolling = true;
                    GlideImageUtils.getInstance().pauseRequests(mActivity);
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (sIsScrolling) {
                        GlideImageUtils.getInstance().resumeRequests(mActivity);
                    }
                    sIsScrolling = false;
                    break;
                default:
                    break;
            }

            // Style 0 reads positions from a LinearLayoutManager; the catch also covers a failed
            // cast or a missing layout manager.
            if (0 == mCurListStyle) {
                try {
                    if (haveMoreData) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                            int totalItemCount = layoutManager.getItemCount();
                            // Loads when the last fully visible row is within two of the end; with
                            // 10 items, a last visible position of 8 meets 8 >= 8.
                            if (lastVisibleItem >= totalItemCount - 2) {
                                // The page is raised before the call so the request asks for the
                                // next page.
                                mCurrentPage++;
                                searchGoods(mKeyWord, mShortName, mCurListStyle, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (haveMoreData) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {//停止滚动
                            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                            // The grid reports one last position per span; the largest is compared
                            // with the item count minus 3, so with 20 items the positions 17 and
                            // 18 give 18 >= 17 and trigger a load.
                            int[] lastPositions = new int[layoutManager.getSpanCount()];
                            layoutManager.findLastVisibleItemPositions(lastPositions);
                            if (AutoLoadMoreUtil.getMaxElem(lastPositions) >= layoutManager.getItemCount() - 3) {
                                mCurrentPage++;
                                searchGoods(mKeyWord, mShortName, mCurListStyle, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
