/*
 * Reads a recharge amount and opens OrderPayActivity with the wei-bi recharge type and the
 * formatted amount. Empty or zero input shows a prompt instead.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;

public class RechargeWeiBiActivity extends BaseActivity{

    @Bind(R.id.top_bar_title) TextView tvTitle;
    @Bind(R.id.recharge_money)
    MoneyEditText rechargeMoney;
    @Bind(R.id.recharge_now)
    TextView rechargeNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_wei_bi);
        ButterKnife.bind(this);

        tvTitle.setText("微币充值");

        // Input is capped at 5 characters, for example "99999" or "12.34".
        rechargeMoney.setMaxLength(5);
        // The activity itself is the click listener, and onClick below handles only this button.
        rechargeNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String money = rechargeMoney.getText().toString().trim();
        // A leading dot becomes "0.", so ".5" is read as "0.5". Empty input is not changed by this
        // step.
        if(money.startsWith(".")){
            money = "0"+money;
        }
        if(TextUtils.isEmpty(money)){
            ToastUtils.showToast(this,"请输入金额");
        }else if (Float.valueOf(money)==0){
            ToastUtils.showToast(this,"请输入金额");
        }else{
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.RECHARGE_WEIBI);
            // The same formatted string is sent as "weibi" and written back into the field, so the
            // field shows the amount that was submitted.
            String s = StringUtils.formatBalanceKeep2(Float.valueOf(money));
            intent.putExtra("weibi", s);
            startActivity(intent);
            rechargeMoney.setText(s);
        }
    }
}
