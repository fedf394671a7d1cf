/*
 * Shows the user's collected goods and shops in one sliding list with two tabs, fetching pages of
 * 20 from the server and letting a row be swiped away to cancel that collection. Counts come first
 * from Intent extras and are then replaced by a statistics request, and both tab labels display
 * them. TAB_FLAG_VALUE picks the active list, request and adapter; currentPage is the page to
 * fetch; refreshflag records whether the fetch is a refresh, a load-more or a tab switch.
 * Switching tabs clears both lists and drops both adapters, so the next non-empty page builds a
 * fresh adapter for the shared RecyclerView.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.GoodsCollectAdapter;
import com.garbezo.xiaoba.life.mine.adapter.StoreCollectAdapter;
import com.garbezo.xiaoba.life.mine.api.CollectNumberApi;
import com.garbezo.xiaoba.life.mine.api.GoodsCollectListApi;
import com.garbezo.xiaoba.life.mine.api.MineCancelGoodsCollectApi;
import com.garbezo.xiaoba.life.mine.api.ShopCollectListApi;
import com.garbezo.xiaoba.life.mine.api.StoreCancelCollectOfflineApi;
import com.garbezo.xiaoba.life.mine.api.StoreCancelCollectOnlineApi;
import com.garbezo.xiaoba.life.mine.bean.CollectStatisticsBean;
import com.garbezo.xiaoba.life.mine.bean.GoodsCollectListBean;
import com.garbezo.xiaoba.life.mine.bean.ShopCollectListBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 收藏
 */
public class CollectActivity extends AbstractTitleBarActivity {
    /**
     * Both the goods adapter and the store adapter are set on this one view in turn, and its swipe
     * menu is closed after each delete.
     */
    private SlideRecyclerView mSlideRecyclerView;
    private TextView tv_goods, tv_store;
    private SmartRefreshLayout mSmartRefreshLayout;
    //加载页
    private MultipleStateLayout multiple_state;
    /**
     * Created lazily by the first non-empty goods page; while null, the next such page builds a
     * new adapter and attaches the delete listener.
     */
    private GoodsCollectAdapter mGoodsCollectAdapter;

    private StoreCollectAdapter storeCollectAdapter;
    /**
     * Rows accumulated across pages; each adapter is built over the same list object, so deletes
     * and clears on it show up after a notify.
     */
    private List<GoodsCollectListBean.DataBean.ListBean> goodsCollectData;
    private List<ShopCollectListBean.DataBean.ListBean> shopCollectData;

    /**
     * currentPage starts at 1 and is incremented by load-more. refreshflag is 10 for refresh and
     * resume, 20 for load-more and 0 after a tab click, and is passed on to SmartRefreshHelper.
     */
    private int currentPage = 1, refreshflag = 10;//刷新状态

    /**
     * 100 selects the goods tab and 200 the shop tab; onClick sets it.
     */
    private int TAB_FLAG_VALUE = 100;

    /**
     * Package-private so the generated injector in the same package can assign it from extras; it
     * is also decremented after a cancel succeeds.
     */
    int goods_collect_count;

    int shop_collect_count;

