/* Stand-in for the ChinaUMS open SDK (com.chinaums.opensdk), which no registry serves: only the members this app calls. */
package com.chinaums.opensdk.net;

import android.content.Context;

/** Shows a short hint to the user. */
public interface IToast {

    void showHint(Context context, String text);
}
