/*
 * Shows the refund details of one month chosen by the caller, which passes the month, an amount
 * and remarks as intent extras. initView displays the passed amount and starts two requests: one
 * for the list of available months, where the passed month's position seeds currentPosition and
 * the month strip, and one for the passed month's status and detail rows. Tapping the left or
 * right strip label moves currentPosition by one, requests that month's details and redraws the
 * strip. Each detail response sets the status summary from its remark and replaces the rows in
 * mList, which backs the adapter.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.BaseThreeYearActivity;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.RefundOfBillsListDetailsAdapter2;
import com.garbezo.xiaoba.life.threeyear.api.RefundOfBillDetailApi;
import com.garbezo.xiaoba.life.threeyear.api.RefundOrderSectionApi;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsDetailListBean2;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsMonthBean;
import com.garbezo.xiaoba.life.threeyear.bean.ThreeYearDetailTypeBean;
import com.garbezo.xiaoba.life.threeyear.popup.ThreeYearTypePopup;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundOfBillsDetailsActivity extends BaseThreeYearActivity {


    /**
     * Package-private so the generated injector in this package can assign them directly from the
     * intent extras.
     */
    String wait_amount;
    String remarks;
    /**
     * Month the screen opens on; it must appear in the month list for the strip to start there,
     * and it is not updated when the user switches months.
     */
    String time;

    @Override
    protected int getLayoutRes() {
        return R.layout.refund_bills_details_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initView() {
        tv_income = findViewById(R.id.tv_income);
        tv_expend = findViewById(R.id.tv_expend);
        tv_time_choose1 = findViewById(R.id.tv_time_choose1);
        tv_time_choose2 = findViewById(R.id.tv_time_choose2);
        tv_time_choose3 = findViewById(R.id.tv_time_choose3);
        ll_remarks1 = findViewById(R.id.ll_remarks1);
        ll_remarks2 = findViewById(R.id.ll_remarks2);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        root_layout = findViewById(R.id.root_layout);
        tv_income2 = findViewById(R.id.tv_income2);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load-more is enabled here, but the detail request sends only the month, with no page
        // parameter.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        // The adapter is created up front over mList, so responses only refill the list and hand
        // it back.
        mRefundOfBillsListAdapter = new RefundOfBillsListDetailsAdapter2(mList);
        mRecyclerView.setAdapter(mRefundOfBillsListAdapter);
        // The passed amount stays shown until a detail response replaces it for the in-progress or
        // pending statuses.
        tv_income.setText(wait_amount);
        // Two independent requests: the month list for the strip, and the details for the intent's
        // month; the detail request does not wait for the month index to be found.
        getRefundOf();
        getBalanceList(time);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_back, R.id.iv_back, R.id.tv_time_choose1, R.id.tv_time_choose2, R.id.tv_time_choose3);
    }

    /**
     * Fetches the months that have refund records, finds the opening month among them and draws
     * the strip.
     */
    private void getRefundOf() {
        HashMap<String, String> map = new HashMap<>();
        RefundOrderSectionApi api = new RefundOrderSectionApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    // The whole JSON is parsed into RefundOfBillsMonthBean rather than read with
                    // getDataAsBean, because data here is a plain list of month strings.
                    RefundOfBillsMonthBean refundOfBillsMonthBean = JsonUtils.fromJson(bean.getJson(), RefundOfBillsMonthBean.class);
                    dataBean = refundOfBillsMonthBean.getData();

                    // Linear search for the intent's month; if it is absent, currentPosition keeps
                    // its current value (0 at start), so the strip starts at the first month while
                    // the list still shows the intent's month.
                    for (int i = 0; dataBean != null && i < dataBean.size(); i++) {
                        if (refundOfBillsMonthBean.getData().get(i).equals(time)){
                            currentPosition = i;
                            break;
                        }
                    }
                    if (dataBean != null) {
                        setText();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * The parameter shadows the time field, so stepping through months never changes that field.
     */
    private void getBalanceList(String time) {
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        RefundOfBillDetailApi api = new RefundOfBillDetailApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mSmartRefreshLayout.finishLoadMore();
                RefundOfBillsDetailListBean2.DataBean data = bean.getDataAsBean(RefundOfBillsDetailListBean2.DataBean.class);
                // A non-zero code or missing data shows the empty state and returns before any
                // remark or list handling.
                if (bean.getCode() != 0 || data == null) {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    return;
                }
                // The remark selects the summary: the first status hides ll_remarks1 and shows
                // ll_remarks2 without touching the amount, and the other two set the status label
                // and show paid or unpaid in ll_remarks1. Any other remark leaves these views as
                // they were.
                if ("已退还".equals(data.getRemark())){
                    ll_remarks1.setVisibility(View.GONE);
                    ll_remarks2.setVisibility(View.VISIBLE);
                } else if ("退还中".equals(data.getRemark())){
                    tv_income2.setText("退还中");
                    tv_income.setText(data.getPaid());
                    ll_remarks1.setVisibility(View.VISIBLE);
                    ll_remarks2.setVisibility(View.GONE);
                } else if ("待退还".equals(data.getRemark())){
                    tv_income2.setText("待退还");
                    tv_income.setText(data.getUnpaid());
                    ll_remarks1.setVisibility(View.VISIBLE);
                    ll_remarks2.setVisibility(View.GONE);
                }
                // A non-empty detail list replaces mList's contents, and that same list is passed
                // back to the adapter.
                if (data.getDetail() != null && data.getDetail().size() > 0) {
                    mList.clear();
                    mList.addAll(data.getDetail());
                    mRefundOfBillsListAdapter.setNewData(mList);
                    mMultipleStateLayout.showSuccess();
                } else {
                    // On the first page an empty month shows the empty state; on any later page
                    // the load-more footer is marked as having no more data.
                    if (mCurrentPage == 1) {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

                // Errors end any pending load-more and show the same empty state as a month with
                // no data.
                mSmartRefreshLayout.finishLoadMore();
                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {         //返回按钮
            finish();
        } else if (id == R.id.tv_time_choose3) {
            // The right label moves to the next index in the month list; the request is sent first
            // and the strip is redrawn after it.
            if (dataBean != null && currentPosition < dataBean.size() - 1){
                if (dataBean.size() < 2) return;
                currentPosition = currentPosition + 1;
                getBalanceList(String.valueOf(dataBean.get(currentPosition)));
                setText();
            }
        } else if (id == R.id.tv_time_choose1) {
            // The left label moves back one index; at position 0 it is invisible and the guard
            // blocks the step.
            if (currentPosition >= 1){
                if (dataBean.size() < 2) return;
                currentPosition = currentPosition - 1;
                getBalanceList(String.valueOf(dataBean.get(currentPosition)));
                setText();
            }
        }
    }

    /**
     * Redraws the month strip from dataBean entries, each read as four year digits followed by two
     * month digits, so every entry needs at least six characters. Example: entries
     * ["202401","202402","202403"] at position 1 give left "01月", centre "2024年02月" and right
     * "03月". At position 0 the left label is blanked and made INVISIBLE, which keeps its space.
     */
    private void setText(){
        for (int j = 0; j < 3; j++) {
            if (j == 0){
                if (currentPosition == 0){
                    tv_time_choose1.setText("");
                    tv_time_choose1.setVisibility(View.INVISIBLE);
                } else {
                    tv_time_choose1.setVisibility(View.VISIBLE);
                    String substring = dataBean.get(currentPosition - 1).substring(4,6);
                    tv_time_choose1.setText(substring + "月");
                }
            }
            if (j == 1){
                String date = dataBean.get(currentPosition);
                String substring = date.substring(0, 4);
                String substring2 = date.substring(4,6);
                tv_time_choose2.setText(substring + "年" + substring2 + "月");
            }
            if (j == 2){
                if (currentPosition == dataBean.size() - 1){
                    tv_time_choose3.setText("");
                    tv_time_choose3.setVisibility(View.INVISIBLE);
                } else {
                    tv_time_choose3.setVisibility(View.VISIBLE);
                    String substring = dataBean.get(currentPosition + 1).substring(4,6);
                    tv_time_choose3.setText(substring + "月");
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private UserInfoBean mUserInfoBean;
    private View root_layout, operate_layout;
    /**
     * Month strings from getRefundOf; null until that response arrives, and indexed by
     * currentPosition.
     */
    private List<String> dataBean;
    private LinearLayoutManager linearLayoutManager;
    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private RefundOfBillsListDetailsAdapter2 mRefundOfBillsListAdapter;
    /**
     * Detail rows of the month currently shown; backs the adapter.
     */
    private List<RefundOfBillsDetailListBean2.DataBean.DetailBean> mList = new ArrayList<>();
    private int mCurrentPage = 1;
    /**
     * Index in dataBean of the month shown in the centre label.
     */
    private int currentPosition = 0;
    private TextView tv_expend, tv_income, tv_time_choose1, tv_time_choose2, tv_time_choose3, tv_time_choose;
    private String mTimeEndRequest, mTimeStartRequest, mTimeStart, mTimeEnd;
    private int mAccountId;
    private ThreeYearTypePopup mThreeYearTypePopup;
    private ThreeYearDetailTypeBean detailTypeBean;
    private String mSelectedId = "";
    private double mBalance;
    private LinearLayout ll_remarks1, ll_remarks2;
    private MyViewSkeletonScreen skeletonScreen;
    private TextView tv_current_balance, tv_type_choose, tv_income2, tv_transfer, tv_withdraw;
    private final String PAGE_SIZE = "50";
}
