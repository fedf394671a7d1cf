/*
 * Lists entries from FullFreePosterListApi for either a self id or a shop id in a vertical
 * RecyclerView. The id extras are injected before the views exist, then onViewCreated shows the
 * loading state and sends one list request. A non-empty result replaces the loading state with a
 * FullFreePosterAdapter, while an empty list or a request error shows the empty placeholder
 * instead. onDestroy tells the adapter, if one was built, to cancel its timers.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.FullFreePosterAdapter;
import com.garbezo.xiaoba.life.home.api.FullFreePosterListApi;
import com.garbezo.xiaoba.life.home.bean.FreePosterListBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullFreePosterActivity extends AbstractTitleBarActivity {

    /**
     * Both ids default to empty but are overwritten by injection, with null when the extra is
     * missing.
     */
    String shopId = "";

    String selfId = "";

    private RecyclerView mRecyclerView;
    private FullFreePosterAdapter mAdapter;
    private MultipleStateLayout multiple_state;
    @Override
    protected void onCreateViewBefore() {
        // Fills shopId and selfId from the intent; this must happen before httpData, which reads
        // them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_full_mail;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        showTitleBar("满额包邮");
        mRecyclerView=findViewById(R.id.mRecyclerView);
        multiple_state = findViewById(R.id.multiple_state);
        RecyclerViewHelper.getInstance().initLinerLayout(this ,RecyclerViewHelper.VERTICAL,mRecyclerView);
        multiple_state.showLoading();
        httpData();
    }

    public void httpData() {
        Map<String, String> map = new HashMap<>();
        // selfId takes precedence and only one key is sent. For shop_id "12" and no self_id the
        // map is {shop_id=12}; with self_id "7" it is {self_id=7}, whatever shopId holds.
        if(TextUtils.isEmpty(selfId)) {
            map.put("shop_id", StringUtils.notNullStr(shopId));
        }else{
            map.put("self_id", StringUtils.notNullStr(selfId));
        }
        HttpUtils.doHttp(this, new FullFreePosterListApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                FreePosterListBean.DataBean dataBean=response.getDataAsBean(FreePosterListBean.DataBean.class);
                if(dataBean != null) {
                    List<FreePosterListBean.DataBean.ListBean> dataList = dataBean.getList();
                    if (dataList.size() > 0) {
                        multiple_state.showSuccess();
                        // Each successful non-empty load builds a new adapter and replaces any
                        // earlier one.
                        mAdapter = new FullFreePosterAdapter(activity, dataList,selfId);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    }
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
        // mAdapter exists only after a non-empty successful load, so the null check covers screens
        // that never showed a list.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }
}
