/*
 * Shows a car loan's repayment schedule for the order id passed in the launching intent. onCreate
 * binds the views and sets the title, then posts the id to the repayment endpoint. The success
 * callback fills the summary text views and hands the per-period list to RepaymentDetailAdapter.
 * It then scrolls the list to the period in the current year and month. The back and menu views
 * share one onClick, and onDestroy releases the bound views.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.garage.adapter.RepaymentDetailAdapter;
import com.garbezo.xiaoba.life.carmodule.garage.bean.RepaymentDetailBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepaymentDetailActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.mListView)
    ListView mListView;
    @Bind(R.id.tv_repay_start_time)
    TextView tvRepayStartTime;
    @Bind(R.id.tv_repay_end_time)
    TextView tvRepayEndTime;
    @Bind(R.id.tv_month_repayment_money)
    TextView tvMonthRepaymentMoney;
    @Bind(R.id.tv_total_repayment_money)
    TextView tvTotalRepaymentMoney;
    private String orderId;
    private RepaymentDetailAdapter adapter;
    /**
     * Row threshold for scrolling: a matching row at index 3 or later is shown with two earlier
     * rows above it.
     */
    private int number = 3;
    private String currentMonth;
    /**
     * Year, month and day parts of the date last examined in the loop; index 0 is the year, index
     * 1 the month.
     */
    private String[] splitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        // The request starts only after ButterKnife.bind, since the callback writes into the bound
        // views.
        httpData();
    }

    private void httpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        VolleyUtils.with(this).postShowLoading("car/car-loan/repayment", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String repaymentDetail = jsonObject.toString();
                Gson gson = new Gson();
                RepaymentDetailBean repaymentDetailBean = gson.fromJson(repaymentDetail, RepaymentDetailBean.class);
                RepaymentDetailBean.DataBean data = repaymentDetailBean.getData();
                tvRepayStartTime.setText(data.getRepay_start_date());
                tvRepayEndTime.setText(data.getRepay_end_date());
                tvMonthRepaymentMoney.setText(data.getMonthly_repay());
                // The total field shows the loan amount from the reply, not a sum of the listed
                // periods.
                tvTotalRepaymentMoney.setText(data.getLoan_amount());
                List<RepaymentDetailBean.DataBean.RepayBean> repayData = data.getRepay();
                adapter = new RepaymentDetailAdapter(RepaymentDetailActivity.this, repayData);
                mListView.setAdapter(adapter);
                Calendar c = Calendar.getInstance();
                String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
                // Calendar.MONTH counts from zero, so one is added: March gives 2 + 1 = 3, padded
                // below to "03" so it compares as a string with a zero-padded month field, while
                // 11 stays "11".
                int  mMonth = c.get(Calendar.MONTH) +1;// 获取当前月份
                if (mMonth<=9){
                    currentMonth = "0"+mMonth;
                }else {
                    currentMonth = String.valueOf(mMonth);
                }
                for (int i =0;i <repayData.size();i ++){
                    RepaymentDetailBean.DataBean.RepayBean repayBean = repayData.get(i);
                    String platform_payed = repayBean.getPlatform_payed();
                    // An unpaid period ("0") is placed by its bill date, a paid one ("1") by the
                    // date part of its payment timestamp, both split on hyphens into year, month
                    // and day.
                    if ("0".equals(platform_payed)){
                        String billTime = repayBean.getBill_date();
                        splitTime = billTime.split("-");
                    }else if ("1".equals(platform_payed)){
                        String payTime = repayBean.getPay_datetime();
                        // The timestamp's date and time are separated by a space; only the part
                        // before it is kept.
                        String[] split = payTime.split(" ");
                        String time = split[0];
                        splitTime = time.split("-");
                    }if (mYear.equals(splitTime[0])){
                        if (currentMonth.equals(splitTime[1])){
                            // Example: a match at index 5 selects row 3 so two earlier periods
                            // stay visible above it; a match at index 1 or 2 is selected directly.
                            if (i>=number){
                                mListView.setSelection(i -2);
                            }else {
                                mListView.setSelection(i);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        setActivityTitle();
    }

    private void setActivityTitle() {
        tvTitle.setText("还贷明细");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(activity);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the ViewBinder once the activity is torn down.
        ButterKnife.unbind(this);
    }
}
