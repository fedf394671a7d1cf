/*
 * Shows a paged list of points records fetched by POST from "credit_task/awards/index". onCreate
 * binds the views, sets up the list and adapter, requests page 1, and only then registers the
 * pull-to-refresh and load-more listeners. Refresh resets the page to 1 and clears the list, while
 * load-more advances the page. Both set refreshFlagValue so the one shared callback knows which
 * indicator to stop. Results are appended to mData, the list the adapter shows, and an empty panel
 * replaces the list when nothing has loaded.
 */
package com.garbezo.xiaoba.life.activity.task;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.adapter.home.TaskPointsRecordAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.response.task.TaskPointsRecordBean;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务->积分记录
 */
public class TaskPointsRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Sent as pageSize and compared with the size of each returned page to detect the last page.
     */
    private int mPageSize = 10;//每页条数
    /**
     * One-based; it is raised before a load-more request, reset by refresh and lowered again when
     * a load-more fails.
     */
    private int currentPage = 1;//当前页

    private TaskPointsRecordAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so appending or clearing it changes what the
     * adapter holds.
     */
    List<TaskPointsRecordBean.DataBean> mData;    //数据源
    /**
     * 10 marks a refresh and 20 a load-more; it starts at the int default 0, so the first load
     * stops neither indicator.
     */
    private int refreshFlagValue;   //刷新的标志位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_points_record);
        ButterKnife.bind(this);

        setRecyclerView();
        setActivityTitle();
        initAdapter();
        // The first request runs before the listeners are registered, with refreshFlagValue still
        // 0.
        httpData(String.valueOf(currentPage));  //首次进入请求第一页的数据
        registerListener();
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.addItemDecoration(new CustomRecyclerViewDivider(this, 1,
                R.drawable.shape_recyclerview_f2f2f2_divider_bg, 24));
        swipeTarget.setLayoutManager(manager);
    }

    private void setActivityTitle() {
        tvTitle.setText("积分记录");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("全部");
    }


    private void initAdapter() {
        // Created once here; later refreshes clear this list rather than replacing it, keeping the
        // adapter's reference valid.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mAdapter = new TaskPointsRecordAdapter(this,mData);
        mAdapter.isFirstOnly(false);
        swipeTarget.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Example: a load-more from page 1 posts page "2" and pageSize "10".
     */
    private void httpData(String mPage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", StringUtils.notNullStr(mPage));
        map.put("pageSize", StringUtils.notNullStr(String.valueOf(mPageSize)));//每次返回10项

        VolleyUtils.with(this).postShowLoading("credit_task/awards/index", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                TaskPointsRecordBean taskPointsRecordBean = gson.fromJson(jsonObject.toString(), TaskPointsRecordBean.class);

                List<TaskPointsRecordBean.DataBean> data = taskPointsRecordBean.getData();

                // Appends rather than replaces: after two full pages mData holds 20 rows, and a
                // refresh clears it first so it restarts from page 1.
                mData.addAll(data);
                mAdapter.setNewData(mData);

                //data是否有值，有则显示RecyclerView，隐藏NoDataTip
                if (mData.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }

                if (refreshFlagValue == 10) {
                    mSwipeToLoadLayout.setRefreshing(false);
                } else if (refreshFlagValue == 20) {
                    // A short page means the server has no more: 7 rows shows the toast. A final
                    // page of exactly 10 rows shows it only on the next, empty, load.
                    if (data.size() < mPageSize) {
                        ToastUtils.showToast(TaskPointsRecordActivity.this, getString(R.string.tips_pull_to_load_no_more));
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);
                }

            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                super.onFailure(jsonObject);
                finishFailedLoading();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                finishFailedLoading();
            }
        });

    }

    /**
     * A failed request stops the indicator its action started; a failed load-more also steps
     * currentPage back, so the next load-more asks for the same page again.
     */
    private void finishFailedLoading() {
        // With the initial value 0, a failed first load leaves both indicators and the page
        // untouched.
        if (refreshFlagValue == 10) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else if (refreshFlagValue == 20) {
            currentPage--;
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    @OnClick({R.id.rl_back, R.id.tv_subtitle})
    public void onClick(View v) {
        // Both ids are wired to this method by the view binder.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_subtitle:
                // The "全部" subtitle opens the full points detail screen.
                AssetsDetailActivity.launchTotalJifenDetail(activity);
                break;
        }
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request; finishFailedLoading undoes this if the request fails.
        currentPage++;
        refreshFlagValue = 20;
        httpData(String.valueOf(currentPage));
    }

    @Override
    public void onRefresh() {
        currentPage = 1;  //第一页
        refreshFlagValue = 10;
        // Clears the old rows and redraws at once, so stale records are not shown while page 1
        // loads.
        if (mData != null) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        httpData(String.valueOf(currentPage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and clears the bound view fields.
        ButterKnife.unbind(this);
    }

}
