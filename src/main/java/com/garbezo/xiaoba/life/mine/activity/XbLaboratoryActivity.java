/*
 * Shows laboratory entries loaded from the server, with pull-to-refresh, an empty page and a way
 * to join a test. initData requests the list, then either fills the adapter or hides the list and
 * shows an empty page with a back-home button. A pull-down refresh and a successful join both call
 * initData again, with showLoading switched to false first. Tapping a row may open its jump_url,
 * while the join control in a row sends its id and service_id and then reloads. initView creates
 * the refresh layout and the adapter, so it has to run before initEvent and initData use them.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.garbezo.xiaoba.life.mine.adapter.LaboratoryAdapter;
import com.garbezo.xiaoba.life.mine.api.JoinLaboratoryApi;
import com.garbezo.xiaoba.life.mine.api.LaboratoryListApi;
import com.garbezo.xiaoba.life.mine.bean.LaboratoryListBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter reports row taps and taps on views inside a row to this activity through the two
 * listener interfaces, which are registered in initView.
 */
public class XbLaboratoryActivity extends AbstractTitleBarActivity implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{
    private RecyclerView rvLaboratoryList;
    private SmartRefreshLayout smartRefreshLayout;
    private LaboratoryAdapter laboratoryAdapter;
    private List<LaboratoryListBean> dataAsList;
    /**
     * True only for the first list request; refresh and a successful join set it to false, and
     * nothing sets it back, so later requests pass false to LaboratoryListApi.
     */
    private boolean showLoading = true;
    private LinearLayout llEmptyPage;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_xb_laboratory;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("销巴实验室");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // Load-more is off because the whole list comes back in one request, so only onRefresh
        // below does any work.
        smartRefreshLayout.setEnableLoadMore(false);    //是否开启加载更多
        rvLaboratoryList = findViewById(R.id.rv_lab);
        llEmptyPage = findViewById(R.id.ll_empty_page);     //空数据页面
        rvLaboratoryList.setNestedScrollingEnabled(false);  //禁用嵌套滑动
        // Rows are separated by a vertical divider of 12dp, which is converted to pixels for the
        // current screen density.
        rvLaboratoryList.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL,
                ConvertUtils.dp2px(12)));
        laboratoryAdapter = new LaboratoryAdapter();
        rvLaboratoryList.setAdapter(laboratoryAdapter);
        laboratoryAdapter.setOnItemClickListener(this);
        laboratoryAdapter.setOnItemChildClickListener(this);
    }

    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_back_home);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新操作
                showLoading = false;
                // A pull-down refresh reruns the same list request as the first load, but with
                // showLoading false.
                initData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // A fast repeated tap returns here, after super.onClick has already run, so only this
        // class's own handling is skipped.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.tv_back_home) {
            // Back-home opens the index route with select_index 0 in the bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("select_index",0);
            UIRouterUtils.openRouterUri(activity, "xblife://app/index",bundle);
        }
    }

    /**
     * 列表item被点击
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LaboratoryListBean item = laboratoryAdapter.getItem(position);
        if (item != null) {
            // Any non-empty has_online_android value ends the tap with no jump.
            if (!TextUtils.isEmpty(item.getHas_online_android())) {
                return;
            }else {
                //参与了跳转链接
                if ("1".equals(item.getIs_part_in())) {
                    //判断不能参与的去掉跳转
                    if (item.getJump_type() != 1) {
                        // A jump happens only when is_part_in is "1" and jump_type is not 1.
                        // Example: is_part_in "1" with jump_type 2 opens jump_url, jump_type 1
                        // does nothing, and is_part_in "-1" does nothing.
                        UIRouterUtils.laboratoryJumpScheme(activity,item.getJump_url());
                    }
                }
            }
        }
    }

    /**
     * 列表item 子控件被点击了
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LaboratoryListBean item = laboratoryAdapter.getItem(position);
        // getItem can return null for a position outside the data, and then the tap is ignored.
        if (item == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_join_test) {      //参与测试
            //人数   如果参与人数和总人数不一致 可以参与  1：参与了  -1未参与
            if (!item.getPeople_num().equals(item.getPart_in_count()) && !"1".equals(item.getIs_part_in()) && "-1".equals(item.getIs_part_in())) {
                // A join is sent only when is_part_in is "-1" and people_num is not equal to
                // part_in_count. Example: "-1" with 50 and 49 sends the request; with 50 and 50
                // the test counts as full and nothing is sent.
                JoinTest(item.getId() ,item.getService_id());
            }
        }
    }


    /**
     * 获取实验室列表
     */
    @Override
    protected void initData() {
        super.initData();
        // The request is built with the current showLoading value, which is true on the first load
        // and false afterwards.
        LaboratoryListApi listApi = new LaboratoryListApi(showLoading);
        HttpUtils.doHttp(activity, listApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The refresh animation is ended on every success, whether or not the list came
                // back empty.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                dataAsList = commonBean.getDataAsList(LaboratoryListBean.class);
                // A non-empty result shows the list, hides the empty page and replaces the adapter
                // data with setNewData. An empty result hides the whole refresh layout and shows
                // the empty page, so the back-home button is what the user sees.
                if (dataAsList.size() > 0) {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    llEmptyPage.setVisibility(View.GONE);
                    smartRefreshLayout.setNoMoreData(false);
                    laboratoryAdapter.setNewData(dataAsList);
                }else {
                    //空布局显示
                    smartRefreshLayout.setNoMoreData(true);
                    smartRefreshLayout.setVisibility(View.GONE);
                    llEmptyPage.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onError(ApiException e) {
                if (smartRefreshLayout != null) {
                    // finishRefresh(false) marks the refresh as failed; the list and empty page
                    // keep whatever state they had before.
                    smartRefreshLayout.finishRefresh(false);
                }
                showToast(e.getDisplayMessage());
            }
        });
    }


    /**
     * 点击参与按钮 参与测试
     * @param id
     */
    private void JoinTest(int id ,int service_id) {
        // The join request carries the row's id and service_id as the only two parameters.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("service_id", service_id);
        JoinLaboratoryApi joinLaboratoryApi = new JoinLaboratoryApi(param);
        HttpUtils.doHttp(activity, joinLaboratoryApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                //刷新列表
                showLoading = false;
                // After a successful join the list is fetched again, so is_part_in and the counts
                // shown come from the server rather than being changed locally.
                initData();
            }

            @Override
            public void onError(ApiException e) {
                // A failed join only shows the server's message, and the list is not reloaded.
                showToast(e.getDisplayMessage());
            }
        });

    }

    /**
     * 跳转判断
     * @param activity
     * @param route_url
     */
    private static void jumpXBLifeScheme(Activity activity , String route_url) {
        String[] rootArray = route_url.split("[?]");
        if (rootArray != null) {
            Bundle bundle = new Bundle();
            if (rootArray.length > 1) {
                String[] parms = rootArray[1].split("&");
                if (parms != null && parms.length > 0) {
                    for (int i = 0; i < parms.length; i++) {
                        String[] valArray = parms[i].split("=");
                        if (valArray.length > 1) {
                            bundle.putString(valArray[0], valArray[1]);
                        }
                    }
                }
            }

            //校验可以跳转(true)
            if (!UIRouterUtils.openRouterUri(activity, rootArray[0].toLowerCase(), bundle, 0)) {
                ToastUtils.showToast("请升级到最新版销巴生活，体验更多优质服务");
            }
        }
    }


}
