/*
 * Lists the user's saved "want to go" attractions, filtered by a row of city tabs and loaded one
 * page at a time. onCreate first requests the saved cities. Only when at least one city comes back
 * does it build the tabs, with "全部" at index 0, and send the first list request. The fields city,
 * page, totalPage and collectionList are shared by the tab-click, load-more and response handlers.
 * A tab click resets page to 1 and clears the list, load-more raises page, and each non-empty
 * response appends to collectionList and feeds one long-lived adapter.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsCollectionCityAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsCollectionListAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.CollectionCityApi;
import com.garbezo.xiaoba.life.attractionstickets.api.CollectionDeleteApi;
import com.garbezo.xiaoba.life.attractionstickets.api.CollectionListApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.CollectionCityBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.CollectionListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsWantToActivityBinding;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AttractionsTicketsWantToActivity extends BaseActivity implements EventListener<CommonEvent> {

    private AttractionsticketsWantToActivityBinding mAttractionsticketsWantToActivityBinding;
    /**
     * Tab labels, in the same order as the adapter positions. Index 0 is "全部", which onItemClick
     * maps back to city "".
     */
    private List<String> mDataList = new ArrayList<>();
    private AttractionsTicketsCollectionListAdapter collectionListAdapter;
    /**
     * The same list object is given to the adapter, so its positions index this list directly.
     */
    private List<CollectionListBean.DataBean.ListBean> collectionList = new ArrayList<>();
    private String city = "";//空字符串表示查询全部
    private int page = 1;//默认查询第一页
    /**
     * Set from last_page of each non-empty response and 0 until then. A load-more before any data
     * arrives therefore sees page 2 > 0 and reports no more data.
     */
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        //注册该界面的事件监听
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mAttractionsticketsWantToActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_want_to_activity);
        initView();
        initListener();
        requestCollectionCity();
    }

    private void initView() {
        mAttractionsticketsWantToActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mAttractionsticketsWantToActivityBinding.titleBarLayout.tvTitle.setText("想去");
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mAttractionsticketsWantToActivityBinding.rcCityList);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsWantToActivityBinding.mSlideRecyclerView);
        mAttractionsticketsWantToActivityBinding.mSlideRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerView.VERTICAL, ConvertUtils.dp2px(12)));
        mAttractionsticketsWantToActivityBinding.mSmartRefreshLayout.setEnableRefresh(false);
        // Only load-more is enabled, and the onRefresh handler is left empty.
        mAttractionsticketsWantToActivityBinding.mSmartRefreshLayout.setEnableLoadMore(true);
    }

    private void initListener() {
        mAttractionsticketsWantToActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mAttractionsticketsWantToActivityBinding.titleBarLayout.tvOperate.setOnClickListener(this);
        mAttractionsticketsWantToActivityBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the check and is not rolled back. For example, with
                // totalPage 3 and page 3 loaded, page becomes 4, 4 > 3, and the footer shows no
                // more data.
                page += 1;
                if (page > totalPage) {
                    mAttractionsticketsWantToActivityBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    requestCollectionList();
                    // The footer closes as soon as the request is sent, not when the response
                    // comes back.
                    mAttractionsticketsWantToActivityBinding.mSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void requestCollectionCity() {
        CollectionCityApi api = new CollectionCityApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final CollectionCityBean collectionCityBean = JsonUtils.fromJson(bean.getJson(), CollectionCityBean.class);
                // With no cities, no tabs are built and no list request is sent, so the list area
                // keeps its initial state.
                if (collectionCityBean != null && collectionCityBean.getData() != null && collectionCityBean.getData().getList().size() > 0) {
                    // Placed first so that tab position 0 means all cities.
                    mDataList.add("全部");
                    for (int i = 0; i < collectionCityBean.getData().getList().size(); i++) {
                        mDataList.add(collectionCityBean.getData().getList().get(i).getCity());
                    }
                    AttractionsTicketsCollectionCityAdapter adapter = new AttractionsTicketsCollectionCityAdapter(activity, mDataList);
                    adapter.setListener(new AttractionsTicketsCollectionCityAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            // Resetting page and clearing the list before the request makes the
                            // new city's first page replace the old results rather than follow
                            // them. totalPage keeps the old value until the response arrives.
                            page = 1;
                            collectionList.clear();
                            if ("全部".equals(mDataList.get(postion))) {
                                city = "";
                            } else {
                                city = mDataList.get(postion);
                            }
                            requestCollectionList();
                        }
                    });
                    mAttractionsticketsWantToActivityBinding.rcCityList.setAdapter(adapter);
                    // The first list request uses city "" and page 1, which means all cities.
                    requestCollectionList();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void requestCollectionList() {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        // page is sent as a decimal string, for example "2".
        map.put("page", page + "");
        CollectionListApi api = new CollectionListApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                CollectionListBean collectionListBean = JsonUtils.fromJson(bean.getJson(), CollectionListBean.class);
                if (collectionListBean != null) {
                    // An empty page shows the empty-state message and leaves totalPage and
                    // collectionList as they were.
                    if (collectionListBean.getData().getList().size() > 0) {
                        // Refreshed on every non-empty page, so switching city picks up that
                        // city's page count.
                        totalPage = collectionListBean.getData().getLast_page();
                        mAttractionsticketsWantToActivityBinding.multipleState.showSuccess();
                        collectionList.addAll(collectionListBean.getData().getList());
                        // The adapter is built once with the shared list. Later pages go through
                        // setNewData with that same list.
                        if (collectionListAdapter == null) {
                            collectionListAdapter = new AttractionsTicketsCollectionListAdapter(activity, collectionList);
                            collectionListAdapter.setOnDeleteClickListener(new AttractionsTicketsCollectionListAdapter.OnDeleteClickLister() {
                                @Override
                                public void onDeleteClick(View view, int position) {
                                    // position indexes collectionList, which is the adapter's own
                                    // list, so the tapped row's bean is the one deleted. closeMenu
                                    // then collapses the swiped row.
                                    collectionDelete(collectionList.get(position), position);
                                    mAttractionsticketsWantToActivityBinding.mSlideRecyclerView.closeMenu();
                                }
                            });
                            mAttractionsticketsWantToActivityBinding.mSlideRecyclerView.setAdapter(collectionListAdapter);
                        } else {
                            collectionListAdapter.setNewData(collectionList);
                        }
                    } else {
                        mAttractionsticketsWantToActivityBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view, "暂无想去景点，快去看看吧~");
                    }
                } else {
                    // A response that fails to parse gets its own message, separate from the
                    // empty-list case.
                    mAttractionsticketsWantToActivityBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view, "未查询到相应历史记录");
                }
            }

            @Override
            public void onError(ApiException error) {
                // A network or API error shows a text-only failure with no image.
                mAttractionsticketsWantToActivityBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }

    public void collectionDelete(final CollectionListBean.DataBean.ListBean bean, final int position) {
        Map<String, String> map = new HashMap<>();
        // Every delete sends this fixed short_name together with the attraction's scenic_id.
        map.put("short_name","PanHe");
        map.put("scenic_id",bean.getScenic_id());
        CollectionDeleteApi api = new CollectionDeleteApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The row is removed locally only when the server code is 0. Any other code leaves
                // it in place without a message. Removal uses the position captured when the row
                // was swiped.
                if (bean.getCode() == 0) {
                    collectionList.remove(position);
                    // A full rebind, because the removed index shifts every row after it.
                    collectionListAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("删除成功");
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // The content view is set by DataBindingUtil.setContentView in onCreate, not through this
        // resource id.
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册该事件
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * Events are received while subscribed, but nothing is done with them.
     */
    @Override
    public void onEvent(CommonEvent event) {

    }
}
