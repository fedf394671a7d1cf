/*
 * Shows a yearly refund summary: one request fetches the completed and pending totals plus the
 * list of years with records, and a second fetches the record list for one year. The index
 * currentPosition into that year list drives both the three-label year strip drawn by setText and
 * the time value sent by getBalanceList, so the summary must arrive before any year request or
 * label tap. Tapping the left or right label moves the index by one and reloads the list, and a
 * non-empty load replaces the shown rows rather than adding to them.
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
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.BaseThreeYearActivity;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.RefundOfBillsListAdapter1;
import com.garbezo.xiaoba.life.threeyear.api.RefundOfBillsApi;
import com.garbezo.xiaoba.life.threeyear.api.RefundOfBillsListApi;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsBean;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsListBean1;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundOfBillsActivity extends BaseThreeYearActivity {

    /**
     * Bar holding the three year labels; it is hidden when there is no year or no record to show,
     * and shown again once a year's list loads.
     */
    private LinearLayout ll_title_top_year;

    @Override
    protected int getLayoutRes() {
        return R.layout.refund_bills_activity;
    }
    @Override
    public void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // The status bar is made transparent with no view passed to offset below it (null), then
        // its icons are switched to the dark style.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initView() {
        tv_income = findViewById(R.id.tv_income);
        tv_expend = findViewById(R.id.tv_expend);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        root_layout = findViewById(R.id.root_layout);
        tv_time_choose1 = findViewById(R.id.tv_time_choose1);
        tv_time_choose2 = findViewById(R.id.tv_time_choose2);
        tv_time_choose3 = findViewById(R.id.tv_time_choose3);
        ll_title_top_year = findViewById(R.id.ll_title_top_year);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pulling is off in both directions, so the list is reloaded only through the year labels.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // Only the summary is requested here; the year list it returns decides which year
        // getBalanceList fetches.
        getRefundOf();
    }



    @Override
    public void initListener() {
        addClickListener(R.id.iv_back,R.id.tv_time_choose1, R.id.tv_time_choose2, R.id.tv_time_choose3);
    }

    /**
     * Sends an empty parameter map; the response carries the two totals and the years that have
     * records.
     */
    private void getRefundOf(){
        HashMap<String, String> map = new HashMap<>();
        RefundOfBillsApi api = new RefundOfBillsApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 is handled; any other code leaves the totals, year strip and list
                // untouched.
                if (bean.getCode() == 0) {
                    dataBean = bean.getDataAsBean(RefundOfBillsBean.DataBean.class);
                    if (dataBean != null) {
                        // complete and wait must be numeric strings, because Double.parseDouble
                        // throws on null or other text before the year strip is drawn.
                        tv_income.setText(StringUtils.formatBalance2(Double.parseDouble(dataBean.getComplete())));
                        tv_expend.setText(StringUtils.formatBalance2(Double.parseDouble(dataBean.getWait())));
                        // With at least one year, the labels are drawn for currentPosition (0 on
                        // first load) and the first year is requested; with none, the year bar is
                        // hidden and the empty state shown without any list request.
                        if (dataBean.getYears() != null && dataBean.getYears().size()!=0) {
                            setText();
                            time = dataBean.getYears().get(0);
                            getBalanceList();
                        } else {
                            ll_title_top_year.setVisibility(View.GONE);
                            mSmartRefreshLayout.finishLoadMore();
                            mMultipleStateLayout.showFailure(R.mipmap.common_three_year_empty_default, "暂无退还记录");
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Requests the records for the year held in time and shows them in the list, the empty state
     * or the no-more-data footer.
     */
    private void getBalanceList() {
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        RefundOfBillsListApi api = new RefundOfBillsListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mSmartRefreshLayout.finishLoadMore();
                List<RefundOfBillsListBean1.DataBean> data = bean.getDataAsList(RefundOfBillsListBean1.DataBean.class);
                if (data != null && data.size() > 0) {
                    // The rows are replaced, not appended: each non-empty response overwrites
                    // mList in place.
                    mList.clear();
                    mList.addAll(data);
                    ll_title_top_year.setVisibility(View.VISIBLE);
                    // The adapter is built over mList once, on the first non-empty response; later
                    // loads only notify it that the contents changed.
                    if (mRefundOfBillsListAdapter == null) {
                        mRefundOfBillsListAdapter = new RefundOfBillsListAdapter1(mList);
                        mRecyclerView.setAdapter(mRefundOfBillsListAdapter);
                    } else {
                        mRefundOfBillsListAdapter.notifyDataSetChanged();
                    }
                    mMultipleStateLayout.showSuccess();
                } else {
                    // On the first page an empty result hides the year bar and shows the empty
                    // state; on any later page it only marks the footer as having no more data.
                    if (mCurrentPage == 1) {
                        ll_title_top_year.setVisibility(View.GONE);
                        mMultipleStateLayout.showFailure(R.mipmap.common_three_year_empty_default, "暂无退还记录");
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request is shown the same way as an empty year: year bar hidden,
                // empty-state image and message.
                ll_title_top_year.setVisibility(View.GONE);
                mSmartRefreshLayout.finishLoadMore();
                mMultipleStateLayout.showFailure(R.mipmap.common_three_year_empty_default, "暂无退还记录");
            }
        });

    }

    /* 页面刷新,重置页码和列表后重新加载 */
    private void refreshData() {
        mCurrentPage = 1;
        mList.clear();
        // resetNoMoreData clears a footer set earlier by finishLoadMoreWithNoMoreData; the request
        // reuses the current time field, so the same year is reloaded.
        mSmartRefreshLayout.resetNoMoreData();
        getBalanceList();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped before the year index changes.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {         //返回按钮
            finish();
        } else if (id == R.id.tv_time_choose3) {
            if (currentPosition < dataBean.getYears().size() - 1){
                if (dataBean.getYears().size() < 2) return;
                currentPosition = currentPosition + 1;
                time = String.valueOf(dataBean.getYears().get(currentPosition));
                getBalanceList();
                setText();
            }
        } else if (id == R.id.tv_time_choose1) {
            if (currentPosition >= 1){
                if (dataBean.getYears().size() < 2) return;
                currentPosition = currentPosition - 1;
                time = String.valueOf(dataBean.getYears().get(currentPosition));
                getBalanceList();
                setText();
            }
        }
    }

    /**
     * Redraws the three labels around currentPosition: left is the previous year, centre the
     * current one, right the next one. At either end the missing neighbour is blanked and made
     * INVISIBLE, which keeps its space in the layout. It needs dataBean with a non-empty years
     * list and currentPosition inside it.
     */
    private void setText(){
        for (int j = 0; j < 3; j++) {
            if (j == 0){
                if (currentPosition == 0){
                    tv_time_choose1.setText("");
                    tv_time_choose1.setVisibility(View.INVISIBLE);
                } else {
                    tv_time_choose1.setVisibility(View.VISIBLE);
                    tv_time_choose1.setText(dataBean.getYears().get(currentPosition - 1) + "年");
                }
            }
            if (j == 1){
                tv_time_choose2.setText(dataBean.getYears().get(currentPosition) + "年");
            }
            if (j == 2){
                if (currentPosition == dataBean.getYears().size() - 1){
                    tv_time_choose3.setText("");
                    tv_time_choose3.setVisibility(View.INVISIBLE);
                } else {
                    tv_time_choose3.setVisibility(View.VISIBLE);
                    tv_time_choose3.setText(dataBean.getYears().get(currentPosition + 1) + "年");
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private UserInfoBean mUserInfoBean;
    private View root_layout;
    /**
     * Summary from the first request; its years list is indexed by currentPosition and must be set
     * before any label tap.
     */
    private RefundOfBillsBean.DataBean dataBean;
    private LinearLayoutManager linearLayoutManager;
    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private RefundOfBillsListAdapter1 mRefundOfBillsListAdapter;
    /**
     * Backs the adapter; cleared and refilled on each non-empty year load.
     */
    private List<RefundOfBillsListBean1.DataBean> mList = new ArrayList<>();
    private int mCurrentPage = 1;
    private TextView tv_expend, tv_income, tv_time_choose1, tv_time_choose2, tv_time_choose3;
    /**
     * Index into dataBean's years of the year shown in the centre label.
     */
    private int currentPosition = 0;
    /**
     * Year sent as the time parameter; it starts empty and is set from the years list before the
     * first list request.
     */
    private String time = "";

}
