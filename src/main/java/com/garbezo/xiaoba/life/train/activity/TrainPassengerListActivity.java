/*
 * Lists the user's saved train passengers and, when isFromTrainNumberDetails is set, lets one be
 * picked for booking. requestList fetches the list with QueryPassengerListApi. It copies a
 * non-empty result into mDataOriginalList and binds a fresh TrainPassengerListAdapter, or else
 * shows the empty layout. It runs on create, on every resume, on pull-to-refresh, on a
 * TRAIN_REFRESH_PASSENGER_LIST event and after a sync call that returns code 0. Picking a
 * passenger posts it as JSON on the event bus and closes the screen; both add buttons route to the
 * add/edit passenger page.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainPassengerListAdapter;
import com.garbezo.xiaoba.life.train.api.QueryPassengerListApi;
import com.garbezo.xiaoba.life.train.api.SynchronousPassengerApi;
import com.garbezo.xiaoba.life.train.beans.PassengerListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainPassengerListActivityBinding;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TrainPassengerListActivity extends BaseActivity implements EventListener<CommonEvent> {

    private TrainPassengerListActivityBinding mTrainPassengerListActivityBinding;
    /**
     * Switches on selection mode; the autowire step keeps this false default when the
     * "is_from_train_number_details" extra is missing.
     */
    boolean isFromTrainNumberDetails = false;

    /**
     * Backing list for the current adapter, and item clicks index into it by position. Only a
     * non-empty response replaces it, so an empty response leaves the previous entries in place.
     */
    private List<PassengerListBean.DataBean> mDataOriginalList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.train_passenger_list_activity;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity,null);
        StatusBarUtil.setDarkMode(activity);

        // The binding comes from setContentView with the same layout getLayoutRes returns, and all
        // view access below goes through it.
        mTrainPassengerListActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_passenger_list_activity);
        EventManager.getInstance().subscribe(CommonEvent.class,this);

        initView();
        initListener();
        requestList();
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // 93: a passenger was added or edited
        if (EventType.TRAIN_REFRESH_PASSENGER_LIST == commonEvent.getType()){
            // Reloads the same way as pull-to-refresh.
            requestList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the subscribe in onCreate.
        EventManager.getInstance().unsubscribe(this);
    }

    private void initView() {
        mTrainPassengerListActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTrainPassengerListActivityBinding.titleBarLayout.tvTitle.setText("乘车人");
        // Only pull-to-refresh is used; load-more is turned off and its callback is empty.
        mTrainPassengerListActivityBinding.smartRefreshLayout.setEnableLoadMore(false);

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTrainPassengerListActivityBinding.recyclerview);
    }

    private void initListener() {
        mTrainPassengerListActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTrainPassengerListActivityBinding.rlAddPassenger.setOnClickListener(this);
        mTrainPassengerListActivityBinding.rlEmptyAddPassenger.setOnClickListener(this);
        mTrainPassengerListActivityBinding.titleBarLayout.tvOperate.setOnClickListener(this);

        mTrainPassengerListActivityBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList();
                // finishRefresh runs right after the request starts, so the pull indicator closes
                // without waiting for the response.
                mTrainPassengerListActivityBinding.smartRefreshLayout.finishRefresh();
            }
        });

    }

    private void requestList(){
        QueryPassengerListApi queryPassengerListapi = new QueryPassengerListApi();
        // Both flags go to the request helper, which handles any progress display while the call
        // runs.
        queryPassengerListapi.setUseProgressWrapStyle(true);
        queryPassengerListapi.setShowProgress(true);
        HttpUtils.doHttp(activity, queryPassengerListapi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A response that does not parse into a PassengerListBean leaves the screen as it
                // was.
                PassengerListBean passengerListBean = JsonUtils.fromJson(commonBean.getJson(), PassengerListBean.class);
                if (passengerListBean != null){
                    // Non-empty data shows the list section and hides the empty section, while
                    // null or zero items do the opposite. For example, data [] shows
                    // rlPassengerIsEmpty with its rl_empty_add_passenger button.
                    if (passengerListBean.getData() != null && passengerListBean.getData().size() > 0){
                        mTrainPassengerListActivityBinding.llNotEmpty.setVisibility(View.VISIBLE);
                        mTrainPassengerListActivityBinding.rlPassengerIsEmpty.setVisibility(View.GONE);
                        mDataOriginalList.clear();
                        mDataOriginalList.addAll(passengerListBean.getData());

                        // A new adapter is built on every successful load, so the listener choice
                        // below always follows isFromTrainNumberDetails.
                        TrainPassengerListAdapter adapter = new TrainPassengerListAdapter(activity,mDataOriginalList);
                        // Outside selection mode no listener is set, so tapping an item does
                        // nothing here.
                        if (isFromTrainNumberDetails){
                            adapter.setListener(new TrainPassengerListAdapter.onItemClickListener() {
                                @Override
                                public void onItemClick(int postion) {
                                    // Only entries whose is_get equals -1 can be picked. Any other
                                    // value shows a toast and the screen stays open.
                                    if (mDataOriginalList.get(postion).getIs_get() == -1){
                                        // 95: passenger chosen for booking
                                        EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_CHOSSE_CONTACT_INFORMATION, JsonUtils.toJson(mDataOriginalList.get(postion))));
                                        finish();
                                    }else {
                                        ToastUtils.showToast("从12306同步来的乘车人信息不可选择,请重新选择联系人");
                                    }
                                }
                            });
                        }
                        mTrainPassengerListActivityBinding.recyclerview.setAdapter(adapter);
                        // showSuccess is reached only on the non-empty branch.
                        mTrainPassengerListActivityBinding.multipleState.showSuccess();
                    }else {
                        mTrainPassengerListActivityBinding.llNotEmpty.setVisibility(View.GONE);
                        mTrainPassengerListActivityBinding.rlPassengerIsEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the front, such as after the add/edit page
        // closes. On first launch onCreate has already requested the list, so it is fetched twice.
        requestList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        else if (id == R.id.rl_add_passenger || id == R.id.rl_empty_add_passenger) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_show_delete_text", false);
            UIRouterUtils.openRouterUri(activity, "xblife://train/add/or/edit/passenger", bundle);
        }
        else if (id == R.id.tv_operate){
            synchronousPassenger();
        }
    }

    private void synchronousPassenger() {
        SynchronousPassengerApi synchronousPassengerapi = new SynchronousPassengerApi();
        synchronousPassengerapi.setUseProgressWrapStyle(true);
        synchronousPassengerapi.setShowProgress(true);
        HttpUtils.doHttp(activity, synchronousPassengerapi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The list is reloaded only when the sync reports code 0; other codes and errors
                // leave it unchanged.
                if (commonBean.getCode() == 0){
                    requestList();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
