/*
 * Shows the state of a pending taxi call: a list of call entries from the order passed in, plus
 * either a waiting view or a failure view with a resubmit button. onViewCreated reads the
 * serialized order, fills the adapter and picks the view by status. The cancel row swaps in a tip
 * panel that either opens a cancellation web page or goes back to waiting. Resubmitting passes
 * this fragment to OrderCancelModel as the callback; onCreate then restores waiting with new
 * entries, and onFailed shows failure again.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.driver;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.adapter.DriverCallAdapter;
import com.garbezo.xiaoba.life.take.taxi.model.OrderCancelModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.List;

/**
 * 当前正在为你叫车
 */
public class DriverCallFragment extends BaseDriverFragment implements OrderCancelModel.CreateCallBack {
    private RecyclerView rvContent;
    private DriverCallAdapter adapter;
    private OrderDetailsBean.DataBean mContentList;
    private OrderCancelModel model;
    private TextView tvTitle;
    private TextView tvDescription;
    private LinearLayout llCancel;
    private TextView tvSubmit;
    private View calling_layout;
    private View tip_layout;

    /**
     * Stores the order under the key "list", which onViewCreated reads back. Creating the fragment
     * any other way leaves getArguments() null there.
     */
    public static DriverCallFragment newInstance(OrderDetailsBean.DataBean list) {
        DriverCallFragment fragment = new DriverCallFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_driver_call;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = new OrderCancelModel();
        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        adapter = new DriverCallAdapter();
        rvContent.setAdapter(adapter);
        // Null when a null order was passed in; the list then stays empty and the waiting view is
        // shown.
        mContentList = (OrderDetailsBean.DataBean) this.getArguments().getSerializable("list");
        if (mContentList != null) {
            adapter.setNewData(mContentList.getList());
        }
        tvTitle = findViewById(R.id.tv_title);
        tvDescription = findViewById(R.id.tv_description);
        llCancel = findViewById(R.id.ll_cancle);
        tvSubmit = findViewById(R.id.tv_submit);
        calling_layout = findViewById(R.id.calling_layout);
        tip_layout = findViewById(R.id.tip_layout);
        // Gives the list a light grey background with 10dp rounded corners.
        ShapeHelper.getInstance().setRectRoundBg(rvContent, Color.parseColor("#F5F6F7"), ConvertUtils.dp2px(10f));

        // Status 70 opens straight on the failure view; any other status, or no order, shows the
        // waiting view.
        if (mContentList != null && mContentList.getStatus() == 70) {
            cancel();
        } else {
            rest();
        }
        // Starts on the calling panel with the tip panel hidden, whichever state was chosen above.
        showTipLayout(false);
        addClickListener(R.id.ll_cancle, R.id.tv_submit, R.id.tv_continue_cancel, R.id.tv_continue_wait);
    }

    /**
     * Shows the failure text and swaps the cancel row for the submit button. The tvTitle check
     * makes this a no-op before onViewCreated has bound the views.
     */
    public void cancel() {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText("呼叫失败");
        tvDescription.setText("抱歉，您选择的行程暂无司机接单");
        llCancel.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        ShapeHelper.getInstance().setRectRoundBg(tvSubmit, Color.parseColor("#181818"), ConvertUtils.dp2px(10f));
    }

    /**
     * Reverses cancel: waiting text, submit hidden, cancel row shown. It has no null check, so
     * onViewCreated must have run first.
     */
    public void rest() {
        tvTitle.setText("正在为您叫车");
        tvDescription.setText("感谢您的耐心等待");
        tvSubmit.setVisibility(View.GONE);
        llCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Quick repeat taps are dropped, so one tap on tv_submit sends one order request.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_cancle) {
            showTipLayout(true);
        } else if (id == R.id.tv_submit) {
            // Resubmits with the static order data held by TakeTaxiActivity, not this fragment's
            // argument. The result returns through onCreate or onFailed.
            model.createOrder((BaseActivity) activity, TakeTaxiActivity.mContentList, this);
        } else if (id == R.id.tv_continue_cancel) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            // The cast requires the host to be TakeTaxiActivity; its orderSing becomes the
            // taxis_order_sn query value.
            bundle.putString("url", Html5Url.TAKINGCAR_CANCLERSASON + "taxis_order_sn=" + ((TakeTaxiActivity) activity).orderSing);
            bundle.putString("title_text", "取消订单");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle);
        } else if (id == R.id.tv_continue_wait) {
            showTipLayout(false);
        }
    }

    /**
     * After each call exactly one of the two panels is visible. Because show is unboxed, a null
     * would throw.
     */
    private void showTipLayout(Boolean show) {
        if (show) {
            calling_layout.setVisibility(View.GONE);
            tip_layout.setVisibility(View.VISIBLE);
        } else {
            calling_layout.setVisibility(View.VISIBLE);
            tip_layout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(List<OrderDetailsBean.DataBean.CallOnList> dataBeans) {
        // A successful resubmit returns to the waiting view and replaces the list with the new
        // entries.
        rest();
        adapter.setNewData(dataBeans);
    }

    @Override
    public void onFailed() {
        // A failed resubmit shows the failure view again, leaving the submit button available for
        // another try.
        cancel();
    }
}
