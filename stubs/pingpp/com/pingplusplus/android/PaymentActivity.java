/* Stand-in for the Ping++ payment SDK (com.pingplusplus.android), which no registry serves: only the members this app calls. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The Ping++ payment screen (apps also extend it as their WeChat pay entry activity). The
 * stand-in reaches no payment channel: started with a charge by Pingpp.createPayment, it finishes
 * at once with RESULT_OK and the extras pay_result "cancel", error_msg "user_cancelled" and an
 * empty extra_msg, so the order stays unpaid. Started any other way it does nothing itself.
 */
public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra(EXTRA_CHARGE)) {
            Intent result = new Intent();
            result.putExtra("pay_result", "cancel");
            result.putExtra("error_msg", "user_cancelled");
            result.putExtra("extra_msg", "");
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
