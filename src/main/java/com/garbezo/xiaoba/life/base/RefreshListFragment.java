/*
 * Base list screen that loads paged data from the network into a vertical RecyclerView inside a
 * SwipeToLoadLayout, with an optional title bar and optional top and bottom bars. initView builds
 * the layout from overridable hooks, and initData starts the first load. onReload, onRefresh and
 * onLoadMore each set the shared paging fields (pageIndex, hasMoreData, isSwipeRefreshOrLoad)
 * before calling fetchDataFromNetwork. That method posts to getApiUrl with getApiParams and sends
 * the JSON reply, or each kind of failure, to an overridable handle* method. Those methods show
 * the data or switch the LoadingPager to an empty or error state with a retry button, and
 * subclasses must supply the URL and handleJsonData.
 */
package com.garbezo.xiaoba.life.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公用的下拉刷新加载更多列表界面
 */
@SuppressWarnings({"RedundantFieldInitialization", "unused"})
public abstract class RefreshListFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, LoadingPager.OnReloadListener, View.OnClickListener {
    protected SwipeToLoadLayout swipeToLoadLayout;
    protected RecyclerView recyclerView;
    protected LoadingPager pager;
    // Key of the request started most recently; it is null until the first fetch, and
    // fetchDataFromNetwork asks VolleyUtils to cancel it before starting the next request.
    private UUID uuid;
    // While true, the swipe layout shows its own progress and fetchDataFromNetwork skips the
    // pager's full-page wait state; it is false only for onReload, which also covers the first
    // load and the retry buttons.
    protected boolean isSwipeRefreshOrLoad = false;//是否是下拉刷新或者加载更多操作
    // Sent as the pageSize parameter by the default getApiParams; subclasses may set it before a
    // load.
    protected int pageSize = 10;
    // 1-based page number: onReload and onRefresh reset it to 1, and each allowed load more raises
    // it by one, so any value above 1 marks the reply as an append (isLoadMore).
    protected int pageIndex = 1;
    // onSuccess sets it from each reply, and while it is false onLoadMore shows a toast instead of
    // sending a request.
    protected boolean hasMoreData = true;//是否还有更多数据，默认认为有更多数据，直到返回空数组表示没有更多数据了

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.activity_or_fragment_refresh_list, null);
        String titleText = getTitleText();
        // A null or empty title hides the whole title bar, and the back listeners inside it are
        // attached only when it is shown.
        if (TextUtils.isEmpty(titleText)) {
            view.findViewById(R.id.title_root).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.title_root).setVisibility(View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.top_bar_title);
            textView.setText(titleText);
            view.findViewById(R.id.top_bar_back_container).setOnClickListener(this);
            view.findViewById(R.id.top_bar_back).setOnClickListener(this);
        }

        // The back hint is wired up even when the title bar is hidden, and an empty getBackText
        // keeps the text from the layout.
        TextView tvBackHint = (TextView) view.findViewById(R.id.top_bar_back_hint);
        tvBackHint.setOnClickListener(this);
        String backText = getBackText();
        if (!TextUtils.isEmpty(backText)) {
            tvBackHint.setText(backText);
        }
        // A nonzero margin in dp is converted to pixels by UIUtils.dip2Px and written into the
        // content's existing layout params before the view is attached; zero keeps the margin set
        // in the layout.
        int topMargin = getTopMargin();
        if (topMargin != 0) {
            LinearLayout content = (LinearLayout) view.findViewById(R.id.refresh_content);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            params.topMargin = UIUtils.dip2Px(topMargin);
        }

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_refresh_widget);
        swipeToLoadLayout.setBackgroundColor(getBackgroundColor());
        // A listener is registered only for an enabled gesture, so a disabled refresh or load more
        // never reaches onRefresh or onLoadMore.
        if (enableRefresh()) {
            swipeToLoadLayout.setRefreshEnabled(true);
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

        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        recyclerView.setNestedScrollingEnabled(false);//禁用NestedScrolling
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Returning true consumes the touch, so the list can't scroll or take taps while a refresh
        // is running; at other times it returns false and the RecyclerView handles touches
        // normally.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //下拉刷新过程中屏蔽recyclerView的触摸事件
                return swipeToLoadLayout.isRefreshing();
            }
        });

        // The pager wraps the swipe layout for its wait, empty and error states, and its reload
        // events call onReload.
        pager = new LoadingPager(swipeToLoadLayout);
        pager.setOnReloadListener(this);
        FrameLayout topBar = (FrameLayout) view.findViewById(R.id.refresh_top_bar);
        FrameLayout bottonBar = (FrameLayout) view.findViewById(R.id.refresh_bottom_bar);
        // Each bar stays hidden unless the subclass returns a view, which is then added into that
        // frame.
        View topView = getTopView();
        if (topView == null) {
            topBar.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
            topBar.addView(topView);
        }
        View bottomView = getBottomView();
        if (bottomView == null) {
            bottonBar.setVisibility(View.GONE);
        } else {
            bottonBar.setVisibility(View.VISIBLE);
            bottonBar.addView(bottomView);
        }
        return view;
    }

    @Override
    public void initData() {
        // The first load goes through onReload, so it starts at page 1 and shows the full-page
        // wait state.
        onReload();
    }

    /**
     * 获取子类标题栏需要显示的标题文本内容，如果返回null或者是空字符串则表示不显示标题栏,默认是不显示
     *
     * @return 标题栏文字字符串
     */
    protected String getTitleText() {
        return "";
    }

    /**
     * 获取返回按钮文本
     *
     * @return back文本按钮
     */
    protected String getBackText() {
        return "";
    }

    /**
     * 传入顶部视图，如果返回null，则表示不显示顶部视图,默认不显示
     *
     * @return 要显示顶部视图
     */
    protected View getTopView() {
        return null;
    }

    /**
     * 获取内容顶部间隙
     *
     * @return 间隙（dp）
     */
    protected int getTopMargin() {
        return 0;
    }

    /**
     * @return 返回刷新区域背景色
     */
    @ColorInt
    protected int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    /**
     * 传入底部视图，如果返回null，则表示不显示底部视图,默认不显示
     *
     * @return 要显示的底部视图
     */
    protected View getBottomView() {
        return null;
    }

    /**
     * 获取接口地址
     *
     * @return apiUrl
     */
    protected abstract String getApiUrl();

    /**
     * 获取调用接口用到的参数
     *
     * @param pageSize  pageSize
     * @param pageIndex pageIndex
     * @return apiParams
     */
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        return params;
    }

    /**
     * 获取服务器返回了多少条记录，例子：return jsonObject.optInt("recordCount")
     *
     * @param jsonObject JSONObject
     * @return recordCount
     */
    protected int getRecordCount(JSONObject jsonObject) {
        // Reads data.recordCount; optInt gives 0 when the key is absent, and onSuccess treats 0 as
        // no data.
        return jsonObject.optJSONObject("data").optInt("recordCount");
    }

    /**
     * 处理没有数据
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     */
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        // Reached only for an empty first page; the retry button goes back through onReload to
        // page 1.
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyRetry("刷新试试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    /**
     * 处理json数据
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     * @param jsonObject   JSONObject
     * @param isLoadMore   是否是加载更多
     */
    protected abstract void handleJsonData(LoadingPager pager, RecyclerView recyclerView,
                                           JSONObject jsonObject, boolean isLoadMore) throws JSONException;

    /**
     * 处理网络问题
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     */
    protected void handleNetworkError(LoadingPager pager, RecyclerView recyclerView) {
        // This and the error handlers below put the pager into its error state with a message and
        // a retry button; retry calls onReload, which restarts from page 1 rather than repeating
        // the failed page.
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText("当前无网络", getString(R.string.tips_network_unavailable));
        pager.setErrorRetry("重新加载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    /**
     * 处理网服务器返回异常问题
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     */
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

    /**
     * 处理网服务器返回数据格式错误异常
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     */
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

    /**
     * 处理网服务器其它异常
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     */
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

    /**
     * 用户登录异常导致的请求失败回调
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     */
    protected void handleUnlogin(LoadingPager pager, RecyclerView recyclerView) {
        // Unlike the other error states, this button opens the login screen instead of reloading.
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        pager.setErrorText(getString(R.string.tips_no_login));
        pager.setErrorRetry("立即登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.goToLogin();
            }
        });
    }

    /**
     * 接口请求失败回调
     *
     * @param pager        LoadingPager
     * @param recyclerView RecyclerView
     * @param msg          错误描述（服务器返回的错误提示信息）
     */
    protected void handleFailure(LoadingPager pager, RecyclerView recyclerView, String msg) {
        pager.refreshViewByState(EnumValue.LoadingState_Error);
        // msg is the server's own failure text, passed through unchanged from onFailure.
        pager.setErrorText(msg);
        pager.setErrorRetry("立即重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    /**
     * 默认开启下拉刷新
     *
     * @return 是否启用下拉刷新
     */
    protected boolean enableRefresh() {
        return true;
    }

    /**
     * 默认开启加载更多
     *
     * @return 是否启用加载更多
     */
    protected boolean enableLoadMore() {
        return true;
    }

    // Shows the wait state only for a non-swipe load, then sends a request for the current
    // pageSize and pageIndex and keeps the returned UUID so the next call can cancel it.
    protected void fetchDataFromNetwork() {
        if (!isSwipeRefreshOrLoad) {
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }
        // Cancellation of the previous call is requested before uuid is overwritten, so its key is
        // not lost.
        if (uuid != null) {
            VolleyUtils.cancelRequest(uuid);
        }
        uuid = VolleyUtils.with(swipeToLoadLayout)
                .postShowLoading(getApiUrl(), getApiParams(pageSize, pageIndex), new VolleyUtils.Callback() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // A record count of zero, a missing dataList or an empty one all count as
                        // the end of the data.
                        int recordCount = getRecordCount(jsonObject);
                        JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("dataList");
                        if (recordCount == 0 || jsonArray == null || jsonArray.length() == 0) {
                            hasMoreData = false;
                            // Only an empty first page shows the empty state. An empty later page
                            // still reaches handleJsonData with isLoadMore true: for example,
                            // pageIndex 3 with an empty dataList sets hasMoreData to false and
                            // passes the reply on, and the next load more only shows a toast.
                            if (pageIndex == 1) {
                                handleEmptyData(pager, recyclerView);
                                return;
                            }
                        } else {
                            hasMoreData = true;
                        }
                        // isLoadMore is true for every page after the first, so the subclass knows
                        // to append instead of replacing the list.
                        handleJsonData(pager, recyclerView, jsonObject, pageIndex > 1);
                    }

                    @Override
                    public void onServerError() {
                        handleServerError(pager, recyclerView);
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        handleNetworkError(pager, recyclerView);
                    }

                    @Override
                    public void onJsonError(Throwable throwable) {
                        handleJsonSyntaxError(pager, recyclerView, throwable);
                    }

                    @Override
                    public void onOtherError(Throwable throwable) {
                        handleOtherError(pager, recyclerView, throwable);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        handleFailure(pager, recyclerView, msg);
                    }

                    @Override
                    public void onUnlogin(boolean isTokenExpire) {
                        handleUnlogin(pager, recyclerView);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The three back controls finish the host activity, and any other id is ignored.
        switch (v.getId()) {
            case R.id.top_bar_back:
            case R.id.top_bar_back_hint:
            case R.id.top_bar_back_container:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onReload() {
        // Full reload: returns to page 1, assumes more data, and clears the swipe flag so the
        // pager shows its wait state.
        isSwipeRefreshOrLoad = false;
        pageIndex = 1;
        hasMoreData = true;
        fetchDataFromNetwork();
    }

    @Override
    public void onRefresh() {
        // Same reset as onReload, except that the flag is set so the swipe layout's pull indicator
        // shows progress instead of the pager.
        isSwipeRefreshOrLoad = true;
        pageIndex = 1;
        hasMoreData = true;
        fetchDataFromNetwork();
    }

    @Override
    public void onLoadMore() {
        isSwipeRefreshOrLoad = true;
        // When the last reply was empty, no request is sent, so this branch shows a toast and
        // stops the load-more indicator itself.
        if (hasMoreData) {
            // For example, after page 1 has loaded, the first load more asks for page 2.
            pageIndex++;
            fetchDataFromNetwork();
        } else {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
