/*
 * Shows paged search results for a keyword in a grid or a list, and the user can switch between
 * the two. The keyword comes from the "keyword" intent extra or from the search field. Each load
 * path sets pageIndex and then calls getData: onReload (first load, new search, or pager reload),
 * pull-down refresh, pull-up load-more, and a layout switch. getData captures the page, size and
 * keyword, runs an HTTP GET on a single-thread executor, and posts the reply back to the UI
 * thread. A sequence counter lets only the newest reply reach showData. showData maps the reply
 * onto LoadingPager states and either replaces the adapter data (page 1) or appends to it.
 */
package com.garbezo.xiaoba.life.module.trade.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.trade.adapter.TBKSearchAdapter;
import com.garbezo.xiaoba.life.module.trade.bean.TBKSearchResponse;
import com.garbezo.xiaoba.life.utils.Base64Utils;
import com.garbezo.xiaoba.life.utils.HttpUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Desc : 淘宝客搜索页面
 */

public class TBKSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, LoadingPager.OnReloadListener, TextView.OnEditorActionListener {
    /**
     * Intent extra key; its value becomes the initial keyword and the text of the search field.
     */
    public static String GET_KEYWORD = "keyword";

    @Bind(R.id.tbksearch_list_search_input)
    EditText searchEtInput;
    @Bind(R.id.tbksearch_list_switch_indicator)
    ImageView vCategorySwitch;

    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.tbksearch_list_back_top)
    View backTopView; //返回顶部按钮

    /**
     * Column count for grid mode, used at creation and when switching back to grid.
     */
    public static final int GRID_ITEM_NUMBER = 2;
    private LoadingPager pager;

    private String keyword = "";
    /**
     * Pages are counted from 1. Reload, refresh and a layout switch reset it to 1; load-more
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each request: 10 at start, 10 after switching to list, 8 after switching
     * to grid.
     */
    private int pageSize = 10;
    /**
     * true means a pull-down or pull-up load, so getData skips the full-page wait state.
     */
    private boolean isSwipeRefreshLoad = false; //用于判断是SwipeRefresh的刷新 还是DataLoadingPager页面切换时的刷新

    private TBKSearchAdapter adapter;

    /**
     * One worker thread, so requests run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Incremented on the UI thread for each request. A reply is shown only if its captured number
     * still equals this field. Example: requests 1 and 2 are in flight, so requestSeq is 2 and the
     * reply to request 1 is dropped.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbksearch_result);
        ButterKnife.bind(this);

        keyword = getIntent().getStringExtra(GET_KEYWORD);
        searchEtInput.setText(keyword);

        //init recyclerview
        adapter = new TBKSearchAdapter(this, true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_ITEM_NUMBER));
        recyclerView.setAdapter(adapter);
        // Stays hidden until a scroll settles away from the top.
        backTopView.setVisibility(View.INVISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is checked only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //找到第一个可见Item position
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // First visible position 0 hides the button; any other position shows it.
                    if (lm.findFirstVisibleItemPosition() == 0) {
                        backTopView.setVisibility(View.INVISIBLE);
                    } else {
                        if (backTopView != null) {
                            backTopView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        //bind search editor
        searchEtInput.setSingleLine(true);
        searchEtInput.setOnEditorActionListener(this);

        //1.initiate pager
        pager = new LoadingPager(swipeToLoadLayout);
        // Reload requests from the pager come back to onReload, which starts over at page 1.
        pager.setOnReloadListener(this);

        // First load: page 1 with the full-page wait state.
        onReload();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the IME search action, or a hardware Enter key-down. Because of the
        // short-circuit, doSearch runs only in those cases. The event counts as handled only if
        // doSearch accepted the keyword.
        return (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) && doSearch();
    }

    @Override
    @OnClick({R.id.tbksearch_list_back_container, R.id.tbksearch_list_switch_indicator,
            R.id.tbksearch_list_back_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tbksearch_list_back_container:
                onBack(v);
                break;
            // The current manager type decides the new mode. A fresh adapter drops the items
            // already loaded, and page 1 is fetched again. The icon shows the mode that the next
            // tap switches to.
            case R.id.tbksearch_list_switch_indicator:
                //切换模式
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    pageSize = 10;
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    adapter = new TBKSearchAdapter(this, false);
                    vCategorySwitch.setImageResource(R.drawable.xb_goods_switch_grid);
                } else {
                    pageSize = 8;
                    recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_ITEM_NUMBER));
                    adapter = new TBKSearchAdapter(this, true);
                    vCategorySwitch.setImageResource(R.drawable.xb_goods_switch_list);
                }

                recyclerView.setAdapter(adapter);
                pageIndex = 1;
                getData();
                break;
            case R.id.tbksearch_list_back_top:
                // Hides the button right away instead of waiting for the idle-scroll callback.
                recyclerView.smoothScrollToPosition(0);
                backTopView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * invoked by imesearch btn
     */
    private boolean doSearch() {
        // Whitespace-only input counts as empty: a toast appears and false is returned, so the key
        // event is not consumed.
        if (!TextUtils.isEmpty(searchEtInput.getText().toString().trim())) {
            keyword = searchEtInput.getText().toString().trim();
            KeyboardUtils.hideSoftInput(searchEtInput);

            //refresh
            onReload();
            return true;
        } else {
            ToastUtils.showToast(this, "请输入有效关键字");
            return false;
        }
    }

    /**
     * 获取淘宝商品搜索数据
     */
    private void getData() {
        // Pull-down and pull-up loads set the flag, so only reloads and layout switches after a
        // finished load show the full-page wait state.
        if (!isSwipeRefreshLoad) {
            // first sent, or error indicator all refresh
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }
        // pageIndex, pageSize and keyword are read when getData is called. Only the response of
        // the latest request is shown.
        final int page = pageIndex;
        final int size = pageSize;
        final String word = keyword;
        // Incremented and captured on the UI thread; the reply is compared against this number.
        final int seq = ++requestSeq;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Builds a JSON body with pageNo, pageSize and title. Gson serializes title, so
                // quotes in the keyword are escaped. The body is then Base64-encoded and run
                // through Uri.encode so it can sit in the p query parameter. Example: page 2, size
                // 10, keyword shoes gives {"pageNo":2,"pageSize":10,"title":"shoes"} with a
                // leading space. The blocking get runs on the executor thread.
                final String result = HttpUtils.get(Constants.baseTaobaoUrl() + "taobao/goods?p=" + Uri.encode(Base64Utils.encode(" {\"pageNo\":" + page + ",\"pageSize\":"+size+",\"title\":" + new Gson().toJson(String.valueOf(word)) + "}")));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the reply if any newer getData call has run since this request was
                        // sent.
                        if (seq == requestSeq) {
                            showData(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads pageIndex at display time. Every change to pageIndex is followed by getData, which
     * advances requestSeq, so a reply that reaches here always matches the current page.
     */
    private void showData(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resetting the flag means the next load shows the wait state unless it is another
                // swipe load.
                isSwipeRefreshLoad = false;
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    // A null or empty reply is an error. The text tells a failed fetch apart from
                    // having no network.
                    if (TextUtils.isEmpty(result)) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        if (NetworkUtils.isNetworkOk(activity)) {
                            pager.setErrorText("获取数据失败！");
                        } else {
                            pager.setErrorText(getString(R.string.network_error));
                        }
                    } else if (!result.startsWith("{")) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText("获取数据出错！");
                    } else {
                        TBKSearchResponse response = new Gson().fromJson(result, TBKSearchResponse.class);
                        ArrayList<TBKSearchResponse.DataBean> searchObjects = response.getData();
                        // Page 1 replaces the adapter data, and an empty first page shows the
                        // empty state.
                        if (pageIndex == 1) {
                            if (searchObjects == null || searchObjects.size() == 0) {
                                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                            } else {
                                pager.refreshViewByState(EnumValue.LoadingState_Success);
                                adapter.setData(searchObjects);
                            }
                        } else {
                            // On later pages the list stays visible; an empty page only shows a
                            // toast saying there is no more.
                            pager.refreshViewByState(EnumValue.LoadingState_Success);
                            if (searchObjects == null || searchObjects.size() == 0) {
                                ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
                                swipeToLoadLayout.setLoadingMore(false);
                            } else {
                                adapter.addData(searchObjects);
                            }
                        }
                    }
                }
            }
        });
    }

    /***************
     * implement SwipeRefreshLayout
     *
     * pull down
     ****************/
    @Override
    public void onRefresh() {
        // Pull-down loads page 1 without the full-page wait view, and the result replaces the
        // list.
        isSwipeRefreshLoad = true;
        //reset page index
        pageIndex = 1;
        getData();
    }

    /**
     * pull up
     */
    @Override
    public void onLoadMore() {
        isSwipeRefreshLoad = true;

        // Advances before fetching. Example: with pages 1–3 loaded this requests page 4, and the
        // reply is appended.
        pageIndex++;
        getData();
    }

    @Override
    public void onReload() {
        isSwipeRefreshLoad = false;

        pageIndex = 1;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks, but a request already submitted still runs to completion.
        executor.shutdown();

        NetImageUtils.clearMemoryCache();
    }
}
