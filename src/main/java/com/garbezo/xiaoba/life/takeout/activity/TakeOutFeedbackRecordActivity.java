/*
 * Shows the user's feedback records as a vertical list, fetched from the server in a single
 * request. onCreate sets up the data-binding layout, and initView puts the state layout into
 * loading. initListener turns on pull-to-refresh only, and initData makes the first request.
 * getRecordList is the one path for both the first load and each refresh: it builds the request
 * parameters from mModuleType and calls HttpUtils.doHttp. The callback then ends the refresh and
 * switches the state layout to the list, an empty message or an error message.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.adapter.TakeOutFeedbackListAdapter;
import com.garbezo.xiaoba.life.takeout.api.GetFeedbackListApi;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutFeedbackDetail;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutFeedbackList;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityFeedBackRecordBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeOutFeedbackRecordActivity extends BaseActivity {
    /**
     * Filled from the "module_type" extra by
     * TakeOutFeedbackRecordActivity$$Router$$Autowired.inject; getRecordList reads it on every
     * request.
     */
    int mModuleType;
    private com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityFeedBackRecordBinding mTakeoutActivityFeedBackRecordBinding;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // The binding must be assigned here, before initView, initListener and initData, because
        // each of them dereferences it.
        mTakeoutActivityFeedBackRecordBinding = DataBindingUtil.setContentView(this, R.layout.takeout_activity_feed_back_record);
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.takeout_activity_feed_back_record;
    }

    private void initView() {
        mTakeoutActivityFeedBackRecordBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTakeoutActivityFeedBackRecordBinding.titleBarLayout.tvTitle.setText("反馈记录");
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mTakeoutActivityFeedBackRecordBinding.recyclerView);
        // Loading stays visible until a getRecordList callback calls showSuccess or showFailure.
        mTakeoutActivityFeedBackRecordBinding.multipleStateLayout.showLoading();
    }

    private void initListener() {
        mTakeoutActivityFeedBackRecordBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTakeoutActivityFeedBackRecordBinding.smartRefreshLayout.setEnableRefresh(true);
        // Only refresh is enabled because the request map carries no paging parameter, so each
        // refresh reloads the whole list.
        mTakeoutActivityFeedBackRecordBinding.smartRefreshLayout.setEnableLoadMore(false);
        mTakeoutActivityFeedBackRecordBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getRecordList();
        });
    }

    private void initData() {
        getRecordList();
    }


    /**
     * 获取反馈记录列表
     */
    private void getRecordList() {
        //mModuleType 1美团外卖
        Map<String, String> map = new HashMap<>();
        // Only module type 1 adds the short_name filter. With 0, as sent by
        // TakeOutOrderListActivity's feedback button, the map stays empty and the request is
        // unfiltered.
        if (mModuleType == 1)
            map.put("short_name", "MeiTuan");
        GetFeedbackListApi api = new GetFeedbackListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Ends the refresh on success as well as on error, so a pull-to-refresh gesture is
                // always closed whatever the outcome.
                mTakeoutActivityFeedBackRecordBinding.smartRefreshLayout.finishRefresh();
                TakeOutFeedbackList dataAsBean = bean.getDataAsBean(TakeOutFeedbackList.class);
                if (dataAsBean != null) {
                    List<TakeOutFeedbackDetail> list = dataAsBean.getList();
                    // A null bean, a null list and an empty list all lead to the same "暂无记录"
                    // state. Otherwise a new adapter replaces the list from any earlier load.
                    if (list != null && list.size() > 0) {
                        mTakeoutActivityFeedBackRecordBinding.multipleStateLayout.showSuccess();
                        TakeOutFeedbackListAdapter adapter = new TakeOutFeedbackListAdapter(activity, list);
                        mTakeoutActivityFeedBackRecordBinding.recyclerView.setAdapter(adapter);
                    } else {
                        mTakeoutActivityFeedBackRecordBinding.multipleStateLayout.showFailure("暂无记录");
                    }
                } else {
                    mTakeoutActivityFeedBackRecordBinding.multipleStateLayout.showFailure("暂无记录");
                }
            }

            @Override
            public void onError(ApiException error) {
                // On error the refresh is ended too, and any list shown earlier is covered by the
                // failure state.
                mTakeoutActivityFeedBackRecordBinding.smartRefreshLayout.finishRefresh();
                mTakeoutActivityFeedBackRecordBinding.multipleStateLayout.showFailure("数据加载失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A tap judged a fast double click is dropped before the id check, so a quick second tap
        // on back can't call finish twice.
        if (MyCommonUtils.isFastDoubleClick(view))
            return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
