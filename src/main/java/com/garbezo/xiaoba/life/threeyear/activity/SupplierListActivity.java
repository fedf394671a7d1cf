/*
 * Shows a server-fetched list of suppliers, filtered by one of four status tabs and an optional
 * shop-name search. onCreate runs initView, which binds views, sets up the list, search key
 * listener and click listeners, then initData, which makes the first request. The fields type and
 * supplier_shop_name hold the current filter and are shared by every request. Tab clicks and Enter
 * in the search box first update one of these fields and then call supplientData again, so each
 * request carries the latest filter.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.SupplierListAdapter;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearSupplierListApi;
import com.garbezo.xiaoba.life.threeyear.bean.SupplierListBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierListActivity extends BaseActivity {


    /**
     * Initial backing list handed to the adapter; results from the server are passed to setNewData
     * rather than added to this list here.
     */
    private List<SupplierListBean.DataBean.ListBean> mList = new ArrayList<>();

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private MultipleStateLayout375 mMultipleStateLayout;

    private SupplierListAdapter mSupplierListAdapter;
    private IconEditText et_search;
    /**
     * Value sent as the "status" parameter; the tabs map to "3", "0", "1" and "4" in order, so the
     * default "3" makes the first load use the first tab's filter.
     */
    private String type = "3";
    /**
     * Empty means the "supplier_shop_name" parameter is left out; only a non-empty search replaces
     * it, and nothing shown resets it, so a search term stays in effect across later tab changes.
     */
    private String supplier_shop_name = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.supplier_list;
    }


    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(SupplierListActivity.this, null);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs before the views are created so the router can inject parameters first.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because the request callback uses the adapter and
        // state layout that initView creates.
        initView();
        initData();
    }

    /**
     * Both arrays use the same index order, tab1 to tab4, so setTabSelect can pair each tab label
     * with the indicator view at the same index.
     */
    private TextView[] tvList = new TextView[4];
    private View[] veList = new View[4];

    private void initView() {
        veList[0] = findViewById(R.id.tv_title1);
        veList[1] = findViewById(R.id.tv_title2);
        veList[2] = findViewById(R.id.tv_title3);
        veList[3] = findViewById(R.id.tv_title4);
        tvList[0] = (TextView) findViewById(R.id.tv_tab1);
        tvList[1] = (TextView) findViewById(R.id.tv_tab2);
        tvList[2] = (TextView) findViewById(R.id.tv_tab3);
        tvList[3] = (TextView) findViewById(R.id.tv_tab4);

        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        et_search = findViewById(R.id.et_search);

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // onKey is called for both key down and key up, so filtering on ACTION_DOWN keeps
                // one Enter press from sending two requests.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String search = et_search.getText().toString().trim();
                    // A blank or whitespace-only entry falls through to return false, which lets
                    // the key take its default handling and keeps the previous search term.
                    if (!TextUtils.isEmpty(search)) {
                        supplier_shop_name = search;
                        supplientData();
                        return true;
                    }
                }
                return false;
            }
        });


        setAdapter();

        // Every id registered here is handled in onClick below.
        addClickListener(R.id.iv_back, R.id.tv_ranking_list, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4);
    }

    private void setAdapter() {
        mSupplierListAdapter = new SupplierListAdapter(activity, mList);

        mRecyclerView.setAdapter(mSupplierListAdapter);
    }


    private void initData() {
        supplientData();
    }

    /**
     * Builds the query from the current status tab, the agent id and, if set, the shop name, then
     * replaces the list with the result.
     */
    private void supplientData() {
        Map<String, String> map = new HashMap<>();
        String agentId = UserServiceUtils.geteAgentId();
        map.put("status", String.valueOf(type));
        map.put("rebate_agent_id", agentId);
        if (!TextUtils.isEmpty(supplier_shop_name)) {
            map.put("supplier_shop_name", supplier_shop_name);
        }
        ThreeYearSupplierListApi threeYearSupplierListApi = new ThreeYearSupplierListApi(map);
        threeYearSupplierListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, threeYearSupplierListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A non-zero code is ignored, so both the list and the state layout keep whatever
                // they showed before.
                if (commonBean.getCode() == 0) {
                    SupplierListBean.DataBean bean = commonBean.getDataAsBean(SupplierListBean.DataBean.class);
                    // A null bean, a null list or an empty list all lead to the empty-data
                    // placeholder instead of the list.
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        mSupplierListAdapter.setNewData(bean.getList());
                        mSupplierListAdapter.notifyDataSetChanged();
                        mMultipleStateLayout.showSuccess();
                    } else {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无数据");
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Failures only show a toast, and the state layout is left as it was.
                ToastUtils.showLong(apiException.getDisplayMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after super.onClick, so the base class still sees clicks that this check drops as
        // too fast.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        if (id == R.id.tv_ranking_list) {
            //添加供应商
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/add/supplier");
            return;
        }
        // The selection highlight is updated before the type changes, and the new type is then
        // sent at once by supplientData.
        if (id == R.id.tv_tab1 || id == R.id.tv_tab2 || id == R.id.tv_tab3 || id == R.id.tv_tab4) {
            setTabSelect(id);
            if (id == R.id.tv_tab1) {
                type = "3";
            } else if (id == R.id.tv_tab2) {
                type = "0";
            } else if (id == R.id.tv_tab3) {
                type = "1";
            } else if (id == R.id.tv_tab4) {
                type = "4";
            } else {
                type = "";
            }
            supplientData();
        }

    }

    /**
     * Matches by view id: the tab with this id turns bold and orange and shows its indicator, and
     * the other three turn normal and grey with their indicators hidden but still taking space.
     */
    private void setTabSelect(int id) {
        for (int i = 0; i < 4; i++) {
            if (tvList[i].getId() == id) {
                tvList[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvList[i].setTextColor(getResources().getColor(R.color.text_fc740c));
                veList[i].setVisibility(View.VISIBLE);
            } else {
                tvList[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvList[i].setTextColor(getResources().getColor(R.color.text_666666));
                veList[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
