/*
 * Loads goods for one category, page by page, from one of two server endpoints, and shows them in
 * a vertical list with pull-to-refresh and scroll-triggered loading of further pages. getInstance
 * puts the ids and navigation name in the arguments; onViewCreated reads them, sets the refresh
 * listener, then runs initData, which resets paging and picks the endpoint by whether a navigation
 * name is present. Both request methods append each page to mThreeMallGoodsList, the list the
 * adapter also holds, and initAdapter builds the adapter once and adds the scroll listener that
 * asks for the next page. isLoading, mCurrentPage, haveMoreData and mRequestSeq are shared by the
 * refresh path, the scroll listener and the request callbacks.
 */
package com.garbezo.xiaoba.life.threemall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallSearchResultAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetPrefectureGoodsListApi;
import com.garbezo.xiaoba.life.threemall.api.NavigationThirdAreaApi;
import com.garbezo.xiaoba.life.threemall.beans.ClassifyGoodsListBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentClassifyChildBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 分类右侧子模块Fragment
 */

public class ClassifyTabChildFragment extends BaseFragment {

    /**
     * The adapter holds this same instance, so it is cleared and appended in place and never
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<ThreeMallGoodsDetailBean> mThreeMallGoodsList = new ArrayList<>();
    private ThreeMallSearchResultAdapter mThreeMallSearchResultAdapter;

    private int PAGE_SIZE = 10;
    private int mCurrentPage = 1;
    /**
     * Set false only when a page comes back empty, which stops the scroll listener from asking for
     * more; initData sets it true again.
     */
    private boolean haveMoreData = true;
    private boolean isLoading = false;
    /**
     * Records which endpoint initData chose, so the scroll listener asks for further pages from
     * the same one.
     */
    private boolean isNav=true;
    /**
     * Raised by every initData call; each request keeps the value it started with, and its
     * callbacks do nothing if the value has moved on since. For example, a refresh during a page-2
     * request lifts the counter from 1 to 2, so the late page-2 reply is dropped and does not mix
     * into the new list.
     */
    private int mRequestSeq = 0;

    private ThreeMallFragmentClassifyChildBinding mThreeMallFragmentClassifyChildBinding;
    private String mAreaId;
    private String mClassifyId;
    private String mNavigationName;

