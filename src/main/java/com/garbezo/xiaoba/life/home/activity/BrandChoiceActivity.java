/*
 * Shows the brand selection screen, where one paged request fills three lists. onCreate runs
 * initView, initListener and initData in that order, because the later two use the views found
 * first. The first page fills the "now" and "wait" sections with at most four rows each. Every
 * page appends its "stay" items to the bottom list. Reaching the list end requests the next page
 * through mPage, which onError rolls back after a failed later page. Timers held by the two top
 * adapters are cancelled when the activity is destroyed.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.BrandChoiceBottomAdapter;
import com.garbezo.xiaoba.life.home.adapter.BrandChoicePrepareAdapter;
import com.garbezo.xiaoba.life.home.adapter.BrandChoiceUnderwayAdapter;
import com.garbezo.xiaoba.life.home.api.HandpickListApi;
import com.garbezo.xiaoba.life.home.bean.HandpickListBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 品牌甄选界面
 */
public class BrandChoiceActivity extends BaseActivity {

    private MultipleStateLayout mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;

    private View prepare_layout;
    private View underway_layout;
    private RecyclerView recyclerView_prepare;
    private RecyclerView recyclerView_underway;
    private RecyclerView recyclerView_bottom;
    private TextView tv_num_wait;   //即将上线的人数
    private TextView tv_num_now;    //进行中的人数

    private BrandChoicePrepareAdapter mBrandChoicePrepareAdapter;
    private BrandChoiceUnderwayAdapter mBrandChoiceUnderwayAdapter;
    private BrandChoiceBottomAdapter mBrandChoiceBottomAdapter;

    /**
     * Page last requested. It starts at 1, is raised before each load-more request and is lowered
     * again when a request after page 1 fails.
     */
    private int mPage = 1;
    /**
     * Stay items gathered from every loaded page, in load order. The bottom adapter is built on
     * this same list object in initData, so it is only appended to and never replaced.
     */
    private List<HandpickListBean.HandpickListInfo> mStayShopList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_brand_choice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        underway_layout = findViewById(R.id.underway_layout);
        prepare_layout = findViewById(R.id.prepare_layout);

