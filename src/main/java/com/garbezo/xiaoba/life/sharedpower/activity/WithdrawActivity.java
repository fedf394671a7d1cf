/*
 * Shows one withdrawal: its amount, its update time and a two-step progress display styled by a
 * status code. The status, time and amount come from intent extras through autowire, initView
 * binds the views under a custom header, and initData writes the text and hands the status to
 * withdrawType. Only the codes 50, -60 and 60 change the layout; any other code leaves the views
 * as the layout file defines them.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class WithdrawActivity extends AbstractTitleBarActivity {

    private TextView tvTitle;
    private LinearLayout llHeader;

    private ImageView ivWithdrawType;       // 提现状态执行提示图标
    private ImageView ivWithdrawResult;     // 提现结果
    private TextView tvWithdrawMoney;       // 提现金额
    private TextView tvSubmitSart;          // 申请提现
    private TextView tvWithdrawDate;        // 提现时间
    private TextView tvWithdrawType;        // 提现类型标识
    private TextView tvWithdrawResult;      // 提现结果文字信息
    private TextView tvWithdrawHint;        // 提现失败才显示
    private View viewHint1;                 // 虚线
    private View viewHint2;                 // 虚线
    private View viewLine;
    private ImageView ivLine;

    
    /**
     * Read by withdrawType, where 50 means processing, -60 failed and 60 succeeded; it stays 0
     * when no extra is given, which matches no case.
     */
    int status;     // 提现状态
    String update_time;     // 更新时间
    String withdraw_money;     // 提现金额
    
    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_withdraw;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills status, update_time and withdraw_money, which initData reads.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        // The base title bar is hidden and this layout's own header is used instead, padded down
        // by the status bar height so it sits below the status bar.
        hideTitleBar();
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("提现金额");
        llHeader = findViewById(R.id.ll_header_all);
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        ivWithdrawType = findViewById(R.id.iv_withdraw_type);
        ivWithdrawResult = findViewById(R.id.iv_withdraw_result);
        tvWithdrawMoney = findViewById(R.id.tv_withdraw_money);
        tvSubmitSart = findViewById(R.id.tv_submit_start);
        tvWithdrawDate = findViewById(R.id.tv_withdraw_date);
        tvWithdrawType = findViewById(R.id.tv_withdraw_type);
        tvWithdrawResult = findViewById(R.id.tv_withdraw_result);
        tvWithdrawHint = findViewById(R.id.tv_withdraw_hint);
        viewHint1 = findViewById(R.id.view_hint1);
        viewHint2 = findViewById(R.id.view_hint2);
        viewLine = findViewById(R.id.view_line2);
        ivLine = findViewById(R.id.iv_line);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only the back icon is registered, so onClick handles nothing else.
        addClickListener(R.id.iv_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        // Checked after super.onClick, so the base handling still runs for a fast repeated tap.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (id == R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Depends on the views bound in initView. An amount of "12.50" shows as "提现金额12.50元"; a
        // missing extra is formatted as "null".
        tvWithdrawMoney.setText(String.format("提现金额%s元", withdraw_money));
        tvWithdrawDate.setText(update_time);
        withdrawType(status);
    }
    
    // 根据提现状态展示不同的样式
    private void withdrawType(int status) {
        // No default branch: an unknown status leaves every view as the layout defines it.
        switch (status){
            // Processing: the step label is dark (0xff333333) and the result label grey
            // (0xff999999), marking the first step as current.
            case 50:       // 处理中
                viewHint1.setVisibility(View.GONE);
                viewHint2.setVisibility(View.VISIBLE);
                ivWithdrawType.setImageResource(R.mipmap.shared_power_withdraw_wait);
                ivWithdrawResult.setImageResource(R.mipmap.shared_power_withdraw_no);
                viewLine.setVisibility(View.INVISIBLE);
                ivLine.setVisibility(View.VISIBLE);
                tvWithdrawType.setText("处理中");
                tvWithdrawType.setTextColor(0xff333333);
                tvWithdrawResult.setText("提现成功");
                tvWithdrawResult.setTextColor(0xff999999);
                tvWithdrawHint.setVisibility(View.GONE);
                break;
            // Failed: the only case that sets tvSubmitSart's text and shows tvWithdrawHint; the
            // label colours are swapped so the result step stands out.
            case -60:      // 失败
                viewHint1.setVisibility(View.VISIBLE);
                viewHint2.setVisibility(View.GONE);
                ivWithdrawType.setImageResource(R.mipmap.shared_power_withdraw_submit);
                ivWithdrawResult.setImageResource(R.mipmap.shared_power_withdraw_fail);
                viewLine.setVisibility(View.VISIBLE);
                ivLine.setVisibility(View.INVISIBLE);
                tvSubmitSart.setText("发起提现申请");
                tvWithdrawType.setText("处理中");
                tvWithdrawType.setTextColor(0xff999999);
                tvWithdrawResult.setText("提现失败");
                tvWithdrawResult.setTextColor(0xff333333);
                tvWithdrawHint.setVisibility(View.VISIBLE);
                break;
            // Succeeded: same step styling as the failed case, but with the success icon and with
            // the hint hidden.
            case 60:    // 成功
                viewHint1.setVisibility(View.VISIBLE);
                viewHint2.setVisibility(View.GONE);
                ivWithdrawType.setImageResource(R.mipmap.shared_power_withdraw_submit);
                ivWithdrawResult.setImageResource(R.mipmap.shared_power_withdraw_success);
                viewLine.setVisibility(View.VISIBLE);
                ivLine.setVisibility(View.INVISIBLE);
                tvWithdrawType.setText("处理中");
                tvWithdrawType.setTextColor(0xff999999);
                tvWithdrawResult.setText("提现成功");
                tvWithdrawResult.setTextColor(0xff333333);
                tvWithdrawHint.setVisibility(View.GONE);
                break;
        }
    }

}
