/*
 * Shows every "wait" item from a JSON string passed in the intent, in one vertical list with no
 * paging. onCreateViewBefore calls UIRouterUtils.autowire so that mHandpickData is set before
 * initData parses it in onCreate. onDestroy cancels the adapter's timers.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.BrandChoicePrepareAdapter;
import com.garbezo.xiaoba.life.home.bean.HandpickListBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

/**
 * 品牌甄选界面-即将上线更多
 */
public class BrandChoiceWaitActivity extends BaseActivity {

    /**
     * Filled from the "handpick_data" extra by the injector in this package. It is package-private
     * so that class can assign it directly.
     */
    String mHandpickData;

    private RecyclerView mRecyclerView;
    private BrandChoicePrepareAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_brand_choice_now;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // The status bar is made transparent with dark icons, replacing the base class handling.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);

    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mRecyclerView);

    }

    private void initListener() {
        addClickListener(R.id.iv_back);
    }

    private void initData() {
        if (mHandpickData == null) {
            showToast("数据异常");
            finish();
        }
        // The same JSON shape as the now screen is parsed, but the list is read from the wait
        // field.
        HandpickListBean handpickListBean = JsonUtils.fromJson(mHandpickData, HandpickListBean.class);
        // If parsing gives null, no adapter is set and the list stays empty.
        if (handpickListBean != null) {
            List<HandpickListBean.HandpickListInfo> waitList = handpickListBean.getWait();
            // The whole wait list is passed here with TYPE_SHOW_TOTAL, while the main screen
            // passes at most four items with TYPE_SHOW_PART.
            mAdapter = new BrandChoicePrepareAdapter(this, waitList, BrandChoicePrepareAdapter.TYPE_SHOW_TOTAL);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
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
        // mAdapter is null when parsing failed, so there are no timers to cancel.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

}
