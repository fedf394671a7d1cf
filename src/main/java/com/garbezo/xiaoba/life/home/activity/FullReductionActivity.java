/*
 * Lists entries from FullReductionListApi for either a self id or a shop id in a vertical
 * RecyclerView, in the same way as FullFreePosterActivity. The id extras are injected before the
 * views are built, and onViewCreated binds the list and calls httpData, which shows the loading
 * state and sends one request. A non-empty parsed list swaps in a FullReductionAdapter. A parse
 * failure, a null body, an empty list or a request error all end on the same empty placeholder.
 * onDestroy asks any built adapter to cancel its timers.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.FullReductionAdapter;
import com.garbezo.xiaoba.life.home.api.FullReductionListApi;
import com.garbezo.xiaoba.life.home.bean.FullReductionListBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullReductionActivity extends AbstractTitleBarActivity {

    String shopId = "";

    String selfId = "";

    private RecyclerView mRecyclerView;
    private FullReductionAdapter reductionAdapter;
    private MultipleStateLayout multiple_state;
    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_full_reduction;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before onViewCreated calls httpData, since the request is keyed on the injected
        // ids.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        showTitleBar("满额立减");
        mRecyclerView=findViewById(R.id.mRecyclerView);
        multiple_state = findViewById(R.id.multiple_state);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL,mRecyclerView);
        httpData();
    }

    public void httpData(){
        // Loading is shown here rather than in onViewCreated, so any later call to httpData resets
        // the view before the new request.
        multiple_state.showLoading();
        Map<String, String> map = new HashMap<>();
        // An empty or null selfId falls back to shop_id; otherwise only self_id is sent, whatever
        // shopId holds.
        if(TextUtils.isEmpty(selfId)) {
            map.put("shop_id", StringUtils.notNullStr(shopId));
        }else{
            map.put("self_id", StringUtils.notNullStr(selfId));
        }
        HttpUtils.doHttp(this, new FullReductionListApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                FullReductionListBean.DataBean dataBean = null;
                // A parse failure is logged. It leaves dataBean null, and the view shows the
                // empty state.
                try {
                    dataBean = response.getDataAsBean(FullReductionListBean.DataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(dataBean != null) {
                    List<FullReductionListBean.DataBean.ListBean> dataList = dataBean.getList();
                    if (dataList.size() > 0) {
                        multiple_state.showSuccess();
                        // The adapter also receives selfId, which stays empty or null when the
                        // list was requested by shop_id.
                        reductionAdapter = new FullReductionAdapter(activity, dataList, selfId);
                        mRecyclerView.setAdapter(reductionAdapter);
                    } else {
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    }
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no non-empty list ever loaded, in which case there is nothing to cancel.
        if (reductionAdapter != null) {
            reductionAdapter.cancelAllTimers();
        }
    }
}
