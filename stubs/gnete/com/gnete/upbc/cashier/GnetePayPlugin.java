/* Stand-in for the Gnete (UnionPay business) cashier SDK (com.gnete.upbc.cashier), which no registry serves: only the members this app calls. */
package com.gnete.upbc.cashier;

import android.app.Activity;

/**
 * Sends a cashier payment to its channel app. The stand-in reaches no payment channel: nothing is
 * opened and no result comes back, so the order stays unpaid.
 */
public final class GnetePayPlugin {

    private GnetePayPlugin() {
    }

    public static void sendPayRequest(Activity activity, GnetePayRequest request) {
    }
}
