/* Stand-in for the ChinaUMS open SDK (com.chinaums.opensdk), which no registry serves: only the members this app calls. */
package com.chinaums.opensdk.net;

import android.content.Context;

/** Shows and hides the loading indicator of network calls. */
public interface ILoadingWidget {

    void showLoading(Context context);

    void hideLoading(Context context);
}