    /**
     * The argument keys written here must match the ones initView reads, including "aread_id" as
     * spelled.
     */
    public static ClassifyTabChildFragment getInstance(String areaId, String classifyId,String navigationName) {

        ClassifyTabChildFragment rightBrandDetailFragment = new ClassifyTabChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("aread_id", areaId);
        bundle.putString("classify_id", classifyId);
        bundle.putString("navigation_name",navigationName);
        rightBrandDetailFragment.setArguments(bundle);
        return rightBrandDetailFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.three_mall_fragment_child;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding's root is the view returned, so the binding field is set before
        // onViewCreated and every later view access goes through it.
        mThreeMallFragmentClassifyChildBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.three_mall_fragment_classify_child, null, false);
        return mThreeMallFragmentClassifyChildBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because it reads the ids and navigation name that the
        // requests send.
        initView(view);
        initListener();
        initData();

    }

    private void initView(View view) {
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallFragmentClassifyChildBinding.recyclerViewChild);
        mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.setEnableRefresh(true);
        mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.setEnableLoadMore(true);
        // The loading state stays until the first reply calls showSuccess or showFailure.
        mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showLoading();

        mAreaId = getArguments().getString("aread_id");
        mClassifyId = getArguments().getString("classify_id");
        mNavigationName=getArguments().getString("navigation_name");
    }

    private void initListener() {
        // A pull-to-refresh starts over from page 1 through the same reset path as the first load.
        mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout->{
            initData();
        });
    }

    private void initData() {
        // Cleared here so that a request still running from before cannot make the new page-1
        // request return early; its reply is then dropped by the sequence check.
        isLoading = false;
        mCurrentPage = 1;
        haveMoreData = true;
        mRequestSeq++;
        // Emptying the shared list and notifying the adapter makes the old items go at once,
        // before the first page of the new load arrives.
        mThreeMallGoodsList.clear();
        if (mThreeMallSearchResultAdapter != null) {
            mThreeMallSearchResultAdapter.notifyDataSetChanged();
        }
        // An empty or missing navigation name chooses the area endpoint; otherwise the navigation
        // endpoint, which also sends the name.
        if (TextUtils.isEmpty(mNavigationName)){
            isNav=false;
            getGoodsList();
        }else {
            isNav=true;
            getGoodsListNav();
        }

    }

    public void getGoodsList() {
        // This skips a call while a request is running. Both callbacks of the current request
        // clear the flag, so a finished request always allows the next one.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The page is sent as a string built from mCurrentPage, which the scroll listener has
        // already raised for a next-page load.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        map.put("area_id", mAreaId);
        map.put("id", mClassifyId);
        // Kept so the callbacks can tell whether a refresh has begun since this request was sent.
        final int requestSeq = mRequestSeq;
        GetPrefectureGoodsListApi api = new GetPrefectureGoodsListApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showSuccess();
                mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.finishRefresh();
                // If the data fails to parse or any nested list is null, nothing is added and
                // paging state is unchanged, apart from the loading flag and refresh indicator
                // cleared above.
                ClassifyGoodsListBean goodsListBean = JsonUtils.fromJson(bean.getData(), ClassifyGoodsListBean.class);
                if (goodsListBean != null) {
                    ClassifyGoodsListBean.ClassifyGoodsList classifyGoodsList = goodsListBean.getList();
                    if (classifyGoodsList != null) {
                        List<ThreeMallGoodsDetailBean> goodsList = classifyGoodsList.getList();
                        // Any non-empty page is appended, whatever its size; a short page does not
                        // end paging, only a later empty page does.
                        if (goodsList != null && goodsList.size() > 0) {
                            mThreeMallGoodsList.addAll(goodsList);
                            initAdapter();
                        } else {
                            // An empty first page means the category has no goods, so the empty
                            // view offers a button that posts the home-switch event, opens the
                            // home route and closes the activity.
                            if (mCurrentPage == 1) {
                                mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon, "商品正在上架中，请耐心等待～", "去首页逛逛", () -> {
                                    EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                                    activity.finish();
                                });
                            }
                            // Also reached after the last page, so the footer then shows that no
                            // more data exists.
                            haveMoreData = false;
                            mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.finishRefresh();
                // For a failed next-page load the page number goes back one, so the next scroll
                // requests the same page again and the items already shown stay.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    return;
                }
                mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showFailure("数据加载失败");
                mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon, "商品正在上架中，请耐心等待～", "去首页逛逛", () -> {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                    activity.finish();
                });
            }
        });
    }


    public void getGoodsListNav() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        // This endpoint receives the area id under "type" instead of "area_id", along with the
        // navigation name.
        map.put("type", mAreaId);
        map.put("id", mClassifyId);
        map.put("navigation_name",mNavigationName);
        final int requestSeq = mRequestSeq;
        NavigationThirdAreaApi api = new NavigationThirdAreaApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Same stale-reply check as in getGoodsList, using the value captured when this
                // request was sent.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showSuccess();
                mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.finishRefresh();
                ClassifyGoodsListBean goodsListBean = JsonUtils.fromJson(bean.getData(), ClassifyGoodsListBean.class);
                if (goodsListBean != null) {
                    ClassifyGoodsListBean.ClassifyGoodsList classifyGoodsList = goodsListBean.getList();
                    if (classifyGoodsList != null) {
                        List<ThreeMallGoodsDetailBean> goodsList = classifyGoodsList.getList();
                        if (goodsList != null && goodsList.size() > 0) {
                            mThreeMallGoodsList.addAll(goodsList);
                            initAdapter();
                        } else {
                            if (mCurrentPage == 1) {
                                mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon, "商品正在上架中，请耐心等待～", "去首页逛逛", () -> {
                                    EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                                    activity.finish();
                                });
                            }
                            haveMoreData = false;
                            mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                mThreeMallFragmentClassifyChildBinding.smartRefreshLayout.finishRefresh();
                // As in getGoodsList, a failed later page steps the page back and keeps the list;
                // only a failed first page shows the empty view.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    return;
                }
                mThreeMallFragmentClassifyChildBinding.multipleStateLayout.showFailure(R.mipmap.three_mall_no_activity_goods_icon, "商品正在上架中，请耐心等待～", "去首页逛逛", () -> {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
                    UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
                    activity.finish();
                });
            }
        });
    }


    /**
     * 商品列表初始化
     */
    private void initAdapter() {
        if (mThreeMallSearchResultAdapter == null) {
            // The third constructor argument is passed as 0 here.
            mThreeMallSearchResultAdapter = new ThreeMallSearchResultAdapter(activity, mThreeMallGoodsList,0);
            mThreeMallFragmentClassifyChildBinding.recyclerViewChild.setAdapter(mThreeMallSearchResultAdapter);
            // Added only when the adapter is first created, so refreshes do not stack further
            // listeners on the list.
            mThreeMallFragmentClassifyChildBinding.recyclerViewChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Loads more only when the list has stopped scrolling, nothing is in flight,
                    // and the last fully shown row is within the final three. With 10 items,
                    // positions 7, 8 and 9 qualify.
                    if (haveMoreData && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
                        // The page is raised before the request is sent; the error callbacks step
                        // it back if that page fails.
                        mCurrentPage++;
                        // Uses the endpoint initData chose, so all pages of one load come from the
                        // same source.
                        if (isNav){
                            getGoodsListNav();
                        }else {
                            getGoodsList();
                        }
                    }
                }
            });
        } else {

            // the list may have been cleared on refresh or grown by a whole page
            mThreeMallSearchResultAdapter.notifyDataSetChanged();
        }
    }
}