    @Override
    protected void onCreateViewBefore() {
        // Must run before initView, which formats the injected counts into the tab labels.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_collect;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("收藏");
        // The lists exist before any request is sent, so the callbacks can addAll into them
        // without null checks.
        goodsCollectData = new ArrayList<>();
        shopCollectData = new ArrayList<>();
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multiple_state = findViewById(R.id.multiple_state);
        mSlideRecyclerView = findViewById(R.id.mSlideRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mSlideRecyclerView);
        // The 5dp gap between rows is converted to pixels for the divider.
        mSlideRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.VERTICAL, ConvertUtils.dp2px(5)));

        tv_goods = findViewById(R.id.tv_goods);
        tv_store = findViewById(R.id.tv_store);
        // For example, a count of 3 gives "宝贝（3）"; until the statistics request returns, the
        // labels show the extras, or 0 if no extra was passed.
        String title = String.format("宝贝（%s）", goods_collect_count);
        StringUtils.setNotNullText(tv_goods, title);
        String storeTitle = String.format("店铺（%s）", shop_collect_count);
        StringUtils.setNotNullText(tv_store, storeTitle);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Clicks on either tab label are handled in onClick.
        addClickListener(R.id.tv_goods, R.id.tv_store);
        //刷新
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //当前页+1
                currentPage++;
                // Marks this fetch as a load-more, which onResume checks to restart from page 1.
                refreshflag = 20;
                // Only 100 and 200 trigger a fetch; the page is incremented either way.
                if (100 == TAB_FLAG_VALUE) {
                    httpGoodsCollect();
                } else if (200 == TAB_FLAG_VALUE) {
                    httpStoreList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //设置参数
                currentPage = 1;
                refreshflag = 10;
                // The counts are reloaded together with the list on every pull-to-refresh.
                httpCollectNumber();
                if (100 == TAB_FLAG_VALUE) {
                    if (goodsCollectData != null) {
                        // Cleared and notified before the fetch, so stale rows vanish at once
                        // while the adapter keeps the same list object.
                        goodsCollectData.clear();
                        if (mGoodsCollectAdapter != null) {
                            mGoodsCollectAdapter.notifyDataSetChanged();
                        }
                    }
                    httpGoodsCollect();
                } else if (200 == TAB_FLAG_VALUE) {
                    if (shopCollectData != null) {
                        shopCollectData.clear();
                        if (storeCollectAdapter != null) {
                            storeCollectAdapter.notifyDataSetChanged();
                        }
                    }
                    httpStoreList();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading layer is shown on every resume, including a return from another screen; the
        // list callbacks then replace it with content or an empty or error view.
        multiple_state.showLoading();
        httpCollectNumber();
        // A pending load-more state is reset to the first page, so the list is always cleared and
        // the page being fetched is not appended to stale rows.
        if (refreshflag == 20) {
            currentPage = 1;
            refreshflag = 10;
        }
        // Unlike the refresh handlers, any value other than 100 fetches shops here.
        if (TAB_FLAG_VALUE == 100) {
            if (goodsCollectData != null) {
                // Cleared without notifying; the adapter gets the list through setNewData once a
                // page arrives.
                goodsCollectData.clear();
            }
            httpGoodsCollect();
        } else {
            if (shopCollectData != null) {
                shopCollectData.clear();
            }
            httpStoreList();
        }
    }

    /**
     * 收藏统计数量接口
     */
    private void httpCollectNumber() {
        // Updates only the two counts and tab labels; the list and its state are left to the list
        // requests.
        CollectNumberApi api = new CollectNumberApi();
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                CollectStatisticsBean.DataBean dataBean = commonBean.getDataAsBean(CollectStatisticsBean.DataBean.class);
                // Null data leaves the previous counts and labels in place.
                if (dataBean != null) {
                    goods_collect_count = dataBean.getGoods_count();
                    shop_collect_count = dataBean.getShop_count();

                    StringUtils.setNotNullText(tv_goods, String.format("宝贝（%s）", goods_collect_count));
                    StringUtils.setNotNullText(tv_store, String.format("店铺（%s）", shop_collect_count));
                }
            }

            @Override
            public void onError(ApiException e) {
                // Hides the loading layer even though this request carries no list data.
                multiple_state.showSuccess();
            }
        });
    }


    /**
     * 宝贝（我的收藏）
     */
    private void httpGoodsCollect() {
        Map<String, String> map = new HashMap<>();
        // The goods endpoint takes the page number under "current_page", while the shop endpoint
        // takes it under "page".
        map.put("current_page", String.valueOf(currentPage));
        map.put("pageSize", "20");
        GoodsCollectListApi api = new GoodsCollectListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                GoodsCollectListBean.DataBean dataBean = commonBean.getDataAsBean(GoodsCollectListBean.DataBean.class);
                if (dataBean != null) {
                    List<GoodsCollectListBean.DataBean.ListBean> list = dataBean.getList();
                    if (list != null && list.size() > 0) {
                        // Rows are appended only for pages within range; for example, with
                        // last_page 2 and currentPage 3 nothing is added, but the load state below
                        // is still updated.
                        if (currentPage <= dataBean.getLast_page()) {
                            goodsCollectData.addAll(list);
                            if (goodsCollectData.size() > 0) {
                                multiple_state.showSuccess();
                                // The first page after the adapter was dropped creates it and
                                // attaches the delete listener; later pages hand the same list to
                                // setNewData.
                                if (mGoodsCollectAdapter == null) {
                                    mGoodsCollectAdapter = new GoodsCollectAdapter(activity, goodsCollectData);
                                    mSlideRecyclerView.setAdapter(mGoodsCollectAdapter);
                                    initGoodsAdapterListener();
                                } else {
                                    mGoodsCollectAdapter.setNewData(goodsCollectData);
                                }
                            } else {
                                multiple_state.showFailure(R.mipmap.mine_goods_collect_icon, "暂无收藏宝贝", "您可以将喜欢的宝贝收藏在这里", "去收藏", new MultipleStateLayout.OnRouterClickListener() {
                                    @Override
                                    public void onRouterClick() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("select_index", 0);
                                        UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
                                    }
                                });
                            }
                        }
                    } else {
                        // An empty page shows the empty view only when no rows are held yet, so an
                        // empty later page keeps the earlier rows visible.
                        if (goodsCollectData == null || goodsCollectData.size() == 0) {
                            multiple_state.showFailure(R.mipmap.mine_goods_collect_icon, "暂无收藏宝贝", "您可以将喜欢的宝贝收藏在这里", "去收藏", new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("select_index", 0);
                                    UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
                                }
                            });
                        }
                    }
                    // Runs for every non-null result, including empty and out-of-range pages, so
                    // the refresh or load-more indicator is settled; a null data bean skips it.
                    SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, currentPage, dataBean.getLast_page());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Both finish calls run because the failed request may have been started by either
                // a refresh or a load-more.
                multiple_state.showFailure("数据加载失败");
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * 店铺（收藏）
     */
    private void httpStoreList() {
        // Same flow as httpGoodsCollect, applied to the shop list, adapter and empty view.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("pageSize", "20");
        ShopCollectListApi api = new ShopCollectListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                ShopCollectListBean.DataBean dataBean = commonBean.getDataAsBean(ShopCollectListBean.DataBean.class);
                if (dataBean != null) {
                    List<ShopCollectListBean.DataBean.ListBean> list = dataBean.getList();
                    if (list != null && list.size() > 0) {
                        // The same page bound applies: a page beyond last_page appends nothing.
                        if (currentPage <= dataBean.getLast_page()) {
                            shopCollectData.addAll(list);
                            if (shopCollectData.size() > 0) {
                                multiple_state.showSuccess();
                                if (storeCollectAdapter == null) {
                                    storeCollectAdapter = new StoreCollectAdapter(activity, shopCollectData);
                                    mSlideRecyclerView.setAdapter(storeCollectAdapter);
                                    initStoreAdapterListener();
                                } else {
                                    storeCollectAdapter.setNewData(shopCollectData);
                                }
                            } else {
                                multiple_state.showFailure(R.mipmap.mine_shop_collect_icon, "暂无收藏店铺", "您可以将喜欢的店铺收藏在这里", "去收藏", new MultipleStateLayout.OnRouterClickListener() {
                                    @Override
                                    public void onRouterClick() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("select_index", 0);
                                        UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
                                    }
                                });
                            }
                        }
                    } else {
                        // The empty view appears only when no shop rows are held.
                        if (shopCollectData == null || shopCollectData.size() == 0) {
                            multiple_state.showFailure(R.mipmap.mine_shop_collect_icon, "暂无收藏店铺", "您可以将喜欢的店铺收藏在这里", "去收藏", new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("select_index", 0);
                                    UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
                                }
                            });
                        }
                    }
                    // Settles the refresh or load-more indicator for any non-null shop result.
                    SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, currentPage, dataBean.getLast_page());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Ends both indicators, since either gesture may have started this request.
                multiple_state.showFailure("数据加载失败");
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Called only right after the goods adapter is created, so each new adapter gets the listener
     * once.
     */
    private void initGoodsAdapterListener() {
        if (mGoodsCollectAdapter == null) {
            return;
        }
        mGoodsCollectAdapter.setOnDeleteClickListener(new GoodsCollectAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The position indexes goodsCollectData directly, so adapter rows must match this
                // list's order.
                GoodsCollectListBean.DataBean.ListBean listBean = goodsCollectData.get(position);
                cancelGoodsCollect(listBean.getId());
                // The row is removed at once without waiting for the server; the count label
                // changes only when the cancel succeeds.
                goodsCollectData.remove(position);
                mGoodsCollectAdapter.notifyDataSetChanged();
                mSlideRecyclerView.closeMenu();

                // Deleting the last row shows the empty view, whose button opens the app index
                // route with select_index 0.
                if (goodsCollectData.size() == 0) {
                    multiple_state.showFailure(R.mipmap.mine_goods_collect_icon, "暂无收藏宝贝", "您可以将喜欢的宝贝收藏在这里", "去收藏", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("select_index", 0);
                            UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
                        }
                    });
                }
            }
        });
    }

    /**
     * Attaches the delete handler to a newly created store adapter.
     */
    private void initStoreAdapterListener() {
        if (storeCollectAdapter == null) {
            return;
        }
        storeCollectAdapter.setOnDeleteClickListener(new StoreCollectAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The position indexes shopCollectData directly, in the same order as the adapter
                // rows.
                ShopCollectListBean.DataBean.ListBean listBean = shopCollectData.get(position);
                // The shop type picks the cancel endpoint, and the id is passed on as a string.
                cancelStoreCollect(listBean.getShop_type(), String.valueOf(listBean.getId()));
                shopCollectData.remove(position);
                storeCollectAdapter.notifyDataSetChanged();
                mSlideRecyclerView.closeMenu();

                // Removing the last shop row switches to the empty shop view.
                if (shopCollectData.size() == 0) {
                    multiple_state.showFailure(R.mipmap.mine_shop_collect_icon, "暂无收藏店铺", "您可以将喜欢的店铺收藏在这里", "去收藏", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("select_index", 0);
                            UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Each tab click restarts that tab from page 1 with a loading layer.
        if (id == R.id.tv_goods) {
            TAB_FLAG_VALUE = 100;
            currentPage = 1;
            // 0 marks a tab switch, so it is neither a refresh nor a load-more.
            refreshflag = 0;
            multiple_state.showLoading();
            // Must come before the tint, because clearState greys both labels and would undo the
            // selected color.
            clearState();
            tv_goods.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_FFE6212F));
            httpGoodsCollect();
        } else if (id == R.id.tv_store) {
            TAB_FLAG_VALUE = 200;
            currentPage = 1;
            refreshflag = 0;
            multiple_state.showLoading();
            clearState();
            tv_store.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_FFE6212F));
            httpStoreList();
        }
    }

    /**
     * 刷新状态值
     */
    private void clearState() {
        // Both labels are greyed here, and the caller then tints the selected one.
        tv_goods.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_FF999999));
        tv_store.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_FF999999));

        // Both lists are emptied, so the tab that is not shown also holds no rows.
        if (shopCollectData != null) {
            shopCollectData.clear();
        }
        if (goodsCollectData != null) {
            goodsCollectData.clear();
        }
        // Nulling both adapters makes the next successful page call setAdapter, swapping the
        // shared view between the goods and store adapters.
        mGoodsCollectAdapter = null;
        storeCollectAdapter = null;
        // Re-enables load-more, since the previous tab may have reached its last page.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    /**
     * 取消收藏
     */
    private void cancelGoodsCollect(String goods_id) {
        Map<String, String> params = new HashMap<>();
        // notNullStr keeps a null id from reaching the request map.
        params.put("goods_id", StringUtils.notNullStr(goods_id));
        HttpUtils.doHttp(this, new MineCancelGoodsCollectApi(params),
                new HttpUtils.Callback() {

                    @Override
                    public void onSuccess(CommonBean model) {
                        // Only code 0 counts as success; other codes show no toast and leave the
                        // count unchanged.
                        if (model.getCode() == 0) {
                            activity.showToast("取消收藏成功");
                            // For example, a count of 5 becomes 4 and the label reads "宝贝（4）"; the
                            // MINE_COLLECT event then notifies any listeners of the change.
                            goods_collect_count--;
                            String title = String.format("宝贝（%s）", goods_collect_count);
                            StringUtils.setNotNullText(tv_goods, title);
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_COLLECT));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The row has already been removed locally, and the toast is the only
                        // feedback on failure.
                        activity.showToast("取消收藏失败");
                    }
                });
    }


    /**
     * 取消店铺收藏
     */
    private void cancelStoreCollect(String type, String shop_id) {
        // type must not be null since equals is called on it; "offshop" selects the offline
        // endpoint and every other value the online one.
        if (type.equals("offshop")) {
            Map<String, String> params = new HashMap<>();
            params.put("shop_id", StringUtils.notNullStr(shop_id));
            StoreCancelCollectOfflineApi api = new StoreCancelCollectOfflineApi(params);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model.getCode() == 0) {
                        activity.showToast("店铺取消收藏成功");
                        // Decremented only on code 0, for example from 2 to 1, giving "店铺（1）".
                        shop_collect_count--;
                        String title = String.format("店铺（%s）", shop_collect_count);
                        StringUtils.setNotNullText(tv_store, title);
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_COLLECT));
                    }
                }

                @Override
                public void onError(ApiException e) {
                    activity.showToast("店铺取消收藏失败");
                }
            });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("shop_id", StringUtils.notNullStr(shop_id));
            // The online branch sends the same shop_id parameter as the offline one.
            StoreCancelCollectOnlineApi api = new StoreCancelCollectOnlineApi(params);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model.getCode() == 0) {
                        activity.showToast("店铺取消收藏成功");
                        // Same success handling as the offline branch: decrement, relabel and post
                        // MINE_COLLECT.
                        shop_collect_count--;
                        String title = String.format("店铺（%s）", shop_collect_count);
                        StringUtils.setNotNullText(tv_store, title);
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_COLLECT));
                    }
                }

                @Override
                public void onError(ApiException e) {
                    activity.showToast("店铺取消收藏失败");
                }
            });
        }
    }


}
