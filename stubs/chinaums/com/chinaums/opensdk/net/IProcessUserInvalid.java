/* Stand-in for the ChinaUMS open SDK (com.chinaums.opensdk), which no registry serves: only the members this app calls. */
package com.chinaums.opensdk.net;

import android.content.Context;

/** Handles a server answer that the user's session is no longer valid. */
public interface IProcessUserInvalid {

    void processUserInvalid(Context context);
}
