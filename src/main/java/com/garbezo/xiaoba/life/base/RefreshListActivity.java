/*
 * Base screen for paged lists that are fetched from one API URL and shown in a RecyclerView, with
 * pull-to-refresh and pull-to-load-more. onCreate inflates a fixed layout, binds views and lets
 * subclass hooks set the title, optional top and bottom bars, margin, background and which
 * gestures are on; it then requests page 1. Reload, refresh and load-more share pageIndex,
 * hasMoreData and isSwipeRefreshOrLoad, and all go through fetchDataFromNetwork. There each
 * outcome is sent to an overridable handler that either passes the JSON to the subclass or puts
 * LoadingPager into an empty or error state with a retry action.
 */
package com.garbezo.xiaoba.life.base;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply getApiUrl and handleJsonData; the other protected methods are optional
 * hooks with defaults.
 */
public abstract class RefreshListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, LoadingPager.OnReloadListener {

    @Bind(R.id.title_root)
    View titleRootView; // 默认菜单View
    @Bind(R.id.top_bar_title)
    TextView titleView; // 默认标题

    @Bind(R.id.refresh_top_bar)
    FrameLayout topBar; // 自定义菜单View
    @Bind(R.id.refresh_content)
    LinearLayout refreshContentView; // 刷新容器
    @Bind(R.id.refresh_bottom_bar)
    FrameLayout bottomBar; // 自定义底部View
    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;

    private LoadingPager pager;

    /**
     * Posted to on every page request together with getApiParams.
     */
    protected abstract String getApiUrl();

    // 页面标题（默认为空）
    protected String getTitleText() {
        return "";
    }

