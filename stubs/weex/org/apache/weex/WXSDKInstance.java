/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.weex.common.WXRenderStrategy;

import java.util.Map;

/**
 * One Weex page. The stand-in has no JavaScript engine, so it renders nothing: renderByUrl
 * reports onException with {@link #ERR_NO_ENGINE} to the render listener on the main thread, and
 * no view is ever created.
 */
public class WXSDKInstance {

    /** Error code of every render: there is no engine to run the bundle. */
    public static final String ERR_NO_ENGINE = "wx_no_engine";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private IWXRenderListener renderListener;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy strategy) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && renderListener != null) {
                    renderListener.onException(WXSDKInstance.this, ERR_NO_ENGINE,
                            "Weex is not available, cannot render " + url);
                }
            }
        });
    }

    /** Sends an event to the page's JavaScript; there is none, so nobody receives it. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public void destroy() {
        destroyed = true;
        renderListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
