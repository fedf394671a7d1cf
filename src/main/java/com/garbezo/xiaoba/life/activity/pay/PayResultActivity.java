/*
 * Shows the outcome of a payment. onCreate reads the result, source and optional message extras
 * from the launching Intent, then fills the title, icon, message and extra line for either success
 * or failure. The result and source are kept in fields because onBackPressed uses them again to
 * report RESULT_OK and, for order payments, to broadcast refresh actions within the app. The two
 * buttons switch the main tab pager, and one of them also opens the order list, before this screen
 * finishes.
 */
package com.garbezo.xiaoba.life.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.more.MyAllOrderActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class PayResultActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)                               TextView  tvTitle;
    @Bind(R.id.pay_result_icon)                             ImageView ivIcon;
    @Bind(R.id.pay_result_message)                          TextView  tvMsg;
    @Bind(R.id.pay_result_message_extra)                    TextView  tvMsgExtra;
    @Bind(R.id.pay_result_go_container)                     View      vGoContainer;

    /**
     * amount is read only for the log line below.
     */
    private String amount;
    private String payResult;
    private String payFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        amount = intent.getStringExtra("pay_price");
        payResult = intent.getStringExtra("pay_result");
        payFrom = intent.getStringExtra("pay_from");
        LogUtils.d("amount="+amount+",payResult="+payResult+",payFrom="+payFrom);

        String msg = intent.getStringExtra("pay_msg");
        String msgExtra = intent.getStringExtra("pay_msg_extra");
        // Only the exact string "success" counts as success; a missing extra (null) or any other
        // value takes the failure branch.
        if ("success".equals(payResult)) {
            vGoContainer.setVisibility(View.VISIBLE);
            // An empty or absent pay_msg falls back to the same text as the title.
            if (TextUtils.isEmpty(msg)) msg = "支付成功";
            tvTitle.setText("支付成功");
            ivIcon.setImageResource(R.drawable.zfcg_icon);
            tvMsg.setText(msg);
            if (TextUtils.isEmpty(msgExtra)) {
                // For invest payments with no extra text, the extra line is set INVISIBLE rather
                // than GONE, so it keeps its space. The early return skips the setText below.
                if ("invest".equals(payFrom)) {
                    tvMsgExtra.setVisibility(View.INVISIBLE);
                    return;
                }else {
                    msgExtra = "您的订单已支付成功，购买的商品会尽快为您发出";
                }
            }
            tvMsgExtra.setText(msgExtra);
        } else {
            // GONE hides the go-to container and frees its space on failure.
            vGoContainer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(msg)) msg = "支付失败";
            tvTitle.setText("支付失败");
            ivIcon.setImageResource(R.drawable.zfsb_icon);
            tvMsg.setText(msg);
            if (TextUtils.isEmpty(msgExtra)) {
                if ("invest".equals(payFrom)) {
                    tvMsgExtra.setVisibility(View.INVISIBLE);
                    return;
                }else {
                    msgExtra = "您的订单未支付成功，请再次尝试";
                }
            }
            tvMsgExtra.setText(msgExtra);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only on success; otherwise the caller gets the default result,
        // RESULT_CANCELED.
        if ("success".equals(payResult)) {
            setResult(RESULT_OK);
            if ("order".equals(payFrom)) {
                // LocalBroadcastManager delivers only to receivers registered in this app's
                // process. Both actions are sent only when a successful payment came from "order".
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_LIST"));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.pay_result_go_home, R.id.pay_result_go_order})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_go_home:
                // Switches the main tab pager to index 0 before finishing this screen.
                UIUtils.switchTabPager(this, 0);
                finish();
                break;
            case R.id.pay_result_go_order:
                UIUtils.switchTabPager(this, 4);
                // After switching the pager to index 4, the order list is opened and this screen
                // finishes so it is not left on the back stack. Unlike onBackPressed, neither
                // button sets a result or sends the refresh broadcasts.
                startActivity(new Intent(this, MyAllOrderActivity.class));
                finish();
                break;
        }
    }
}