    // 返回API请求参数
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        // pageIndex is 1-based: the first request sends page=1 and pageSize=10.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        return params;
    }

    // 解析总行数（默认字段：data.recordCount）
    protected int getRecordCount(JSONObject jsonObject) {
        // Overrides must return 0 when there are no records, because onSuccess treats 0 as an
        // empty result.
        return jsonObject.optJSONObject("data").optInt("recordCount");
    }

    // 处理JSON数据
    protected abstract void handleJsonData(LoadingPager pager, RecyclerView recyclerView, JSONObject jsonObject, boolean isLoadMore) throws JSONException;

    // 没有数据
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        // Used only when page 1 has no records. The retry runs onReload, which goes back to page 1
        // and shows the full wait state.
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyRetry("刷新试试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    // 网络未连接
    protected void handleNetworkError(LoadingPager pager, RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText("当前无网络", getString(R.string.tips_network_unavailable));
        pager.setErrorRetry("重新加载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    // 服务器出错
    protected void handleServerError(LoadingPager pager, RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText(getString(R.string.tips_server_error));
        pager.setErrorRetry("立即重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    // JSON语法解析错误
    protected void handleJsonSyntaxError(LoadingPager pager, RecyclerView recyclerView, Throwable throwable) {
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText(getString(R.string.tips_json_parse_error));
        pager.setErrorRetry("立即重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    // 其它错误
    protected void handleOtherError(LoadingPager pager, RecyclerView recyclerView, Throwable throwable) {
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText(getString(R.string.tips_unknown_error));
        pager.setErrorRetry("立即重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    // 失败
    protected void handleFailure(LoadingPager pager, RecyclerView recyclerView, String msg) {
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText(msg);
        pager.setErrorRetry("立即重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    // Session过期或未登录
    protected void handleUnlogin(LoadingPager pager, RecyclerView recyclerView) {
        // Unlike the other error handlers, the button opens login instead of reloading the list.
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText(getString(R.string.tips_no_login));
        pager.setErrorRetry("立即登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.goToLogin();
            }
        });
    }

    // 返回自定义菜单View（默认为null）
    protected View getTopView() {
        return null;
    }

    // 返回自定义菜单距离标题的高度（默认为0）
    protected int getTopMargin() {
        return 0;
    }

    // 返回背景色（默认为透明）
    @ColorInt
    protected int getBackgroundColor() {
        // 0 as a ColorInt has alpha 0, so the list background is fully transparent.
        return 0;
    }

    // 返回自定义底部View（默认为null）
    protected View getBottomView() {
        return null;
    }

    // 是否启用下拉刷新（默认为true）
    protected boolean enableRefresh() {
        return true;
    }

    // 是否启用加载更多（默认为true）
    protected boolean enableLoadMore() {
        return true;
    }

    /**
     * True when the current request came from a swipe gesture; fetchDataFromNetwork then skips the
     * full-screen wait state because the swipe layout already shows its own indicator.
     */
    private boolean isSwipeRefreshOrLoad = false;
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * Set by each successful response; onLoadMore reads it to decide whether to request the next
     * page at all.
     */
    private boolean hasMoreData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // initViewAndData, which reads the bound fields.
        setContentView(R.layout.activity_or_fragment_refresh_list);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        String tile = getTitleText();
        // An empty or null title hides the whole default title bar, not just the text.
        if (TextUtils.isEmpty(tile)) {
            titleRootView.setVisibility(View.GONE);
        } else {
            titleRootView.setVisibility(View.VISIBLE);
            titleView.setText(tile);
        }

        View topView = getTopView();
        if (topView == null) {
            topBar.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
            topBar.addView(topView);
        }

        swipeToLoadLayout.setBackgroundColor(getBackgroundColor());

        View bottomView = getBottomView();
        if (bottomView == null) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.addView(bottomView);
        }
        int topMargin = getTopMargin();
        // The value is in dp and is converted with UIUtils.dip2Px; 0 leaves the margin from the
        // layout unchanged.
        if (topMargin != 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshContentView.getLayoutParams();
            lp.topMargin = UIUtils.dip2Px(topMargin);
        }

        if (enableRefresh()) {
            swipeToLoadLayout.setRefreshEnabled(true);
            // Listeners are registered only when a gesture is enabled, so a disabled gesture never
            // triggers onRefresh or onLoadMore.
            swipeToLoadLayout.setOnRefreshListener(this);
        } else {
            swipeToLoadLayout.setRefreshEnabled(false);
        }

        if (enableLoadMore()) {
            swipeToLoadLayout.setLoadMoreEnabled(true);
            swipeToLoadLayout.setOnLoadMoreListener(this);
        } else {
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The pager wraps swipeToLoadLayout to show wait, empty and error states. It must exist
        // before the first fetch, because every handler uses it.
        pager = new LoadingPager(swipeToLoadLayout);
        pager.setOnReloadListener(this); // 注册重新加载监听器

        // The first load runs with isSwipeRefreshOrLoad false and pageIndex 1, so it shows the
        // wait state and is treated as a replace.
        fetchDataFromNetwork();
    }

    private void fetchDataFromNetwork() {
        if (!isSwipeRefreshOrLoad) {
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }
        // Parameters are read from the current pageIndex, so callers must update pageIndex before
        // calling this method.
        VolleyUtils.with(swipeToLoadLayout).postShowLoading(getApiUrl(), getApiParams(pageSize, pageIndex), new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                int recordCount = getRecordCount(jsonObject);
                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("dataList");
                // Trace: page 1 with recordCount 0 sets hasMoreData false, shows the empty state
                // and returns. Page 3 with an empty dataList also sets hasMoreData false, but
                // falls through so handleJsonData still runs with isLoadMore true.
                if (recordCount == 0 || jsonArray == null || jsonArray.length() == 0) {
                    hasMoreData = false;
                    if (pageIndex == 1) {
                        handleEmptyData(pager, recyclerView);
                        return;
                    }
                } else {
                    hasMoreData = true;
                }

                // Pages above 1 exist only through onLoadMore; reload and refresh reset pageIndex
                // to 1, so their results replace the list.
                handleJsonData(pager, recyclerView, jsonObject, pageIndex > 1);
            }

            @Override
            public void onServerError() {
                handleServerError(pager, recyclerView);
            }

            @Override
            public void onNetworkError(boolean noConnection) {
                // noConnection is not used; every network error gets the same screen.
                handleNetworkError(pager, recyclerView);
            }

            @Override
            public void onJsonError(Throwable e) {
                handleJsonSyntaxError(pager, recyclerView, e);
            }

            @Override
            public void onOtherError(Throwable e) {
                handleOtherError(pager, recyclerView, e);
            }

            @Override
            public void onFailure(int failCode, String failMessage) {
                handleFailure(pager, recyclerView, failMessage);
            }

            @Override
            public void onUnlogin(boolean expire) {
                // Expired sessions and missing logins are handled the same way.
                handleUnlogin(pager, recyclerView);
            }
        });
    }

    @Override
    public void onReload() {
        // Unlike onRefresh, this clears the swipe flag, so the full wait state appears while page
        // 1 loads.
        isSwipeRefreshOrLoad = false;
        pageIndex = 1;
        hasMoreData = true;
        fetchDataFromNetwork();
    }

    @Override
    public void onRefresh() {
        // Page 1 is fetched again and hasMoreData is reset, so load-more works again after a
        // refresh.
        isSwipeRefreshOrLoad = true;
        pageIndex = 1;
        hasMoreData = true;
        fetchDataFromNetwork();
    }

    @Override
    public void onLoadMore() {
        isSwipeRefreshOrLoad = true;
        // No request is sent once a response came back empty; the toast is shown and the load-more
        // indicator is stopped here. Example: after page 2 returns no rows, the next pull leaves
        // pageIndex at 2.
        if (!hasMoreData) {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            pageIndex++;
            fetchDataFromNetwork();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears every bound view field.
        ButterKnife.unbind(this);
    }
}