        recyclerView_underway = findViewById(R.id.recyclerView_underway);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, recyclerView_underway);
        recyclerView_prepare = findViewById(R.id.recyclerView_prepare);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, recyclerView_prepare);
        recyclerView_bottom = findViewById(R.id.recyclerView_bottom);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, recyclerView_bottom);

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        tv_num_now = findViewById(R.id.tv_num_now);
        tv_num_wait = findViewById(R.id.tv_num_wait);

        // Only pull-up paging is used: pull-down refresh is off, and auto load more asks for the
        // next page when the end of the list is reached.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    private void initListener() {
        addClickListener(R.id.iv_back);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment so mPage already holds the page being asked for; with pages 1 and
                // 2 loaded, the next list end requests page 3.
                getHandpickData(++mPage);
            }
        });
    }

    private void initData() {
        // The loading state stays until the first response arrives, then onSuccess or onError
        // replaces it.
        mMultipleStateLayout.showLoading();
        // The bottom adapter is set up before the first request so that onSuccess can notify it of
        // appended items.
        mBrandChoiceBottomAdapter = new BrandChoiceBottomAdapter(this, mStayShopList);
        recyclerView_bottom.setAdapter(mBrandChoiceBottomAdapter);
        getHandpickData(mPage);
    }

    /**
     * 请求精选列表接口
     */
    private void getHandpickData(final int page) {
        HashMap<String, String> map = new HashMap<>();
        // The page sent is read from mPage, which initData and the load-more listener have set
        // equal to the page argument before each call.
        map.put("current_page", String.valueOf(mPage));
        HttpUtils.doHttp(this, new HandpickListApi(map), false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                mMultipleStateLayout.showSuccess();
                // The load-more spinner is stopped on every success, even when parsing gives null
                // and nothing else changes.
                mSmartRefreshLayout.finishLoadMore();
                HandpickListBean handpickListBean = JsonUtils.fromJson(commonBean.getData(), HandpickListBean.class);
                if (handpickListBean != null) {
                    // The top sections are built only from the first page; later pages only add
                    // stay items.
                    if (page == 1) {
                        List<HandpickListBean.HandpickListInfo> nowList = handpickListBean.getNow();
                        List<HandpickListBean.HandpickListInfo> waitList = handpickListBean.getWait();
                        if (nowList!= null && nowList.size() > 0) {
                            underway_layout.setVisibility(View.VISIBLE);
                            // At most four rows are shown here: a list of 6 gives subList(0, 4),
                            // and a list of 3 is passed whole. The subList is a view backed by
                            // nowList.
                            if (nowList.size() >= 4) {
                                mBrandChoiceUnderwayAdapter = new BrandChoiceUnderwayAdapter(BrandChoiceActivity.this,
                                        nowList.subList(0, 4), BrandChoiceUnderwayAdapter.TYPE_SHOW_PART);
                            } else {
                                mBrandChoiceUnderwayAdapter = new BrandChoiceUnderwayAdapter(BrandChoiceActivity.this,
                                        nowList, BrandChoiceUnderwayAdapter.TYPE_SHOW_PART);
                            }
                            // The adapter also gets the raw data string of the whole response, not
                            // only the four items it shows.
                            mBrandChoiceUnderwayAdapter.setDataJson(commonBean.getData());
                            recyclerView_underway.setAdapter(mBrandChoiceUnderwayAdapter);
                            // The count uses the full list size, so with 6 items the text says 6
                            // even though four rows are listed.
                            tv_num_now.setText(String.format("%s位商家等你来", nowList.size()));
                        } else {
                            underway_layout.setVisibility(View.GONE);
                        }
                        if (waitList!= null && waitList.size() > 0) {
                            prepare_layout.setVisibility(View.VISIBLE);
                            // Same four-item cut as the now section: 5 wait items give subList(0,
                            // 4).
                            if (waitList.size() >= 4) {
                                mBrandChoicePrepareAdapter = new BrandChoicePrepareAdapter(BrandChoiceActivity.this,
                                        waitList.subList(0, 4), BrandChoicePrepareAdapter.TYPE_SHOW_PART);
                            } else {
                                mBrandChoicePrepareAdapter = new BrandChoicePrepareAdapter(BrandChoiceActivity.this,
                                        waitList, BrandChoicePrepareAdapter.TYPE_SHOW_PART);
                            }
                            mBrandChoicePrepareAdapter.setDataJson(commonBean.getData());
                            recyclerView_prepare.setAdapter(mBrandChoicePrepareAdapter);
                            tv_num_wait.setText(String.format("%s位商家等你来", waitList.size()));
                        } else {
                            prepare_layout.setVisibility(View.GONE);
                        }
                    }

                    // Stay data arrives on every page and is added after what earlier pages
                    // loaded.
                    HandpickListBean.StayShopData data = handpickListBean.getStay();
                    if (data != null) {
                        List<HandpickListBean.HandpickListInfo> list = data.getList();
                        if (list != null && list.size() > 0) {
                            mStayShopList.addAll(list);
                            mBrandChoiceBottomAdapter.notifyDataSetChanged();
                        }
                        // When the page just loaded reaches last_page, e.g. page 3 of 3, further
                        // load-more is switched off. If stay is null this step is never reached.
                        int lastPage = data.getLast_page();
                        if (page >= lastPage) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mSmartRefreshLayout.finishLoadMore();
                // A failed later page rolls mPage back so the next list end retries it; page 3
                // failing leaves mPage at 2, and the retry asks for 3 again.
                if (page > 1) {
                    mPage = page - 1;
                }
                // The failure state is shown for any failed page, including a failed load-more
                // after content is already visible.
                mMultipleStateLayout.showFailure("数据加载失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first; repeated fast clicks then stop here before the
        // back button check.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {        //返回
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either top adapter can still be null if the first page never loaded or had no now or
        // wait items.
        if (mBrandChoicePrepareAdapter != null) {
            mBrandChoicePrepareAdapter.cancelAllTimers();
        }
        if (mBrandChoiceUnderwayAdapter != null) {
            mBrandChoiceUnderwayAdapter.cancelAllTimers();
        }
    }

}
