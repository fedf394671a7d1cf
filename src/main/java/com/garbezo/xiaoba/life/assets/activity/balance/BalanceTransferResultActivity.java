/*
 * Shows the outcome of a balance transfer using the amount, receiving phone number and remark that
 * the router copies from the intent. initData writes them into the views and hides the remark row
 * when the remark is empty or null. Both the title-bar back icon and the return button close the
 * screen.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

/**
 * 转出结果页
 */
public class BalanceTransferResultActivity extends BaseAssetsActivity {

    /**
     * Amount as passed by the caller. It is kept as text and never parsed.
     */
    String mMoney;

    String mMobile; // 收款账户

    String mRemark; // 转账备注

    private TextView tv_title;

    private TextView tv_number;// 数量
    private TextView tv_account;// 收款账户
    private TextView tv_remark;// 转账备注

    private View remark_layout; // 转账备注说明 visible

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_transfer_result;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_number = findViewById(R.id.tv_number);
        tv_account = findViewById(R.id.tv_account);
        tv_remark = findViewById(R.id.tv_remark);
        remark_layout = findViewById(R.id.remark_layout);
        tv_title.setText("转出结果");
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_return);
    }

    @Override
    public void initData() {
        // The money string is shown as received, prefixed with the yuan sign and not reformatted.
        tv_number.setText(String.format("￥%s",mMoney));
        tv_account.setText(StringUtils.formatPhoneNumber(mMobile));
        if (TextUtils.isEmpty(mRemark)) {
            remark_layout.setVisibility(View.GONE);
        } else {
            remark_layout.setVisibility(View.VISIBLE);
            tv_remark.setText(mRemark);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        // Both the back icon and the return button only finish this screen.
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_return) {
            finish();
        }
    }

}
