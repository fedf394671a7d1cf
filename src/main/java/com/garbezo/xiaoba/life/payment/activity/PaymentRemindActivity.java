/*
 * Lists the user's payment reminder settings and lets each be switched on or off. The data-binding
 * layout is set first, then the title and a vertical list are prepared and the list is loaded.
 * Each load builds a new adapter whose listener sends the row's id and new status to the server.
 * The list is then reloaded whether or not that change succeeds, so the rows always reflect what
 * the server returns. An empty result and a failed request both show the same failure state.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleObserver;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.adapter.PaymentRemindAdapter;
import com.garbezo.xiaoba.life.payment.api.ChangeRemindSettingStatusApi;
import com.garbezo.xiaoba.life.payment.api.RemindSettingListApi;
import com.garbezo.xiaoba.life.payment.beans.RemindSettingListBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityRemindBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.HashMap;
import java.util.List;

public class PaymentRemindActivity extends BaseActivity implements LifecycleObserver {

    private LivingPaymentActivityRemindBinding mLivingPaymentActivityRemindBinding;

    private PaymentRemindAdapter mPaymentRemindAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.living_payment_activity_remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);

        //把该界面的databing布局文件传入
        mLivingPaymentActivityRemindBinding = DataBindingUtil.setContentView(this, R.layout.living_payment_activity_remind);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        mLivingPaymentActivityRemindBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mLivingPaymentActivityRemindBinding.titleBarLayout.tvTitle.setText("缴费提醒");

        // Only the layout manager is set here; the adapter is attached once the list arrives.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mLivingPaymentActivityRemindBinding.recyclerView);

    }

    private void initListener() {
        mLivingPaymentActivityRemindBinding.titleBarLayout.ivBack.setOnClickListener(PaymentRemindActivity.this);
    }

    private void initData() {
        getRemindSettingList();
    }

    //获取缴费提醒设置列表
    public void getRemindSettingList() {
        RemindSettingListApi api = new RemindSettingListApi();
        HttpUtils.doHttp(activity, api, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataBean) {

                List<RemindSettingListBean> list = JsonUtils.fromJsons(dataBean.getData(), RemindSettingListBean.class);
                // A null or empty list shows the "无数据" failure state, the same one a request error
                // shows.
                if (list != null && list.size() > 0) {
                    mLivingPaymentActivityRemindBinding.multipleStateLayout.showSuccess();
                    // A new adapter and listener are made on every load, so each reload after a
                    // toggle replaces the previous ones.
                    mPaymentRemindAdapter = new PaymentRemindAdapter(activity, list);
                    mPaymentRemindAdapter.setListener((id, status) -> {
                        // The id and status from the row are turned into strings because the
                        // change request takes string parameters.
                        changeRemindSettingStatus(String.valueOf(id), String.valueOf(status));
                    });
                    mLivingPaymentActivityRemindBinding.recyclerView.setAdapter(mPaymentRemindAdapter);
                } else {
                    mLivingPaymentActivityRemindBinding.multipleStateLayout.showFailure("无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mLivingPaymentActivityRemindBinding.multipleStateLayout.showFailure("无数据");

            }
        });
    }

    //修改缴费提醒设置状态
    public void changeRemindSettingStatus(String id, String status) {
        // The server reads the two values under the keys "id" and "status".
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);

        ChangeRemindSettingStatusApi changeRemindSettingStatusApi = new ChangeRemindSettingStatusApi(params);
        HttpUtils.doHttp(activity, changeRemindSettingStatusApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataBean) {
                // Reloading on success redraws every switch from server data.
                getRemindSettingList();
            }

            @Override
            public void onError(ApiException error) {
                // Reloading on error as well makes the list show whatever the server now holds,
                // whether or not the change went through.
                getRemindSettingList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated fast taps are dropped before any view id is checked.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


}
