/*
 * Shows the feedback records for one module in a vertical list that can be pulled to refresh. The
 * paired Autowired class fills mModuleType from the "module_type" extra. onCreate saves that value
 * to SPUtils, binds the layout, and runs initView, initListener and initData in that order.
 * getRecordList is the only request path, used for the first load and for each pull-to-refresh. It
 * swaps the state layout between loading, success with a fresh adapter, empty and failure.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallFeedbackListAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetFeedbackListApi;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallFeedbackDetail;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallFeedbackList;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityFeedBackRecordBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

/**
 * @description:反馈记录
 */
public class ThreeMallFeedBackRecordActivity extends BaseActivity {

    private ThreeMallActivityFeedBackRecordBinding mThreeMallActivityFeedBackRecordBinding;
    /**
     * Package-private so the Autowired class in this package can assign it. It stays 0 when no
     * extra is injected, and every request and the saved preference use it.
     */
    int mModuleType;

    @Override
    protected void onCreateViewBefore() {
        // mModuleType has to be injected before onCreate stores it and getRecordList sends it;
        // otherwise both see the default 0.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        // Same layout that onCreate binds through DataBindingUtil.setContentView.
        return R.layout.three_mall_activity_feed_back_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏透明和浅色模式
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // The binding must exist before initView, initListener and getRecordList, because all of
        // them dereference it.
        mThreeMallActivityFeedBackRecordBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_feed_back_record);
        // Writes the module type into the default SPUtils store under "mModuleType", replacing any
        // value saved earlier.
        SPUtils.getInstance().put("mModuleType", mModuleType);
        // initView puts the state layout into loading before initData fires the request, so
        // loading stays up until the first callback.
        initView();
        initListener();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mThreeMallActivityFeedBackRecordBinding.titleBarLayout.titleBarBg.setBackgroundColor(0xFFFFFFFF);
        mThreeMallActivityFeedBackRecordBinding.titleBarLayout.tvTitle.setText("反馈记录");

        //初始化RecycleView
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mThreeMallActivityFeedBackRecordBinding.recyclerView);
        // Replaced only by a getRecordList callback, with showSuccess for a non-empty list or
        // showFailure otherwise.
        mThreeMallActivityFeedBackRecordBinding.multipleStateLayout.showLoading();
    }

    private void initListener() {
        mThreeMallActivityFeedBackRecordBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityFeedBackRecordBinding.smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, because the whole list comes from one request with no
        // paging.
        mThreeMallActivityFeedBackRecordBinding.smartRefreshLayout.setEnableLoadMore(false);

        mThreeMallActivityFeedBackRecordBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull repeats the full fetch; a successful result replaces the adapter
                // instead of appending to it.
                getRecordList();
            }
        });
    }


    private void initData() {
        getRecordList();
    }

    /**
     * Sends GetFeedbackListApi for mModuleType through HttpUtils. Both callbacks stop the refresh
     * indicator first. A null bean or an empty list shows "暂无记录", and an error shows "数据加载失败". For
     * example, three records give showSuccess and a new three-item adapter.
     */
    private void getRecordList() {
        GetFeedbackListApi getFeedbackListApi = new GetFeedbackListApi(mModuleType);
        HttpUtils.doHttp(activity,getFeedbackListApi, new HttpUtils.Callback(){
            @Override
            public void onSuccess(CommonBean data) {
                // Ends the pull-to-refresh animation before parsing, so it stops even when the
                // result turns out empty.
                mThreeMallActivityFeedBackRecordBinding.smartRefreshLayout.finishRefresh();
                // Parses the response data into ThreeMallFeedbackList; the null case is handled by
                // the else branch below.
                ThreeMallFeedbackList threeMallFeedbackList = data.getDataAsBean(ThreeMallFeedbackList.class);
                if (threeMallFeedbackList != null) {
                    List<ThreeMallFeedbackDetail> list = threeMallFeedbackList.getList();
                    if (list != null && list.size() > 0) {
                        mThreeMallActivityFeedBackRecordBinding.multipleStateLayout.showSuccess();
                        // A new adapter is built on every successful load, so the list always
                        // matches the latest response.
                        ThreeMallFeedbackListAdapter feedbackListAdapter = new ThreeMallFeedbackListAdapter(activity,list);
                        mThreeMallActivityFeedBackRecordBinding.recyclerView.setAdapter(feedbackListAdapter);
                    } else {
                        mThreeMallActivityFeedBackRecordBinding.multipleStateLayout.showFailure("暂无记录");
                    }
                } else {
                    mThreeMallActivityFeedBackRecordBinding.multipleStateLayout.showFailure("暂无记录");
                }
            }

            @Override
            public void onError(ApiException apiException) {
                mThreeMallActivityFeedBackRecordBinding.smartRefreshLayout.finishRefresh();
                mThreeMallActivityFeedBackRecordBinding.multipleStateLayout.showFailure("数据加载失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps on the same view, so back cannot trigger finish twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }
}
