/*
 * Shows a paged list of the user's fans at one membership grade, picked by the level_flag_value
 * extra. initView prepares the list and a loading state, initData sets the title and loads page 1,
 * and the refresh layout's listener reloads from page 1 or fetches the next page. Each successful
 * response appends into the shared mData list, which backs a single adapter created on the first
 * non-empty result.
 */
package com.garbezo.xiaoba.life.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.FansInfoAdapter;
import com.garbezo.xiaoba.life.mine.api.FansInfoApi;
import com.garbezo.xiaoba.life.mine.bean.FansInfoBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansInfoActivity extends AbstractTitleBarActivity {
    /**
     * One-based page sent to the server; raised before a load-more request and lowered again if it
     * fails.
     */
    private int currentPage = 1;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private FansInfoAdapter fansInfoAdapter;
    private List<FansInfoBean.DataBean.ListBean> mData;
    /**
     * Marks what triggered the request: 0 for the first load, 10 for pull to refresh, 20 for load
     * more.
     */
    private int refreshFlag=0;
    String level_flag_value;
    private MultipleStateLayout multiple_state;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_fans_info;
    }

    @Override
    protected void initView() {
        super.initView();
        mData = new ArrayList<>();
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL,
                mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, ConvertUtils
                .dp2px(10)));
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multiple_state = findViewById(R.id.multiple_state);
        // The loading state stays until a response replaces it with the list or a placeholder.
        multiple_state.showLoading();
    }

    @Override
    protected void initData() {
        // "one" and "two" pick the first and second titles; any other value, including null, shows
        // the third.
        if("one".equals(level_flag_value)){
            showTitleBar("一类会员");
        }else if("two".equals(level_flag_value)){
            showTitleBar("二类会员");
        }else {
            showTitleBar("三类会员");
        }

        getFansInfoData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                refreshFlag=20;
                getFansInfoData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshFlag=10;
                // Clears the list and redraws before asking for page 1, so stale rows vanish at
                // once and the new page 1 is not appended after old pages.
                if (mData !=null){
                    mData.clear();
                    if (fansInfoAdapter !=null){
                        fansInfoAdapter.notifyDataSetChanged();
                    }
                }
                getFansInfoData();
            }
        });
    }

    private void getFansInfoData() {
        Map<String, String> homeFragmentApiParam = new HashMap<>();
        // A null flag goes through StringUtils.notNullStr instead of being put into the map as
        // null.
        homeFragmentApiParam.put("grade", StringUtils.notNullStr(level_flag_value));
        homeFragmentApiParam.put("pageSize", "10");
        homeFragmentApiParam.put("page", String.valueOf(currentPage));
        FansInfoApi fansInfoApi = new FansInfoApi(homeFragmentApiParam);
        HttpUtils.doHttp(activity, fansInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                FansInfoBean.DataBean dataAsBean = bean.getDataAsBean(FansInfoBean.DataBean.class);
                if (dataAsBean !=null){
                    List<FansInfoBean.DataBean.ListBean> list = dataAsBean.getList();
                    // Pages past last_page are dropped: with last_page 3, a load-more asking for
                    // page 4 adds nothing and the list keeps pages 1 to 3.
                    if (list != null&&currentPage<=dataAsBean.getLast_page()) {
                        mData.addAll(list);
                    }
                    if (mData.size()>0) {
                        multiple_state.showSuccess();
                        // The adapter is built once around mData; later results reuse it through
                        // setNewData with the same list.
                        if (fansInfoAdapter == null) {
                            fansInfoAdapter = new FansInfoAdapter(mData,level_flag_value);
                            mRecyclerView.setAdapter(fansInfoAdapter);
                        }else {
                            fansInfoAdapter.setNewData(mData);
                        }
                    }else {
                        // Shown only when mData is still empty after this response, such as a
                        // first page with no rows.
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default,"暂无粉丝数据");
                    }
                    // Hands the trigger flag and page numbers to SmartRefreshHelper to update the
                    // layout's refresh and load-more state.
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag,mSmartRefreshLayout, currentPage, dataAsBean.getLast_page());

                }
            }
            @Override
            public void onError(ApiException error) {
                // Worked case: a load-more for page 3 fails, currentPage drops back to 2, and the
                // next load-more asks for page 3 again; a failed refresh keeps page 1.
                if (refreshFlag == 20 && currentPage > 1) {
                    currentPage--;
                }
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Rows already shown stay after a failure; the error message replaces the view
                // only when nothing has loaded.
                if (mData.size() == 0) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, error.getDisplayMessage());
                }
            }
        });
    }
}
