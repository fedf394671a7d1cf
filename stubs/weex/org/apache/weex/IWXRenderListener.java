/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex;

import android.view.View;

/** Events of rendering a Weex page. */
public interface IWXRenderListener {

    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);

    void onRefreshSuccess(WXSDKInstance instance, int width, int height);

    void onException(WXSDKInstance instance, String errCode, String msg);
}
