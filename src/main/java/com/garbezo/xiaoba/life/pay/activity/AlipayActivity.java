package com.garbezo.xiaoba.life.pay.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.pay.util.PayUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

/**
 * Activity with no layout that reads a payment result code and finishes at once. The code comes
 * from the intent's data URI query or, without one, from the injected extra. On code 0, a saved
 * order type triggers PayUtils success handling. Code 1000 shows a cancel toast, and any other
 * code shows a failure toast.
 */
public class AlipayActivity extends BaseActivity {

    /**
     * Package-private so the generated injector in this package can assign it.
     */
    String errCode;
    private int code;
    private String orderType;

    @Override
    protected int getLayoutRes() {
        // Returning 0 signals no content layout.
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An order type saved earlier in shared preferences decides whether a successful payment
        // gets further handling.
        orderType = SPUtils.getInstance().getString("order_type");
        // Without URI data the result code comes from the injected extra
        if (getIntent() == null || getIntent().getData() == null) {
            // Integer.parseInt throws NumberFormatException if errCode is null or not numeric.
            code = Integer.parseInt(errCode);
        } else {
            // The query value is likewise parsed as an integer, so a missing errCode parameter
            // also throws.
            code = Integer.parseInt(getIntent().getData().getQueryParameter("errCode"));
        }
        if (code == 0) {
            if (!StringUtils.isEmpty(orderType)) {
                // finish() only schedules the close, so the activity can still be passed as the
                // context to paySuccessState.
                finish();
                PayUtils.getInstance().paySuccessState(AlipayActivity.this, orderType, "", "");
            } else {
                finish();
            }
        } else if (code == 1000) {
            finish();
            ToastUtils.showToast("取消支付");
        } else {
            finish();
            ToastUtils.showToast("支付失败");
        }
    }

}
