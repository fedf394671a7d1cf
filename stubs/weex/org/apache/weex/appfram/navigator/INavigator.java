/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.appfram.navigator;

import android.app.Activity;

/** App-supplied page navigation. */
public interface INavigator {

    boolean push(Activity activity, String param);
}
