/* Stand-in for the Ping++ payment SDK (com.pingplusplus.android), which no registry serves: only the members this app calls. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Ping++ payment entry point. createPayment opens {@link PaymentActivity} for a result under
 * {@link #REQUEST_CODE_PAYMENT}; the stand-in pays nothing, so that result is always a payment the
 * user cancelled (see PaymentActivity).
 */
public final class Pingpp {

    /** Request code of the payment result delivered to onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 0x7A01;

    public static boolean DEBUG = false;

    private Pingpp() {
    }

    public static void enableDebugLog(boolean enable) {
        DEBUG = enable;
    }

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
